/*
 * Runs the storage-permission step at startup. init stores a listener; on API levels above 22 it
 * checks write-storage permission and requests it when missing. On older levels, when already
 * granted, or after the user answers, fetchSplashAd sets SDKModel.isPower and calls the listener.
 * The activity must forward its permission result to onRequestPermissionsResult for the flow to
 * finish.
 */
package com.sdk.sdk;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.frostwell.util.MainUtil;

import java.util.ArrayList;
import java.util.List;

public class PowerUtil {
    public static EventListener eventListener;
    private static List<String> mNeedRequestPMSList = new ArrayList<>();
    /**
     * Request code passed with the permission request; the result handler below does not check it.
     */
    private static final int REQUEST_PERMISSIONS_CODE = 100;

    public interface EventListener{
        public void onComplete();
    }

    public static void init(EventListener _listener){
        eventListener=_listener;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            checkAndRequestPermissions();
        } else {
            fetchSplashAd();
        }
    }

    /**
     * 权限判断和申请
     */
    private static void checkAndRequestPermissions() {
        // Only a missing permission is added; when it is granted the list stays as it was.
        if (ActivityCompat.checkSelfPermission(MainUtil.mainActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) { // 检查是否获取写存储权限
            mNeedRequestPMSList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // An empty list means nothing to ask for, so the flow completes right away.
        if (mNeedRequestPMSList.size() == 0) {
            fetchSplashAd();
        } else {
                String[] temp = new String[mNeedRequestPMSList.size()];
                mNeedRequestPMSList.toArray(temp);// 将List数据转换为数组
                //向用户申请权限
                ActivityCompat.requestPermissions(MainUtil.mainActivity, temp, REQUEST_PERMISSIONS_CODE);

        }
    }

    /**
     * Continues whatever the request code or grant results, so a denial still completes the flow.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {//用户选择了是否允许权限后的回调方法

        fetchSplashAd();
    }

    /**
     * 判断应用是否已经获取必要权限
     *
     * @return 已获取权限，返回true；未获取权限，返回false
     */
    private static boolean hasNecessaryPMSGranted() {
        // True only when read-phone-state permission is granted.
        boolean hasNecessaryPMSGranted = false;
        if (ActivityCompat.checkSelfPermission(MainUtil.mainActivity, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            hasNecessaryPMSGranted = true;
        }
        return hasNecessaryPMSGranted;
    }

    /**
     * Sets isPower and notifies the listener if one was given; no ad is loaded here.
     */
    private static void fetchSplashAd() {
        Log.d("GameUC.power", "成功获得权限");
        SDKModel.isPower=true;
        if(eventListener!=null){
            eventListener.onComplete();
        }
    }
}
