/*
 * SDKBasic implementation that initializes the platform helper and routes callSdk command strings
 * to the ad and account helpers.
 */
package com.sdk.sdk;

import com.frostwell.util.LogUtil;
import com.huawei.hms.game.HwSDKUtil;
import com.sdk.SDKBasic;

import org.json.JSONObject;

public class HwSDK extends SDKBasic {

    @Override
    public void init() {
        //初始化sdk
        HwSDKUtil.getInstance().init();
    }


    /**
     * Replaces the double-press exit, so SDKUtil.exit only writes a log line; the exit command
     * below is what ends the process.
     */
    @Override
    public void exit() {
       LogUtil.d("HwSDK.exit");
    }

    @Override
    public void callSdk(String command,final JSONObject data) {
        // Commands must match exactly; an unknown or null command does nothing, and only
        // showNativeAd reads data.
        if("showVideoAd".equals(command)){
            VideoAdUtil.show();
        }else if("showNativeAd".equals(command)){
            NativeAdUtil.show(data);
        }else if("closeNativeAd".equals(command)){
            NativeAdUtil.close();
        }else if("showBannerAd".equals(command)){
            BannerAdUtil.show();
        }else if("closeBannerAd".equals(command)){
            BannerAdUtil.close();
        }else if("exit".equals(command)){
            System.exit(0);
        }else if("login".equals(command)){
            HwSDKUtil.getInstance().signIn();
        }else if("checkLogin".equals(command)){
            HwSDKUtil.getInstance().checkSignIn();
        }else if("savePlayerInfo".equals(command)){
            HwSDKUtil.getInstance().savePlayerInfo();
        }
    }
}
