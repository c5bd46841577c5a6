/*
 * Drives the HMS game startup on the main activity. init sets up the application, ads and the JOS
 * apps client; when that succeeds it checks for updates, shows the floating buoy and starts
 * sign-in. Sign-in tries silentSignIn first and falls back to the sign-in intent, whose result
 * returns through onActivityResult; either way it ends by fetching the current player. The shared
 * signInStatus field records progress, and checkSignIn reports its final value to the native layer
 * as loginCompelete or loginFail. Several failure codes loop back into init or signIn, and some
 * paths end the process with System.exit.
 */
package com.huawei.hms.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.frostwell.module.NativeApi;
import com.frostwell.util.LogUtil;
import com.frostwell.util.MainUtil;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.ads.HwAds;
import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.game.common.SignInCenter;
import com.huawei.hms.jos.AntiAddictionCallback;
import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.AppPlayerInfo;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.jos.games.player.PlayersClientImpl;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AccountAuthResult;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.utils.ResourceLoaderUtil;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

import java.io.Serializable;
import java.lang.ref.WeakReference;

import org.json.JSONException;

public class HwSDKUtil {

    public static final String TAG = "HwSDKUtil";
    private static final int SIGN_IN_INTENT = 3000;
    /**
     * Eagerly created single instance; all the state below is shared through it, so callers go
     * through getInstance.
     */
    private static HwSDKUtil instance = new HwSDKUtil();

    /**
     * Read from MainUtil.mainActivity in init and used by every other method, so init must run
     * before anything else.
     */
    private Activity mainActivity;
    private Callback callback;

    /**
     * Set when getCurrentPlayer succeeds; savePlayerInfo refuses to run while it is still empty.
     */
    private String playerId;
    /**
     * Becomes true only after the JOS init task succeeds; until then signIn just re-reports status
     * and showFloatWindowNewWay does nothing.
     */
    private boolean hasInit = false;

    // 0 = idle, 1 = signing in, 2 = signed in, 3 = failed
    public int signInStatus = 0;

    public static HwSDKUtil getInstance() {
        return instance;
    }

    /**
     * Hides the buoy without checking hasInit, unlike onResume, which shows it only after init has
     * succeeded.
     */
    public void onPause() {
        hideFloatWindowNewWay();
    }

    public void onResume() {
        showFloatWindowNewWay();
        Log.e(TAG, "onResume");

    }

