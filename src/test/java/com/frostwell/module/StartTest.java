/*
 * Drives MainActivity's start-up and exit paths through Robolectric. Without storage permission
 * the game requests it and holds back the SDK until the result comes in. With the permission
 * granted, the SDK powers up and the client hears one completed login during launch. The back key
 * goes to the channel SDK's exit, and the basic SDK's exit only warns with a toast; neither
 * finishes the Activity.
 */
package com.frostwell.module;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.KeyEvent;

import com.frostwell.util.MainUtil;
import com.sdk.SDKBasic;
import com.sdk.sdk.SDKModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        // Statics survive between tests in the sandbox, so each test starts from Game.reset().
        Game.reset();
    }

    @Test
    public void startAsksForStorageThenInitsTheSdkAndSignsIn() {
        MainActivity activity = Game.launch(false, Game.ACCOUNT).get();
        assertEquals(activity, MainUtil.mainActivity);
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        assertFalse(SDKModel.isPower);
        assertEquals(Collections.emptyList(), Game.heard());

        // The result is delivered by calling the callback directly with the request's own code and
        // permissions, as the system would after the dialog.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(SDKModel.isPower);
        assertEquals(Arrays.asList("loginCompelete"), Game.heard());
    }

    @Test
    public void grantedStorageGoesStraightThrough() {
        MainActivity activity = Game.launch(true, Game.ACCOUNT).get();
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertTrue(SDKModel.isPower);
        assertEquals(Arrays.asList("loginCompelete"), Game.heard());
    }

    @Test
    public void backKeyRunsTheChannelsExit() {
        MainActivity activity = Game.launch(true, Game.ACCOUNT).get();
        // Both ACTION_DOWN and ACTION_UP are sent, so the key arrives as a complete press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(Game.logged().contains("HwSDK.exit"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void basicExitAsksForASecondPressFirst() {
        MainActivity activity = Game.launch(true, Game.ACCOUNT).get();
        // A single call is expected only to show the toast, without finishing the Activity.
        new SDKBasic().exit();
        assertEquals("再按一次退出游戏", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
