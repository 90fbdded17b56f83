/*
 * Shows one agreement page. The agreement id comes from the launching intent, the WebView is set
 * up for single-column HTML, and Api331104 is requested with locale zh_CN and that id. On success
 * the reply becomes a Model331104: its content is loaded as HTML and its title replaces the header
 * text. On failure the error is logged and a toast is shown. The back image finishes the activity.
 */
package com.wellebex.module_special.activity;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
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

public class AgreenActivity extends BaseAc {


    @BindView(R2.id.img_back)
    ImageView mImgBack;
    @BindView(R2.id.tvTitle)
    TextView mTvTitle;
    @BindView(R2.id.webView)
    WebView mWebView;

    /**
     * Agreement code sent as the protocol code; starts empty and is set once in initViews.
     */
    private String mAgreenId = "";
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
        // The intent must carry extras, otherwise getExtras returns null and this call throws; a
        // missing AgreenId key leaves the id null.
        mAgreenId = extras.getString("AgreenId");
        WebSettings setting = mWebView.getSettings();
        // Text zoom is a percentage, so 450 renders text at 4.5 times the default size.
        setting.setTextZoom(450);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//适应内容大小
        setting.setSupportZoom(false);//设置是否可以变焦
        setting.setBuiltInZoomControls(false);//隐藏缩放控件
        setting.setDatabaseEnabled(true);//开放数据库
        setting.setSaveFormData(true);//保存表单数据
        setting.setDomStorageEnabled(true);//开启DOM
        setting.setBlockNetworkImage(false);//可以加载图片
        setting.setUseWideViewPort(true);//适应手机屏幕，优先采用图片最大宽度
        setting.setLoadWithOverviewMode(true);//屏幕和窗口相结合的适应方式，全屏自适应窗口
        // Mode 0 is MIXED_CONTENT_ALWAYS_ALLOW, which lets an HTTPS page load HTTP resources; the
        // check limits it to releases newer than Lollipop.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP)
            setting.setMixedContentMode(0);

        //隐藏滚动条，禁止越界滚动
        mWebView.setHorizontalScrollBarEnabled(false);//水平不显示
        mWebView.setScrollbarFadingEnabled(true);//滚动条自动淡出
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        // Called last so the WebView settings are in place before any content arrives.
        getApi331104();
    }

    public void getApi331104(){
        EasyHttp.get(this)
                .api(new Api331104().setLocale("zh_CN").setProtocolCode(mAgreenId))
                .request(new HttpCallback<>(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();

                        // The callback result is written back to JSON and parsed again, which
                        // turns the untyped result into Model331104.
                        Model331104 model = gson.fromJson(gson.toJson(result), Model331104.class);

                        if (model.getContent() != null) {
                            Log.e("走了吗","走了吗");
                            // With a null base URL, relative links in the HTML resolve against
                            // about:blank; the MIME type and the encoding both declare UTF-8 so
                            // non-ASCII text decodes correctly.
                            mWebView.loadDataWithBaseURL(null, model.getContent(), "text/html;charset=utf-8", "utf-8", null);
                        }
                        // Title and content are checked separately, so a reply with only one of
                        // them still updates that part.
                        if (model.getTitle() != null){
                            mTvTitle.setText(model.getTitle());
                        }

                    }

                    @Override
                    public void onFail(Exception e) {
                        Log.e("AgreenActivity", "Agreement request failed", e);
                        ToastUtils.s(AgreenActivity.this, "网络异常稍后重试");
                    }
                }));
    }
}
