package com.wellebex.module_personal.activity;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wellebex.module_personal.R;
import com.wellebex.module_personal.R2;
import com.sollavel.lexueka.base.base_ac.BaseAc;

/**
 * The user agreement and privacy policy page (the bundled both.html), in a web view added to
 * lvWebView.
 */
public class WebAgreenActivity extends BaseAc {
    @BindView(R2.id.lvWebView)
    LinearLayout mLvWebView;
    @BindView(R2.id.img_back)
    ImageView mImgBack;
    @BindView(R2.id.tvTitle)
    TextView mTvTitle;

    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_agreen;
    }

    @Override
    public void initViews() {
        super.initViews();
        mTvTitle.setText(R.string.personal_agreement_title);
        webView = new WebView(this);
        mLvWebView.addView(webView, new LinearLayout.LayoutParams(-1, -1));
        webView.loadUrl("file:///android_asset/both.html");
    }

    @OnClick(R2.id.img_back)
    void onImgback() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
