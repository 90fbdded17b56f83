// Stand-in for AgentWeb (not served here); written from this app's calls.
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A plain WebView (JavaScript on) placed in the caller's parent, with a thin progress bar along
 * its top while a page loads.
 */
public class AgentWeb {
    private final WebView webView;

    private AgentWeb(Builder b) {
        FrameLayout frame = new FrameLayout(b.activity);
        webView = new WebView(b.activity);
        // Only JavaScript is switched on here. AgentWeb's default settings also enable DOM storage
        // and other WebView options.
        webView.getSettings().setJavaScriptEnabled(true);
        if (b.client != null) webView.setWebViewClient(b.client);
        frame.addView(webView, -1, -1);
        if (b.indicator) {
            ProgressBar bar = new ProgressBar(b.activity, null, android.R.attr.progressBarStyleHorizontal);
            frame.addView(bar, -1, (int) (3 * b.activity.getResources().getDisplayMetrics().density));
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int progress) {
                    bar.setProgress(progress);
                    bar.setVisibility(progress < 100 ? ProgressBar.VISIBLE : ProgressBar.GONE);
                }
            });
        }
        b.parent.addView(frame, b.params);
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /** Goes one page back; false when there is none. */
    public boolean back() {
        // Only walks the page history. AgentWeb's own back() first leaves a full-screen video view
        // when one is showing.
        if (!webView.canGoBack()) return false;
        webView.goBack();
        return true;
    }

    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams params;
        private boolean indicator;
        private WebViewClient client;
        private AgentWeb agentWeb;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.params = params;
            return this;
        }

        public Builder useDefaultIndicator() {
            indicator = true;
            return this;
        }

        public Builder setWebViewClient(WebViewClient client) {
            this.client = client;
            return this;
        }

        public Builder createAgentWeb() {
            agentWeb = new AgentWeb(this);
            return this;
        }

        public Builder ready() {
            return this;
        }

        public AgentWeb go(String url) {
            agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }
}
