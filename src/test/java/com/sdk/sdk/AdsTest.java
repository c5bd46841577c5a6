/*
 * Drives the game's ad commands through SDKUtil.callSdk and checks the views left in the main
 * container, the events the client hears and the full-screen native Activity. The stubbed loader
 * hands out whatever ad nextAd holds, so a test sets it before each show; with none set, the load
 * fails. Rewarded-video outcomes are steered by the RewardAd error fields.
 */
package com.sdk.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.frostwell.module.Game;
import com.frostwell.module.MainActivity;
import com.frostwell.module.R;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.sdk.NativeActivity;
import com.sdk.SDKUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * One shared drawable lets assertSame prove that the ad's own image reached the ImageView.
     */
    private static final Drawable IMAGE = new ColorDrawable(Color.RED);
    private MainActivity activity;
    private ViewGroup container;

    @Before
    public void setUp() throws Exception {
        Game.reset();
        activity = Game.launch(true, Game.ACCOUNT).get();
        container = activity.findViewById(R.id.mian_container);
        // Cleared after launch so that heard() and logged() hold only what the ad calls produce,
        // not the launch's login event.
        ShadowLog.clear();
    }

    /** The ad network's answer to the next native ad load. */
    private static NativeAd nextAd(int creativeType) {
        // Three copies of the same image let the multi-image layouts fill their extra image views.
        NativeAdLoader.nextAd = new NativeAd(creativeType, "Mecha 5V5", "Frost Ads", "Install", Arrays.asList(IMAGE, IMAGE, IMAGE));
        return NativeAdLoader.nextAd;
    }

    private static void callSdk(String command, String json) throws Exception {
        SDKUtil.callSdk(command, new JSONObject(json));
    }

    /** The ids of the ad view's parts in insert_view, in the order its layout holds them. */
    private static List<String> parts(View view) {
        List<String> ids = new ArrayList<>();
        // Views without an id and insert_view itself are skipped. The depth-first walk in child
        // order yields ids as the layout nests them, so a title above an image gives [ad_title,
        // ad_image].
        if (view.getId() != View.NO_ID && view.getId() != R.id.insert_view) {
            ids.add(view.getResources().getResourceEntryName(view.getId()));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ids.addAll(parts(((ViewGroup) view).getChildAt(i)));
        }
        return ids;
    }

    @Test
    public void rewardedVideoCompletesOrCloses() throws Exception {
        // The plain call gives videoAdComplete then videoAdClose, load error 3 gives only
        // videoAdClose, and show error 4 gives only videoAdClose. The last plain call gives
        // complete and close again, which shows that each error applied only once.
        callSdk("showVideoAd", "{}");
        RewardAd.nextLoadError = 3;
        callSdk("showVideoAd", "{}");
        RewardAd.nextShowError = 4;
        callSdk("showVideoAd", "{}");
        callSdk("showVideoAd", "{}");
        assertEquals(Arrays.asList("videoAdComplete", "videoAdClose", "videoAdClose", "videoAdClose",
                "videoAdComplete", "videoAdClose"), Game.heard());
    }

    @Test
    public void nativePanelShowsTheAdAndClosesOnTheButton() throws Exception {
        nextAd(3);
        callSdk("showNativeAd", "{}");
        View adView = ((ViewGroup) container.findViewById(R.id.insert_view)).getChildAt(0);
        assertEquals("Mecha 5V5", ((TextView) adView.findViewById(R.id.ad_title)).getText().toString());
        assertEquals("Frost Ads", ((TextView) adView.findViewById(R.id.ad_source)).getText().toString());
        assertEquals("Install", ((TextView) adView.findViewById(R.id.ad_call_to_action)).getText().toString());
        assertSame(IMAGE, ((ImageView) adView.findViewById(R.id.ad_image)).getDrawable());

        // The close button removes the whole panel, leaving the container empty.
        container.findViewById(R.id.native_btn_close).performClick();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void nativePanelViewFollowsTheCreativeType() throws Exception {
        List<String> medium = Arrays.asList("ad_title", "ad_image", "ad_source", "ad_call_to_action");
        Map<Integer, List<String>> expected = new LinkedHashMap<>();
        expected.put(2, medium);
        expected.put(3, medium);
        expected.put(103, Arrays.asList("ad_image", "ad_title", "ad_source", "ad_call_to_action"));
        expected.put(7, Arrays.asList("ad_image", "ad_title", "ad_source"));
        expected.put(8, Arrays.asList("ad_title", "ad_image", "ad_image_2", "ad_image_3", "ad_source"));
        // Creative type 9 gets no ad view inside insert_view.
        expected.put(9, Collections.<String>emptyList());
        for (Map.Entry<Integer, List<String>> type : expected.entrySet()) {
            nextAd(type.getKey());
            callSdk("showNativeAd", "{}");
            assertEquals("creative type " + type.getKey(), type.getValue(), parts(container.findViewById(R.id.insert_view)));
            // Each round closes the panel so the next show starts from an empty container.
            callSdk("closeNativeAd", "{}");
            assertEquals(0, container.getChildCount());
        }
    }

    @Test
    public void nativePanelCloseButtonMissingOrDelayed() throws Exception {
        nextAd(3);
        // With btnMis the close button does nothing and the panel stays; closeNativeAd clears it
        // before the next case.
        callSdk("showNativeAd", "{\"btnMis\":true}");
        container.findViewById(R.id.native_btn_close).performClick();
        assertEquals(1, container.getChildCount());
        callSdk("closeNativeAd", "{}");

        nextAd(3);
        callSdk("showNativeAd", "{\"delay\":true}");
        View close = container.findViewById(R.id.native_btn_close);
        assertEquals(View.GONE, close.getVisibility());
        // With delay the button starts GONE. The loop waits up to 50 rounds of 100 ms, about 5 s,
        // idling the main looper so delayed posts run.
        for (int i = 0; i < 50 && close.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, close.getVisibility());
    }

    @Test
    public void nativePanelDislikeClickAndFailedLoad() throws Exception {
        NativeAd ad = nextAd(3);
        callSdk("showNativeAd", "{}");
        // Disliking empties insert_view but leaves the panel in place.
        ad.dislike();
        assertEquals(0, ((ViewGroup) container.findViewById(R.id.insert_view)).getChildCount());
        assertEquals(1, container.getChildCount());
        callSdk("closeNativeAd", "{}");

        // A click on the shown ad view reaches the ad's AdListener through the stub NativeView,
        // and the whole panel closes.
        nextAd(3);
        callSdk("showNativeAd", "{}");
        ((ViewGroup) container.findViewById(R.id.insert_view)).getChildAt(0).performClick();
        assertEquals(0, container.getChildCount());

        // nextAd was consumed by the last load, so this load fails and no panel appears.
        callSdk("showNativeAd", "{}");
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void showingTheSameNativeAdAgainKeepsThePanel() throws Exception {
        nextAd(3);
        callSdk("showNativeAd", "{}");
        View panel = container.getChildAt(0);
        // nextAd was emptied by the first load, yet the second call keeps the same panel object as
        // the only child.
        callSdk("showNativeAd", "{}");
        assertEquals(1, container.getChildCount());
        assertSame(panel, container.getChildAt(0));
    }

    @Test
    public void nativeActivityShowsTheImageOnlyViewFullScreen() {
        nextAd(2);
        // Creative type 2 in activity_native shows only ad_image, unlike the panel's four parts
        // for that type.
        NativeActivity.show(false, false, "activity_native");
        NativeActivity native_ = Robolectric.buildActivity(NativeActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertTrue((native_.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(Collections.singletonList("ad_image"), parts(native_.findViewById(R.id.insert_view)));

        NativeActivity.close();
        assertTrue(native_.isFinishing());

        nextAd(2);
        NativeActivity.show(false, false, "activity_native");
        // After this Activity is left with the back key, show() is expected to start a new
        // Activity again.
        Robolectric.buildActivity(NativeActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get().onBackPressed();
        NativeActivity.show(false, false, "activity_native");
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void bannerShownOnceAndClosed() throws Exception {
        callSdk("showBannerAd", "{}");
        // A second show is expected not to add a second banner.
        callSdk("showBannerAd", "{}");
        assertEquals(1, container.getChildCount());
        assertNotNull(container.findViewById(R.id.hw_banner_view));
        callSdk("closeBannerAd", "{}");
        assertEquals(0, container.getChildCount());
    }
}
