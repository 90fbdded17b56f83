/*
 * Shows a feature introduction as one image in a WebView inside a NestedScrollView. initViews
 * reads the "code" argument, installs a scroll listener that only logs, configures the WebView,
 * then calls get619910 with that code. On success the response becomes a BaseModel, its data is
 * parsed as a list of Model619910, and the first record's stock image address is wrapped in a
 * small HTML page that the WebView loads. A failed request, a null data field, an empty list or a
 * null address leaves the WebView as it was.
 */
package com.wellebex.module_special.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.wellebex.module_special.R;
import com.wellebex.module_special.R2;
import com.wellebex.module_special.model.BaseModel;
import com.wellebex.module_special.model.Model619910;
import com.wellebex.module_special.request.Api619910;
import com.sollavel.lexueka.base.base_fg.BaseFg;
import com.sollavel.lexueka.network.EasyHttp;
import com.sollavel.lexueka.network.listener.HttpCallback;
import com.sollavel.lexueka.network.listener.OnHttpListener;

import java.util.List;

//特色介绍
public class SpecialIntroduceFragment extends BaseFg {
    @BindView(R2.id.NestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R2.id.image)
    WebView image;

    /**
     * Starts empty and is overwritten from the fragment arguments in initViews before being sent
     * as the request code.
     */
    private String mCode="";

    @Override
    protected int getLayoutId() {
        return R.layout.fg_special_introduce;
    }

    @Override
    protected void initViews() {
        super.initViews();

        // getArguments must return a Bundle here, and a missing "code" key yields null, which is
        // passed to the request unchanged.
        mCode= getArguments().getString("code");
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            /**
             * scrollX：当前的滚动到的X轴坐标
             * scrollY：当前滚动到的Y轴坐标
             * oldScrollX: 上次滚动到的X轴坐标
             * oldScrollY: 上次滚动到的Y轴坐标
             * */
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //向下滑动
                if (scrollY>oldScrollY){
                    Log.e("我滑到底部了：","我滑到底部了");
                }
                //如果下拉滚动的位置+这个控件的高度=子控件 ---》 滚动到底部
                if (scrollY==v.getChildAt(0).getMeasuredHeight()-v.getMeasuredHeight()){
                    Log.e("我滑到底部了：","我滑到底部了");
                }
            }
        });
        /**
         * 展示网页逻辑
         * */
        WebSettings webSettings = image.getSettings();
        //设置 属性 可以被打开
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置 缓存
        webSettings.setDomStorageEnabled(true);

        // 将图片调整到适合WebView的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(false);// 不显示缩放按钮
        webSettings.setJavaScriptEnabled(true); // 支持js
        webSettings.setAllowFileAccess(true);// 设置可以访问文件
        //缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);// 设置支持缩放
        // Together with setUseWideViewPort this fits the page to the WebView width when it first
        // loads.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        get619910(mCode);

    }

    /**
    * 获取 特色介绍 详情
    * */
    public void get619910(String code) {
        EasyHttp.get(this)
                .api(new Api619910().setOtcCode(code))
                .request(new HttpCallback(new OnHttpListener() {
                    @Override
                    public void onSucceed(Object result) {
                        // Writing the untyped result back to JSON and reading it as BaseModel
                        // turns whatever object the HTTP layer returned into a typed envelope.
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();

                        BaseModel baseModel = gson.fromJson(gson.toJson(result), BaseModel.class);
                        if (baseModel.getData()!=null){
                            List<Model619910> jsonBean = gson.fromJson(baseModel.getData(),
                                    new TypeToken<List<Model619910>>(){}.getType());

                            // Only the first record is used, and any further records are ignored.
                            if (!jsonBean.isEmpty() && jsonBean.get(0).getStock_image_address()!=null){
                                // htmlEncode escapes quotes, ampersands and angle brackets in the
                                // address so it stays inside the src attribute, and the CSS caps
                                // the image at the page width while keeping its aspect ratio.
                                String html = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                                        "<style>*{margin:0;padding:0;}" +
                                        "img{max-width: 100%; width:auto; height:auto;}" +
                                        "</style>"+
                                        "</head><body>"+
                                        "<img src=\""+TextUtils.htmlEncode(jsonBean.get(0).getStock_image_address())+"\" /img>"+
                                        "</body></html>\"";
                                // With a null base URL the page has no origin to resolve relative
                                // paths against, so the image address is taken as given.
                                image.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                            }
                        }

                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                }));
    }
}
