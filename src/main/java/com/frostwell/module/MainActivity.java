/*
 * Launch activity that registers itself as the shared main activity, starts the power setup and
 * then the SDK once that setup completes, and forwards pause, resume, activity results and
 * permission results to the SDKs.
 */
package com.frostwell.module;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.frostwell.util.MainUtil;
import com.huawei.hms.game.HwSDKUtil;
import com.sdk.SDKUtil;
import com.sdk.sdk.PowerUtil;

/**
 * 启动Activity
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any SDK starts, so code that reads MainUtil.mainActivity finds this instance.
        MainUtil.mainActivity = this;
        setContentView(R.layout.activity_main);
        // SDKUtil.init runs only from this callback, so the SDK waits until PowerUtil reports
        // completion.
        PowerUtil.init(new PowerUtil.EventListener() {
            @Override
            public void onComplete() {
                SDKUtil.init();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        HwSDKUtil.getInstance().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        HwSDKUtil.getInstance().onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        HwSDKUtil.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are passed on to PowerUtil, whose init was started in onCreate.
        PowerUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default back handling that finishes the activity is skipped
        // and SDKUtil.exit decides what happens.
        SDKUtil.exit();
    }
}
