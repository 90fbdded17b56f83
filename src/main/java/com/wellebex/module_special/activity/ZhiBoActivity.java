/*
 * Shows the page whose URL comes in the "zhibo" intent extra, inside a WebView with JavaScript on
 * and caching off. Links open in the same WebView. When the page asks for full-screen video,
 * showCustomView places the video view in a black holder on top of the decor view and hides the
 * status bar; hideCustomView undoes this. The back key first leaves full screen, then goes back in
 * page history, and only then closes the screen.
 */
package com.wellebex.module_special.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wellebex.module_special.R;
import com.wellebex.module_special.R2;
import com.sollavel.lexueka.base.base_ac.BaseAc;

public class ZhiBoActivity extends BaseAc {

    @BindView(R2.id.img_back)
    ImageView mImgBack;

    @BindView(R2.id.webView)
    WebView webView;

    @OnClick(R2.id.img_back)
    public void onImgBack() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_special_zhibo;
    }

    private String mZhibaoStr = "";

    @Override
    public void initViews() {
        super.initViews();

        // The launching intent must carry extras with a "zhibo" string; initWebView loads that
        // value as the page URL.
        mZhibaoStr = getIntent().getExtras().getString("zhibo");

        initWebView();
    }

    //WebView全屏播放
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT);

    /**
     * Full-screen video state: the holder added to the decor view, the callback to notify on exit,
     * and the video view itself. A non-null customView means full screen is showing.
     */
    private FrameLayout fullscreenContainer;

    private WebChromeClient.CustomViewCallback customViewCallback;

    private View customView;

    public void initWebView() {


        WebChromeClient mWebChromeClient = new WebChromeClient();

        WebSettings settings = webView.getSettings();
        // JavaScript is on, the page is fitted to the screen width, and LOAD_NO_CACHE sends every
        // load to the network.
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebChromeClient(mWebChromeClient);

        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps each followed link inside this
                // WebView.
                webView.loadUrl(url);
                return true;
            }
        };
        webView.setWebViewClient(webViewClient);


        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public View getVideoLoadingProgressView() {
                // An empty full-size frame is shown while the video loads.
                FrameLayout frameLayout = new FrameLayout(ZhiBoActivity.this);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }
        });

        webView.loadUrl(mZhibaoStr);

    }

    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // Only one custom view at a time: a second request is told at once that it was hidden.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        setStatusBarVisibility(false);
        customViewCallback = callback;
    }

    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            // Consuming every touch keeps taps from reaching the WebView under the full-screen
            // video.
            return true;
        }
    }

    private void setStatusBarVisibility(boolean visible) {
        // setFlags with the FULLSCREEN mask sets that flag to hide the status bar, or clears it
        // with 0 to show it again.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    private void hideCustomView() {
        if (customView == null) {
            return;
        }

        // Steps run in order: restore the status bar, remove the holder, clear the state, then
        // tell the page through the callback that the view is gone.
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        webView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back leaves full-screen video first, then steps back in page history, and only then
            // finishes; the key is always consumed.
            case KeyEvent.KEYCODE_BACK:
                if (customView != null) {
                    hideCustomView();
                } else {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                }
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
