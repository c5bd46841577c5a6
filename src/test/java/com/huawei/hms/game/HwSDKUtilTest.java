/*
 * Exercises the game-services flow inside the launched game by feeding the stubbed clients canned
 * results. These cover the sign-in screen's answers, error codes for getting the current player
 * and for init, a pending update offer, and the float window across pause and resume. Each test
 * resets the statics first and compares the events the client hears, in order.
 */
package com.huawei.hms.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.frostwell.module.Game;
import com.frostwell.module.MainActivity;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.player.PlayersClientImpl;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.sdk.SDKUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class HwSDKUtilTest {

    @Before
    public void setUp() throws Exception {
        Game.reset();
    }

    /**
     * Sends a command to the game's SDK bridge with an empty JSON argument.
     */
    private static void callSdk(String command) {
        SDKUtil.callSdk(command, new JSONObject());
    }

    /**
     * Counts logged lines that start with the prefix; two "init success" lines give 2.
     */
    private static int count(String start) {
        int count = 0;
        for (String line : Game.logged()) {
            count += line.startsWith(start) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void signInScreenAnswersThroughOnActivityResult() throws Exception {
        // With a null device account, launch starts the sign-in screen for a result with request
        // code 3000 instead of completing login.
        MainActivity activity = Game.launch(true, null).get();
        ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(3000, screen.requestCode);
        callSdk("checkLogin");
        assertEquals(Collections.emptyList(), Game.heard());

        // A successful answer gives one loginCompelete from the result itself and one each from
        // the checkLogin and login that follow, three in all.
        shadowOf(activity).receiveResult(screen.intent, Activity.RESULT_OK, AccountAuthService.answer(0, Game.ACCOUNT));
        callSdk("checkLogin");
        callSdk("login");
        assertEquals(Arrays.asList("loginCompelete", "loginCompelete", "loginCompelete"), Game.heard());
    }

    @Test
    public void signInScreenFailsOrIsIgnored() throws Exception {
        MainActivity activity = Game.launch(true, null).get();
        Intent screen = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Three bad results arrive in turn: canceled with no data, canceled with an empty intent,
        // and OK carrying the unparsable JSON "{". Each one only logs its message.
        shadowOf(activity).receiveResult(screen, Activity.RESULT_CANCELED, null);
        shadowOf(activity).receiveResult(screen, Activity.RESULT_CANCELED, new Intent());
        shadowOf(activity).receiveResult(screen, Activity.RESULT_OK, new Intent().putExtra("HUAWEIID_SIGNIN_RESULT", "{"));
        assertTrue(Game.logged().containsAll(Arrays.asList("signIn inetnt is null", "SignIn result is empty",
                "Failed to convert json from signInResult.")));
        assertEquals(Collections.emptyList(), Game.heard());

        // A failed answer (code 2001) reports loginFail and checkLogin repeats it; once the device
        // account is set, login succeeds, giving the three expected events.
        shadowOf(activity).receiveResult(screen, Activity.RESULT_OK, AccountAuthService.answer(2001, null));
        callSdk("checkLogin");
        AccountAuthService.deviceAccount = Game.ACCOUNT;
        callSdk("login");
        assertEquals(Arrays.asList("loginFail", "loginFail", "loginCompelete"), Game.heard());
    }

    @Test
    public void currentPlayerFailuresInitOrSignInAgainThenFail() throws Exception {
        // Each row is {current-player error code, expected "init success" count, expected "begin
        // login" count}. Code 7400 leads to a second init and a second sign-in, 7013 to a second
        // sign-in only, and 1234 to neither; every row ends in one loginFail.
        int[][] codeInitsLogins = {{7400, 2, 2}, {7013, 1, 2}, {1234, 1, 1}};
        for (int[] expected : codeInitsLogins) {
            // The reset sits inside the loop because each row launches the game again and counts
            // from a clean log.
            Game.reset();
            PlayersClientImpl.nextError = expected[0];
            Game.launch(true, Game.ACCOUNT);
            assertEquals(expected[1], count("init success"));
            assertEquals(expected[2], count("begin login"));
            assertEquals(Collections.singletonList("loginFail"), Game.heard());
        }
    }

    @Test
    public void initFailuresLeaveTheSdkUninitOrInitAgain() throws Exception {
        // With this init error nothing succeeds: no init line is logged, the float window stays
        // hidden after pause and resume, and even a later login call sends the client nothing.
        JosAppsClient.nextInitError = 7401;
        ActivityController<MainActivity> game = Game.launch(true, Game.ACCOUNT);
        callSdk("login");
        game.pause().resume();
        assertEquals(0, count("init success"));
        assertFalse(Games.getBuoyClient(game.get()).showing);
        assertEquals(Collections.emptyList(), Game.heard());

        Game.reset();
        // With this other code the launch still ends in a completed login.
        JosAppsClient.nextInitError = 907135003;
        Game.launch(true, Game.ACCOUNT);
        assertEquals(Collections.singletonList("loginCompelete"), Game.heard());
    }

    @Test
    public void savePlayerInfoNeedsTheCurrentPlayer() throws Exception {
        MainActivity activity = Game.launch(true, null).get();
        // Before sign-in, saving player info only logs the message asking to get the current
        // player first. After a signed-in result the same call saves, and that first message is
        // not logged again.
        callSdk("savePlayerInfo");
        assertEquals(1, count("GetCurrentPlayer first."));

        Intent screen = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(screen, Activity.RESULT_OK, AccountAuthService.answer(0, Game.ACCOUNT));
        callSdk("savePlayerInfo");
        assertEquals(1, count("GetCurrentPlayer first."));
        assertEquals(1, count("save player info successfully "));
    }

    @Test
    public void floatWindowShownOnResumeHiddenOnPause() {
        ActivityController<MainActivity> game = Game.launch(true, Game.ACCOUNT);
        assertTrue(Games.getBuoyClient(game.get()).showing);
        game.pause();
        assertFalse(Games.getBuoyClient(game.get()).showing);
        game.resume();
        assertTrue(Games.getBuoyClient(game.get()).showing);
    }

    @Test
    public void updateOnOfferOpensTheUpdateDialog() throws Exception {
        // Without an offered update no dialog appears; after a reset, offering an ApkUpgradeInfo
        // makes the launch show one.
        Game.launch(true, Game.ACCOUNT);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        Game.reset();
        AppUpdateClient.offered = new ApkUpgradeInfo();
        Game.launch(true, Game.ACCOUNT);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
