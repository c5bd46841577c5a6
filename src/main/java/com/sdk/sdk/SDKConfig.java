package com.sdk.sdk;

/**
 * 此参数配置了sdk信息
 */
public class SDKConfig {
    //原生广告位id
    public static String nativeAd="YOUR_NATIVE_AD_ID";
    //激励视频广告身id
    public static String videoAdId="YOUR_VIDEO_AD_ID";
    //应用名
    public static String appName="王者机甲5V5";
    //开屏广告ID
    public static String splashAdId="YOUR_SPLASH_AD_ID";
    //测试模式为true
    public static boolean isDebug=true;

}
