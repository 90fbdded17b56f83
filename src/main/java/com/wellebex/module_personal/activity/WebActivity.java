/*
 * Shows an HTML page bundled in the app's assets in a WebView and turns on JavaScript. It also
 * exposes one Java object to page scripts under the name musicServiceInterfaceName, whose
 * startGridViewHttp method shows a short toast.
 */
package com.wellebex.module_personal.activity;

import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import butterknife.BindView;

import com.wellebex.module_personal.R;
import com.sollavel.lexueka.base.base_ac.BaseAc;

public class WebActivity extends BaseAc {

    @BindView(R.id.web)
    WebView wb;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initViews() {
        super.initViews();
        wb.loadUrl("file:android_asset/both.html");
        WebSettings webSettings = wb.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Only methods marked @JavascriptInterface can be called from page script; the class is
        // local to initViews and uses the activity as the toast's context.
        final class ServiceJavaScriptInterface {
            @JavascriptInterface
            public void startGridViewHttp() {
                Toast.makeText(WebActivity.this,"111",Toast.LENGTH_SHORT).show();
            }

        }
        wb.addJavascriptInterface(new ServiceJavaScriptInterface(), "musicServiceInterfaceName");
    }
}
