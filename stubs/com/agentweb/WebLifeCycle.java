// Stand-in for the app's AgentWeb fork (not served by Maven Central): passes the page's resume / pause to the WebView.
package com.agentweb;

public interface WebLifeCycle {

    void onResume();

    void onPause();
}
