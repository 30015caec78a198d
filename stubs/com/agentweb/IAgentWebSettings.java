// Stand-in for the app's AgentWeb fork (not served by Maven Central): the WebView's settings.
package com.agentweb;

import android.webkit.WebSettings;

public interface IAgentWebSettings {

    WebSettings getWebSettings();
}
