/*
 * Shared runtime flag, set true by PowerUtil once its permission step ends.
 */
package com.sdk.sdk;

/**
 * 此类保存sdk的运行状态
 */
public class SDKModel {
    public static boolean isPower=false; //是否已完成权限申请流程
}
