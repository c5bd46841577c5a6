/*
 * Shows a native ad panel with options read from JSON, closing the current panel first when the
 * requested layout differs from the last one shown.
 */
package com.sdk.sdk;

import com.frostwell.util.ObjectUtil;
import com.huawei.hms.ads.sdk.NativePanel;

import org.json.JSONObject;

//原生广告
public class NativeAdUtil {
    /**
     * Last layout name shown; null until the first show.
     */
    public static String layout;

    public static void show(JSONObject data){
        boolean btnMis=false;
        boolean delay=false;
        String layout="activity_native";
        // A missing key keeps its default; a failure while reading, such as a null data object or
        // a wrong value type, stops reading and leaves the remaining defaults.
        try {
            if(data.has("btnMis")){
                btnMis=data.getBoolean("btnMis");
            }
            if(data.has("delay")){
                delay=data.getBoolean("delay");
            }
            if(data.has("layout")){
                layout=data.getString("layout");
            }
        }catch (Exception e){
        }

        // Example: last layout activity_native, new layout other: when ObjectUtil.equals reports
        // them unequal, close runs, then other is recorded and shown.
        if(!ObjectUtil.equals(NativeAdUtil.layout,layout)){
            close();
        }
        NativeAdUtil.layout=layout;

        NativePanel.show(btnMis,delay,layout);
    }

    public static void close(){
        NativePanel.close();
    }
}
