// Stand-in for AgentWeb's WebChromeClient (com.just.agentweb.WebChromeClient): the chrome client a caller
// subclasses and hands to AgentWeb. Progress (through super.onProgressChanged) moves AgentWeb's indicator.
package com.just.agentweb;

import android.view.View;
import android.webkit.WebView;

public class WebChromeClient extends android.webkit.WebChromeClient {
    /** The progress line AgentWeb shows above the page, if any. */
    View indicator;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (indicator != null) {
            indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            indicator.setScaleX(newProgress / 100f);
        }
    }
}
