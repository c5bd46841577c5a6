/*
 * Sets the fullscreen window flag on an activity, which hides the status bar.
 */
package com.frostwell.util;

import android.app.Activity;
import android.view.WindowManager;

public class UILayoutUtil {
    public static void setFullScreen(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
