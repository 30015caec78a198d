package com.android.jxr;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

/**
 * Robolectric's WebView, keeping every URL the app loads (pages and javascript: calls). It is the WebView shadow of
 * every test (src/test/resources/robolectric.properties), not of one test class: the sandbox keeps objects from test
 * to test (screens a test leaves open still hear the app's RxBus), and a WebView made under one shadow fails with a
 * ClassCastException when a test configured with another one calls it.
 */
@Implements(WebView.class)
public class RecordingWebView extends ShadowWebView {
    public final List<String> loaded = new ArrayList<>();

    @Implementation
    @Override
    protected void loadUrl(String url) {
        // Recorded before the shadow's own loadUrl runs, so every URL, javascript: calls included,
        // is kept in call order even if that call throws.
        loaded.add(url);
        super.loadUrl(url);
    }
}
