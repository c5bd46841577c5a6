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


    @Override
    public void exit() {
       LogUtil.d("HwSDK.exit");
    }

    @Override
    public void callSdk(String commnad,final JSONObject data) {
        if("showVideoAd".equals(commnad)){
            VideoAdUtil.show();
        }else if("showNativeAd".equals(commnad)){
            NativeAdUtil.show(data);
        }else if("closeNativeAd".equals(commnad)){
            NativeAdUtil.close();
        }else if("showBannerAd".equals(commnad)){
            BannerAdUtil.show();
        }else if("closeBannerAd".equals(commnad)){
            BannerAdUtil.close();
        }else if("exit".equals(commnad)){
            System.exit(0);
        }else if("login".equals(commnad)){
            HwSDKUtil.getInstance().signIn();
        }else if("checkLogin".equals(commnad)){
            HwSDKUtil.getInstance().checkSignIn();
        }else if("savePlayerInfo".equals(commnad)){
            HwSDKUtil.getInstance().savePlayerInfo();
        }
    }
}
