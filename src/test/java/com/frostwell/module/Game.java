/*
 * Puts the statics that the game and its stubbed SDKs keep back to their starting values, launches
 * MainActivity for a chosen device account, and reads back what the game logged under its tag.
 * Tests call reset() before each launch because the sandbox reuses these statics. launch() sets
 * the account and the permission before setup(), so the Activity sees them while it starts.
 * heard() builds on logged() and keeps only the event names that were sent to the client.
 */
package com.frostwell.module;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.frostwell.util.LogUtil;
import com.huawei.hms.game.HwSDKUtil;
import com.huawei.hms.game.common.SignInCenter;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.sdk.SDKUtil;
import com.sdk.sdk.NativeAdUtil;
import com.sdk.sdk.PowerUtil;
import com.sdk.sdk.SDKModel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Starts the game as a fresh process would: the statics that Robolectric's sandbox keeps between tests are set back. */
public class Game {
    public static final AuthAccount ACCOUNT = new AuthAccount("p-1", "Frost");

    public static void reset() throws Exception {
        ShadowLog.clear();
        SDKUtil.sdk = null;
        SDKModel.isPower = false;
        NativeAdUtil.layout = null;
        // The singleton is replaced by reflection with a new HwSDKUtil, so no sign-in or init
        // state from an earlier test remains.
        Field instance = HwSDKUtil.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, new HwSDKUtil());
        // The list is read through reflection and emptied in place rather than replaced, so any
        // code holding it sees it empty.
        Field pending = PowerUtil.class.getDeclaredField("mNeedRequestPMSList");
        pending.setAccessible(true);
        ((List<?>) pending.get(null)).clear();
        SignInCenter.get().updateAuthAccount(null);
        AccountAuthService.deviceAccount = null;
        AppUpdateClient.offered = null;
    }

    /** Launches the main Activity, with storage permission granted or not and this account signed in on the device. */
    public static ActivityController<MainActivity> launch(boolean granted, AuthAccount deviceAccount) {
        AccountAuthService.deviceAccount = deviceAccount;
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    public static List<String> logged() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(LogUtil.TAG)) {
            lines.add(item.msg);
        }
        return lines;
    }

    /** The events that the game's client heard, in order. */
    public static List<String> heard() {
        List<String> events = new ArrayList<>();
        for (String line : logged()) {
            if (line.startsWith("callClient ")) {
                // For the line "callClient loginCompelete" the second space-separated word,
                // loginCompelete, is kept; a line of just "callClient " splits into one element,
                // and taking index 1 then throws.
                events.add(line.split(" ")[1]);
            }
        }
        return events;
    }
}
