/*
 * None of the view fields are assigned here, so they must be filled before initViews runs.
 * initViews colours the status bar, enables JavaScript and attaches a chrome client that drives
 * progressBar and tvTitle. It then loads the page.
 */
package com.wellebex.module_home.activity;

import android.graphics.Color;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wellebex.module_home.R;
import com.sollavel.lexueka.base.base_ac.BaseAc;

/**
 * Shows the page whose address arrives in the "content" extra, with its title and a load bar.
 */
public class WebViewActivity extends BaseAc {
    View statusBarView;
    ProgressBar progressBar;
    ImageView ivBack;
    WebView webView;
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initViews() {
        super.initViews();
        statusBarView.setBackgroundColor(Color.parseColor("#1777FF"));
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this page rather than in another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar stays visible while loading and is hidden once progress reaches 100.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Called whenever the page reports its title, so later navigations replace it.
                tvTitle.setText(title);
            }
        });
        // getStringExtra returns null when the extra is absent.
        webView.loadUrl(getIntent().getStringExtra("content"));
    }

    /**
     * Closes this screen and returns to the one beneath it.
     */
    public void onTvQuick1() {
        finish();
    }
}
