// Stand-in for the HMS update SDK (no registry serves it): the update on offer is the one a test set, if any.
package com.huawei.hms.jos;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class AppUpdateClient {
    public static final int NO_UPDATE = 0;
    public static final int HAS_UPDATE = 1;
    public static ApkUpgradeInfo offered;

    public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
        Intent intent = new Intent().putExtra("status", offered == null ? NO_UPDATE : HAS_UPDATE);
        if (offered != null) {
            intent.putExtra("updatesdk_update_info", offered);
        }
        // Answers before returning; the real client answers asynchronously.
        callBack.onUpdateInfo(intent);
    }

    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean forceUpdate) {
        new AlertDialog.Builder(context).setMessage("A new version is available.").show();
    }
}