    /**
     * Receives results forwarded from the activity; only SIGN_IN_INTENT, the request code
     * signInNewWay starts with, is handled.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (SIGN_IN_INTENT == requestCode) {
            handleSignInResult(data);
        } else {
            LogUtil.d("unknown requestCode in onActivityResult");
        }
    }

    /**
     * Must be called after MainUtil.mainActivity is set, because the activity and its application
     * are read right away.
     */
    public void init() {
        mainActivity = MainUtil.mainActivity;
        HuaweiMobileServicesUtil.setApplication(mainActivity.getApplication());
        HwAds.init(MainUtil.mainActivity);

        AccountAuthParams authParams = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME;
        JosAppsClient appsClient = JosApps.getJosAppsClient(mainActivity);
        ResourceLoaderUtil.setmContext(mainActivity);
        // The anti-addiction callback ends the whole process with System.exit(0) when the SDK
        // calls onExit.
        appsClient.init(new AppParams(authParams, new AntiAddictionCallback() {
                @Override
                public void onExit() {
                    // 可以在此定义退出游戏的动作
                    System.exit(0);
                }
            }))
            .addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    LogUtil.d("init success");
                    checkUpdate();
                    // hasInit must be set before the next two calls, since showFloatWindowNewWay
                    // and signIn both check it and would otherwise skip their work.
                    hasInit = true;
                    showFloatWindowNewWay();
                    signIn();
                }
            })
            .addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    if (e instanceof ApiException) {
                        ApiException apiException = (ApiException) e;
                        int statusCode = apiException.getStatusCode();
                        // Only ApiException failures are inspected; 7401 and 7002 are just logged
                        // and leave hasInit false, so no sign-in starts.
                        if (statusCode == 7401) {
                            LogUtil.d("has reject the protocol");
                        } else if (statusCode == 7002) {
                            // deal with network error
                            LogUtil.d("network error");
                        } else if (statusCode == 907135003) {
                            LogUtil.d("init statusCode=" + statusCode);
                            // For this status code init calls itself again, and each further
                            // failure with the same code starts another attempt.
                            init();
                        }
                    }

                }
            });


    }

    /**
     * Starts silent sign-in once init is done and no attempt is running or complete. With status 1
     * or 2 it only re-reports through checkSignIn, which sends nothing while status is 1. Status 0
     * or 3 allows a new attempt, for example after an earlier failure set 3.
     */
    public void signIn() {
        LogUtil.d("begin login and current hasInit=" + hasInit + ",state=" + signInStatus);
        if (!hasInit) {
            checkSignIn();
            return;
        }

        if (signInStatus == 1 || signInStatus == 2) {
            checkSignIn();
            return;
        }

        // Marks the attempt as in progress, so a second call before the callbacks fire returns
        // early instead of starting another sign-in.
        signInStatus = 1;

        Task<AuthAccount> task = AccountAuthManager.getService(mainActivity, getHuaweiIdParams()).silentSignIn();
        task.addOnSuccessListener(new OnSuccessListener<AuthAccount>() {
            @Override
            public void onSuccess(AuthAccount authAccount) {
                // 登录成功处理
                LogUtil.d("login success " + authAccount.toString());
                LogUtil.d("signIn success");
                LogUtil.d("display:" + authAccount.getDisplayName());
                // The account goes to SignInCenter before the player is fetched; signInStatus
                // stays 1 until getCurrentPlayer succeeds or fails.
                SignInCenter.get().updateAuthAccount(authAccount);
                getCurrentPlayer();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // 登录失败处理
                LogUtil.d("login fail " + e.toString());
                // Any ApiException from silent sign-in falls back to the interactive sign-in
                // screen; other exceptions are only logged, and status remains 1.
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    LogUtil.d("signIn failed:" + apiException.getStatusCode());
                    LogUtil.d("start getSignInIntent");
                    signInNewWay();
                }
            }
        });
    }

    /**
     * Launches the HUAWEI ID sign-in activity; its result comes back through onActivityResult with
     * SIGN_IN_INTENT and reaches handleSignInResult.
     */
    public void signInNewWay() {
        Intent signInIntent = AccountAuthManager.getService(mainActivity, getHuaweiIdParams()).getSignInIntent();
        mainActivity.startActivityForResult(signInIntent, SIGN_IN_INTENT);
    }

    /**
     * Parses the JSON result extra. Null data, an empty extra or a JSON error return early with
     * status still 1 and no notice to native code. Status code 0 continues to getCurrentPlayer;
     * any other code sets 3 and reports loginFail.
     */
    private void handleSignInResult(Intent data) {
        if (null == data) {
            LogUtil.d("signIn inetnt is null");
            return;
        }
        String jsonSignInResult = data.getStringExtra("HUAWEIID_SIGNIN_RESULT");
        if (TextUtils.isEmpty(jsonSignInResult)) {
            LogUtil.d("SignIn result is empty");
            return;
        }
        try {
            AccountAuthResult signInResult = new AccountAuthResult().fromJson(jsonSignInResult);
            if (0 == signInResult.getStatus().getStatusCode()) {
                LogUtil.d("Sign in success.");
                LogUtil.d("Sign in result: " + signInResult.getStatus().getStatusCode());
                SignInCenter.get().updateAuthAccount(signInResult.getAccount());
                getCurrentPlayer();
            } else {
                LogUtil.d("Sign in failed: " + signInResult.getStatus().getStatusCode());
                signInStatus = 3;
                checkSignIn();
            }
        } catch (JSONException e) {
            LogUtil.d("Failed to convert json from signInResult.");
        }
    }

    /**
     * Final step of sign-in: on success it stores playerId, sets status 2 and reports
     * loginCompelete.
     */
    public void getCurrentPlayer() {
        PlayersClientImpl playerClient = (PlayersClientImpl) Games.getPlayersClient(mainActivity);
        Task<Player> task = playerClient.getCurrentPlayer();
        task.addOnSuccessListener(new OnSuccessListener<Player>() {
            @Override
            public void onSuccess(Player player) {
                // 处理返回的玩家信息
                LogUtil.d("display:" + player.getDisplayName());
                playerId = player.getPlayerId();
                signInStatus = 2;
                checkSignIn();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                int rtnCode = 0;
                // 处理异常
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    LogUtil.d("rtnCode:" + apiException.getStatusCode());
                    rtnCode = apiException.getStatusCode();

                    // 7400 or 7018 re-runs init, 7013 calls signIn and 7021 exits the process;
                    // other codes fall through to the failure report below.
                    if ((7400 == rtnCode) || (7018 == rtnCode)) {
                        init();
                    } else if (7013 == rtnCode) {
                        // 联网获取敏感个人信息失败，用户需要重新登录
                        // 调用signIn方法调起华为帐号登录界面
                        signIn();
                    } else if (7021 == rtnCode) {
                        //联网获取敏感个人信息失败，游戏应该退出
                        System.exit(0);
                    }

                    // rtnCode is non-zero for any ApiException with a non-zero status, so every
                    // path above except the exit also ends with status 3 and loginFail. For
                    // example, code 7018 restarts init and still reports failure. A
                    // non-ApiException failure changes nothing and notifies nothing.
                    if (0 != rtnCode) {
                        signInStatus = 3;
                        checkSignIn();
                    }
                }
            }
        });
    }

    /**
     * Needs playerId from getCurrentPlayer; if it is null or empty, it logs and returns.
     */
    public void savePlayerInfo() {
        if (TextUtils.isEmpty(playerId)) {
            LogUtil.d("GetCurrentPlayer first.");
            return;
        }
        PlayersClient client = Games.getPlayersClient(mainActivity);
        AppPlayerInfo appPlayerInfo = new AppPlayerInfo();
        // 填充玩家信息appPlayerInfo
        appPlayerInfo.area = "20";
        appPlayerInfo.rank = "level 56";
        appPlayerInfo.role = "hunter";
        appPlayerInfo.sociaty = "Red Cliff II";
        appPlayerInfo.playerId = playerId;
        // The outcome is only logged, and failures that are not ApiException are ignored.
        Task<Void> task = client.savePlayerInfo(appPlayerInfo);
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void v) {
                LogUtil.d("save player info successfully ");
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // 处理异常
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    LogUtil.d("rtnCode:" + apiException.getStatusCode());
                }
            }
        });
    }

    /**
     * Does nothing before init succeeds, so an early onResume does not touch the buoy client.
     */
    private void showFloatWindowNewWay() {
        if (hasInit) {
            Games.getBuoyClient(mainActivity).showFloatWindow();
        }
    }

    private void hideFloatWindowNewWay() {
        Games.getBuoyClient(mainActivity).hideFloatWindow();
    }

    /**
     * Keeps the Callback in a field and gives it the activity, which Callback holds only weakly.
     */
    public void checkUpdate() {
        AppUpdateClient client = JosApps.getAppUpdateClient(mainActivity);
        callback = new Callback(mainActivity);
        client.checkAppUpdate(mainActivity, callback);
    }

    /**
     * Builds fresh params from the game default on every call; both sign-in paths use it.
     */
    public AccountAuthParams getHuaweiIdParams() {
        AccountAuthParamsHelper authParamsHelper =
            new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME);
        return authParamsHelper.createParams();
    }

    /**
     * Reports only final states: 2 sends loginCompelete, 3 sends loginFail, and 0 or 1 send
     * nothing, so callers can invoke it at any point.
     */
    public void checkSignIn() {
        if (signInStatus == 2) {
            NativeApi.callClient("loginCompelete", null);

        } else if (signInStatus == 3) {
            NativeApi.callClient("loginFail", null);
        }
    }

    /**
     * Handles update-check results. The WeakReference lets the activity be collected while a check
     * is pending, and a cleared reference skips the dialog.
     */
    private static class Callback implements CheckUpdateCallBack {

        private WeakReference<Context> mContextWeakReference;

        public Callback(Context context) {
            mContextWeakReference = new WeakReference<Context>(context);
        }

        @Override
        public void onUpdateInfo(Intent intent) {
            if (intent != null) {
                // Missing extras read as -99, so a logged -99 means the key was absent from the
                // intent.
                Log.i(TAG, "check update status is:" + intent.getIntExtra("status", -99));
                int rtnCode = intent.getIntExtra("failcause", -99);
                String rtnMessage = intent.getStringExtra("failreason");
                boolean isExit = intent.getBooleanExtra("compulsoryUpdateCancel", false);
                Log.i(TAG, "rtnCode = " + rtnCode + "rtnMessage = " + rtnMessage);
                Serializable info = intent.getSerializableExtra("updatesdk_update_info");
                // An ApkUpgradeInfo payload means an update exists, and the update dialog is shown
                // on the context if it is still alive.
                if (info instanceof ApkUpgradeInfo) {
                    Context context = mContextWeakReference.get();
                    if (null != context) {
                        AppUpdateClient client = JosApps.getAppUpdateClient(context);
                        client.showUpdateDialog(context, (ApkUpgradeInfo) info, false);
                    }
                    Log.i(TAG, "check update success and there is a new update");
                }
                Log.i(TAG, "check update isExit=" + isExit);
                // When compulsoryUpdateCancel is true the process exits, whether or not a dialog
                // was shown.
                if (isExit) {
                    System.exit(0);
                }
            }
        }

        @Override
        public void onMarketInstallInfo(Intent intent) {

        }

        @Override
        public void onMarketStoreError(int i) {

        }

        @Override
        public void onUpdateStoreError(int i) {

        }
    }

}
