package com.wellebex.module_personal.activity;

import android.graphics.Color;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wellebex.module_personal.R;
import com.wellebex.module_personal.R2;
import com.sollavel.lexueka.base.base_ac.BaseAc;

/**
 * Shows the page whose address arrives in the "content" extra, with its title and a load bar.
 */
public class WebViewActivity extends BaseAc {
    @BindView(R2.id.statusBarView)
    View statusBarView;
    @BindView(R2.id.progressBar)
    ProgressBar progressBar;
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.webView)
    WebView webView;
    @BindView(R2.id.tv_title)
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
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                tvTitle.setText(title);
            }
        });
        webView.loadUrl(getIntent().getExtras().getString("content"));
    }

    @OnClick(R2.id.iv_back)
    void onTvQuick1() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
