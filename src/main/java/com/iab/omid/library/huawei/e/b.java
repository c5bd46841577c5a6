/*
 * Weak reference to a WebView, so holding it does not keep the web view from being
 * garbage-collected.
 */
package com.iab.omid.library.huawei.e;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class b extends WeakReference<WebView> {

    public b(WebView referent) {
        super(referent);
    }
}
