/*
 * Notifies the client of an event, here by logging the event name and JSON data.
 */
package com.frostwell.module;

import com.frostwell.util.LogUtil;

import org.json.JSONObject;

/**
 * 通知游戏客户端（脚本不在此仓库中）
 */
public class NativeApi {
    public static void callClient(String event, JSONObject data) {
        LogUtil.d("callClient " + event + " " + data);
    }
}
