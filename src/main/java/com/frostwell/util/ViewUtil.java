/*
 * Moves a view under a new parent, detaching it from any old ViewGroup first.
 */
package com.frostwell.util;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtil {
    public static void addView(ViewGroup parent, View view) {
        if (view.getParent() == parent) {
            return;
        }
        // Android throws if a view that still has a parent is added, so it is detached first.
        removeSelf(view);
        parent.addView(view);
    }

    public static void removeSelf(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
