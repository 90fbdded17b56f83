/*
 * Shows a server-provided notice as HTML in a WebView, with its title shown above it. initViews
 * configures the WebView and then fires one GET request. On success, the untyped result is turned
 * into Model331104 and its content and title are shown. On failure, an error is logged and a toast
 * is shown. The back image finishes the activity.
 */
package com.wellebex.module_special.activity;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.tools.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.wellebex.module_special.R;
import com.wellebex.module_special.R2;
import com.wellebex.module_special.model.Model331104;
import com.wellebex.module_special.request.Api331104;
import com.sollavel.lexueka.base.base_ac.BaseAc;
import com.sollavel.lexueka.network.EasyHttp;
import com.sollavel.lexueka.network.listener.HttpCallback;
import com.sollavel.lexueka.network.listener.OnHttpListener;
import com.sollavel.lexueka.network.request.GetRequest;

public class NoticeActivity extends BaseAc {


    @BindView(R2.id.img_back)
    ImageView mImgBack;
    @BindView(R2.id.tvTitle)
    TextView mTvTitle;
    @BindView(R2.id.webView)
    WebView mWebView;

    @Override
    protected int getLayoutId() {
        // The bound ids below must exist in this layout or binding will fail.
        return R.layout.act_special_notice;
    }

    @OnClick(R2.id.img_back)
    public void onImgBack() {
        finish();
    }

    @Override
    public void initViews() {
        super.initViews();

        WebSettings settings = mWebView.getSettings();
        // Text zoom is a percentage, so 450 renders text at 4.5 times the default size.
        settings.setTextZoom(450);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 排列方式
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDatabaseEnabled(true);//启用数据库
        settings.setSaveFormData(true);//保存表单数据
        settings.setDomStorageEnabled(true);//打开DOM缓存
        settings.setBlockNetworkImage(false);//显示网络图像
        settings.setUseWideViewPort(true);// 缩放到屏幕的大小
        settings.setLoadWithOverviewMode(true);// 与上一个一起使用否则宽度属性无效
        // Mixed content is allowed only when the condition holds, so on other versions the WebView
        // default applies.
        if(Build.VERSION.SDK_INT > 21){
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);// 支持https与http混合数据加载
        }
        mWebView.setHorizontalScrollBarEnabled(false);//水平不显示
        mWebView.setScrollbarFadingEnabled(true);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Called last so the content loads into a WebView that already has the settings above.
        getApi331104();
    }


    public void getApi331104() {
        GetRequest post = EasyHttp.get(this)
                .api(new Api331104().setLocale("zh_CN").setProtocolCode("risk_notice"));
        post.request(new HttpCallback<Object>(new OnHttpListener() {
            @Override
            public void onSucceed(Object result) {
                // Serializing the result and parsing it back converts whatever generic structure
                // the callback delivers into a typed Model331104.
                Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                String jsons = gson.toJson(result);
                final Model331104 model331104 = gson.fromJson(jsons, Model331104.class);
                // Each part is checked on its own: missing content leaves the WebView empty, and a
                // missing title leaves the title text unchanged.
                if (model331104.getContent() != null) {
                    Log.e("走了吗","走了吗");
                    // A null base URL makes the page load as about:blank, so relative links or
                    // image paths in the content do not resolve.
                    mWebView.loadDataWithBaseURL(null, model331104.getContent(), "text/html;charset=utf-8", "utf-8",null);

                }
                if(model331104.getTitle() != null){
                    mTvTitle.setText(model331104.getTitle());
                }
            }

            @Override
            public void onFail(Exception e) {
                Log.e("NoticeActivity", "getApi331104 failed", e);
                // The failure only logs and toasts; no retry is made, so the user must reopen the
                // screen.
                ToastUtils.s(NoticeActivity.this, "网络异常稍后重试");
            }
        }));
    }
}
