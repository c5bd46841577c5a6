package com.iab.omid.library.huawei.publisher;

import android.webkit.WebView;

import com.iab.omid.library.huawei.e.b;

/**
 * Delivers an ad session's view state to its measurement WebView.
 */
public class AdSessionStatePublisher {
    private final b webView;

    public AdSessionStatePublisher(WebView webView) {
        this.webView = new b(webView);
    }

    // the state that changed since it was last published
    public void a(String state, long timestamp) {
        WebView view = webView.get();
        if (view != null) {
            view.evaluateJavascript("omidBridge.setNativeViewState(" + state + "," + timestamp + ")", null);
        }
    }

    // the current state, sent again to the sessions named
    public void b(String state, long timestamp) {
        a(state, timestamp);
    }
}
