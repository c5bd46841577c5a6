/*
 * Default SDK behaviour: init and callSdk do nothing, and exit needs a second press within two
 * seconds before it finishes the main activity and ends the process.
 */
package com.sdk;

import android.widget.Toast;

import com.frostwell.util.MainUtil;

import org.json.JSONObject;

public class SDKBasic {
   private  long exitTime;

    public void exit(){
        // Example: a first press at 10000 ms shows the toast and records the time. A press at
        // 11500 ms (a gap of 1500, not above 2000) exits. A press at 12500 ms shows the toast
        // again.
        if( System.currentTimeMillis()-exitTime>2000){
            Toast.makeText(MainUtil.mainActivity,"再按一次退出游戏",Toast.LENGTH_SHORT).show();
            exitTime=System.currentTimeMillis();
        }else{
            MainUtil.mainActivity.finish();
            System.exit(0);
        }
    }

    public void init(){

    }

    public void callSdk(String command, JSONObject data){

    }
}
