/*
 * Pairs an ad session id with a state publisher built around the session's WebView.
 */
package com.iab.omid.library.huawei.adsession;

import android.webkit.WebView;

import com.iab.omid.library.huawei.publisher.AdSessionStatePublisher;

/**
 * An ad session, measured in its own WebView.
 */
public class a {
    private final String adSessionId;
    private final AdSessionStatePublisher adSessionStatePublisher;

    public a(String adSessionId, WebView webView) {
        this.adSessionId = adSessionId;
        // Each session creates its own publisher, so its state goes only to this session's
        // WebView.
        this.adSessionStatePublisher = new AdSessionStatePublisher(webView);
    }

    public String getAdSessionId() {
        return adSessionId;
    }

    public AdSessionStatePublisher getAdSessionStatePublisher() {
        return adSessionStatePublisher;
    }
}
