// Stand-in for AgentWeb (not served here); written from this app's calls.
package com.just.agentweb;

/** The client type AgentWeb takes; its hooks are those of the platform's WebViewClient. */
public class WebViewClient extends android.webkit.WebViewClient {
}
