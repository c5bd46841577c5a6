package com.iab.omid.library.huawei.d;

import org.json.JSONObject;

public class b {
    // true when both hold the same JSON
    public static boolean b(JSONObject first, JSONObject second) {
        if (first == null || second == null) {
            return first == second;
        }
        return first.toString().equals(second.toString());
    }
}
