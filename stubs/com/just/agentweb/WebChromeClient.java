// Stand-in for AgentWeb (com.just.agentweb): its chrome client type.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
