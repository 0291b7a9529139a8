// Stand-in for AgentWeb's WebViewClient (com.just.agentweb.WebViewClient): the page-event client a caller
// subclasses and hands to AgentWeb; the platform android.webkit.WebViewClient behaviour.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
