/*
 * Shows a protocol or agreement page. initViews reads the "AgreenId" extra, sets up the WebView
 * for full-width HTML, then calls getApi331104, which requests the document by that code with
 * locale zh_CN. On success the untyped response becomes a Model331104: its HTML fills the WebView
 * and its title fills the header. On failure a toast shows the error message. mAgreenId is the
 * only state the two steps share, so it must be set before the request is built.
 */
package com.wellebex.module_home.activity;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.wellebex.module_home.R;
import com.wellebex.module_home.R2;
import com.wellebex.module_special.request.Api331104;
import com.wellebex.module_special.model.Model331104;
import com.sollavel.lexueka.base.base_ac.BaseAc;
import com.sollavel.lexueka.network.EasyHttp;
import com.sollavel.lexueka.network.listener.HttpCallback;
import com.sollavel.lexueka.network.listener.OnHttpListener;

public class AgreenActivity extends BaseAc {
    @BindView(R2.id.img_back)
    ImageView mImgBack;
    @BindView(R2.id.tvTitle)
    TextView mTvTitle;
    /**
     * Protocol code taken from the launching Intent; it stays empty until initViews runs.
     */
    private String mAgreenId = "";
    @BindView(R2.id.webView)
    WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.act_special_notice;
    }


    @OnClick(R2.id.img_back)
    public void onImgBack() {
        finish();
    }


    @Override
    public void initViews() {
        super.initViews();
        Bundle extras = getIntent().getExtras();
        // The Intent must carry an extras bundle; if the "AgreenId" key is missing, null is stored
        // and later sent as the protocol code.
        mAgreenId = extras.getString("AgreenId");

        WebSettings webSettings = mWebView.getSettings();
        // Text zoom is a percentage, so 450 draws text at four and a half times the default size.
        webSettings.setTextZoom(450);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 支持通过JS打开新的窗口
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDatabaseEnabled(true);
        webSettings.setSaveFormData(true);// 保存表单数据

        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);// 自适配手机屏幕

        // The test is strictly greater than LOLLIPOP, so API 21 keeps the default mixed-content
        // mode and only API 22 and up allow HTTP resources inside HTTPS content.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        //不出现滚动条
        mWebView.setHorizontalScrollBarEnabled(false);//取消水平滚动条
        mWebView.setScrollbarFadingEnabled(true);
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Runs last so the WebView is fully set up before any content can arrive.
        getApi331104();
    }


    public void getApi331104() {
        Api331104 api331104 = new Api331104();
        api331104.setProtocolCode(mAgreenId);
        api331104.setLocale("zh_CN");
        EasyHttp.get(this)
                .api(api331104)
                .request(new HttpCallback<Object>(new OnHttpListener<Object>() {
                    @Override
                    public void onSucceed(Object result) {
                        Gson gson = new GsonBuilder()
                                .enableComplexMapKeySerialization()
                                .create();
                        // Writes the untyped result back to JSON so Gson can rebuild it as the
                        // typed model.
                        String str = gson.toJson(result);
                        Model331104 model331104 = gson.fromJson(str, Model331104.class);

                        if (model331104.getContent() != null) {
                            Log.e("走了吗", "走了吗");
                            // With a null base URL, relative links inside the content resolve
                            // against about:blank.
                            mWebView.loadDataWithBaseURL(null, model331104.getContent(), "text/html;charset=utf-8", "utf-8", null);
                        }

                        if (model331104.getTitle() != null) {
                            mTvTitle.setText(model331104.getTitle());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        Log.e("AgreenActivity", "protocol request failed", e);
                        // Falls back to a fixed message when the exception or its message is null.
                        String msg = e != null && e.getMessage() != null ? e.getMessage() : "加载失败";
                        Toast.makeText(AgreenActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
