// Stand-in for AgentWeb (com.just.agentweb): its page client type.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
