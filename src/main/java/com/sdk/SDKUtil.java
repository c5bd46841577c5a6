/*
 * Static entry point holding one SDKBasic implementation. init creates it once. exit and callSdk
 * post the call to the main activity's UI thread, so init must have run before either of them.
 */
package com.sdk;

import com.frostwell.util.LogUtil;
import com.frostwell.util.MainUtil;
import com.sdk.sdk.HwSDK;

import org.json.JSONObject;

public class SDKUtil {
    public static SDKBasic sdk;

    public static void init(){
        // Later calls keep the first instance and do not run its init again.
        if(sdk==null){
            sdk=new HwSDK();
            sdk.init();
        }
    }

    public static void exit(){
        LogUtil.d("SDKUtil.exit");
        MainUtil.mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sdk.exit();
            }
        });
    }

    public static void callSdk(final  String command, final JSONObject data){
        MainUtil.mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sdk.callSdk(command,data);
            }
        });
    }
}
