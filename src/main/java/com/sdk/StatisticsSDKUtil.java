/*
 * Statistics hooks whose bodies are all empty, so every call is accepted and ignored.
 */
package com.sdk;

import java.util.Map;

import org.json.JSONObject;

/**
 * 数据统计sdk
 */
public class StatisticsSDKUtil {
    public  static void init(String channelTags){}

    /**
     * 统计事件数据
     * eventName:事件名称
     * keyValue:参数名称及对应key值
     */
    public static void eventLog(String eventName,  Map<String, Object> keyValue){}

    public static void eventLog(String eventName, JSONObject params){}

    public static void eventLog(JSONObject params){}

    public static void exit(){}

}
