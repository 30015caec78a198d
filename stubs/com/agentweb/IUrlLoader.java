// Stand-in for the app's AgentWeb fork (not served by Maven Central): loads URLs (and javascript: calls) in its WebView.
package com.agentweb;

public interface IUrlLoader {

    void loadUrl(String url);

    void reload();
}
