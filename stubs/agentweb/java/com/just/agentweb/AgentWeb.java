// Stand-in for AgentWeb (com.just.agentweb.AgentWeb): builds a real android.webkit.WebView into the given
// parent (with an optional progress line), sets the clients, loads the URL, and offers the web view,
// JavaScript interfaces, back navigation and the pause/resume/destroy life cycle.
package com.just.agentweb;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class AgentWeb {
    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder() {
            @Override
            public JsInterfaceHolder addJavaObject(String name, Object object) {
                webView.addJavascriptInterface(object, name);
                return this;
            }
        };
    }

    /** Goes back in the page history; false when there is nothing to go back to. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onResume() {
                webView.onResume();
                webView.resumeTimers();
            }

            @Override
            public void onPause() {
                webView.onPause();
                webView.pauseTimers();
            }

            @Override
            public void onDestroy() {
                if (webView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) webView.getParent()).removeView(webView);
                }
                webView.destroy();
            }
        };
    }

    public interface WebCreator {
        WebView getWebView();
    }

    public interface JsInterfaceHolder {
        JsInterfaceHolder addJavaObject(String name, Object object);
    }

    public interface WebLifeCycle {
        void onResume();

        void onPause();

        void onDestroy();
    }

    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private int indicatorColor;
        private int indicatorHeightDp;
        private android.webkit.WebViewClient webViewClient;
        private android.webkit.WebChromeClient webChromeClient;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** A progress line of this colour and height (dp) along the top of the page while it loads. */
        public AgentBuilder useDefaultIndicator(int color, int heightDp) {
            indicatorColor = color;
            indicatorHeightDp = heightDp;
            return this;
        }

        public AgentBuilder setWebViewClient(android.webkit.WebViewClient client) {
            webViewClient = client;
            return this;
        }

        public AgentBuilder setWebChromeClient(android.webkit.WebChromeClient client) {
            webChromeClient = client;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(this);
        }
    }

    public static class PreAgentWeb {
        private final AgentBuilder builder;
        private AgentWeb agentWeb;

        PreAgentWeb(AgentBuilder builder) {
            this.builder = builder;
        }

        /** Builds the web view into the parent. */
        public PreAgentWeb ready() {
            if (agentWeb == null) {
                FrameLayout frame = new FrameLayout(builder.activity);
                WebView webView = new WebView(builder.activity);
                frame.addView(webView, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                if (builder.indicatorHeightDp > 0) {
                    View indicator = new View(builder.activity);
                    indicator.setBackgroundColor(builder.indicatorColor);
                    indicator.setPivotX(0);
                    indicator.setScaleX(0);
                    int height = (int) (builder.indicatorHeightDp
                            * builder.activity.getResources().getDisplayMetrics().density + 0.5f);
                    frame.addView(indicator, new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, height));
                    // The progress line only moves when the chrome client is this package's
                    // WebChromeClient, whose onProgressChanged scales it; with a plain
                    // android.webkit.WebChromeClient it stays at zero width, unlike AgentWeb,
                    // which drives its indicator through its own chrome client wrapper whatever
                    // client is set.
                    if (builder.webChromeClient instanceof WebChromeClient) {
                        ((WebChromeClient) builder.webChromeClient).indicator = indicator;
                    }
                }
                if (builder.webViewClient != null) {
                    webView.setWebViewClient(builder.webViewClient);
                }
                if (builder.webChromeClient != null) {
                    webView.setWebChromeClient(builder.webChromeClient);
                }
                builder.parent.addView(frame, builder.layoutParams);
                agentWeb = new AgentWeb(webView);
            }
            return this;
        }

        public AgentWeb go(String url) {
            ready();
            agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }
}
