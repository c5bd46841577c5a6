/*
 * Weak reference to a View, so holding it does not keep the view from being garbage-collected.
 */
package com.iab.omid.library.huawei.e;

import android.view.View;

import java.lang.ref.WeakReference;

public class a extends WeakReference<View> {

    public a(View referent) {
        super(referent);
    }
}
