/*
 * Shows a dialog that loads the local asset page both.html in an AgentWeb view placed inside a
 * LinearLayout, with a confirm button, a cancel button, a heading and a back arrow. The web client
 * watches link taps: opening first.html or second.html sets the heading to that page's title and
 * shows the back arrow, which steps back in the web history. Each button dismisses the dialog and
 * then calls its optional callback. Button labels from the constructor replace the layout text
 * unless they are empty.
 */
package com.wellebex.szwjs.pro.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.szwjs.pro.R;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;

import java.util.HashMap;

public class WebDialog extends Dialog {

    private Button btn_robbing;
    private Button btn_cancel;
    private String strRobbing = "";
    private String strCancel = "";
    private onSubmit onSubmit;
    private onCancel onCancel;
    private TextView text_distance;
    private ImageView imgBack;
    private Activity activity;
    private String title = "";
    private String message;
    protected AgentWeb mAgentWeb;

    /**
     * strRobbing and strCancel must be non-null, because onCreate calls equals on them; passing an
     * empty string keeps the label from the layout.
     */
    public WebDialog(Context context, Activity activity, String title, String strRobbing, String strCancel) {
        super(context, R.style.MyDialogStyle);
        this.strRobbing = strRobbing;
        this.strCancel = strCancel;
        this.title = title;
        this.activity = activity;
    }

    private LinearLayout webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_web);

        imgBack = findViewById(R.id.imgBack);
        btn_robbing = findViewById(R.id.btn_robbing);
        btn_cancel = findViewById(R.id.btn_cancel);
        text_distance = findViewById(R.id.text_distance);
        webView = findViewById(R.id.webView);
        // mWebViewClient is a field initialiser, so it is already set when the constructor
        // finishes and is never null here; LayoutParams(-1, -1) means MATCH_PARENT in both
        // directions.
        mAgentWeb = AgentWeb.with(activity)//
                .setAgentWebParent(webView, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件 。
                .useDefaultIndicator()//进度条 。
                .setWebViewClient(mWebViewClient)//WebViewClient ， 与 WebView 使用一致 。
                .createAgentWeb()//
                .ready()//
                .go("file:///android_asset/both.html");

        // An empty label leaves the layout's button text as it is.
        if (!strRobbing.equals("")) {
            btn_robbing.setText(strRobbing);
        }
        if (!strCancel.equals("")) {
            btn_cancel.setText(strCancel);
        }
        btn_robbing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before the callback, as the cancel button also does.
                WebDialog.this.dismiss();
                if (onSubmit != null) {
                    onSubmit.onSubmit();
                }
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebDialog.this.dismiss();
                if (onCancel != null) {
                    onCancel.onCancel();
                }
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches hide the arrow; when back() returns true, the heading is also
                // reset to the combined agreement and policy title shown on both.html.
                if (!mAgentWeb.back()) {
                    imgBack.setVisibility(View.GONE);
                } else {
                    imgBack.setVisibility(View.GONE);
                    text_distance.setText("《用户协议》及《隐私政策》");
                }
            }
        });
    }

    /**
     * WebViewClient ， 与 WebView 使用一致
     * 如果你需要监听 WebViewClient回调事件请通过该种方式
     */
    protected WebViewClient mWebViewClient = new WebViewClient() {

        private HashMap<String, Long> timer = new HashMap<>();

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            // Logs every URL at error level under the tag "request".
            Log.e("request", request.getUrl().toString());
            // Exact string match, so a URL with a query or fragment leaves the heading unchanged.
            if (request.getUrl().toString().equals("file:///android_asset/first.html")) {
                text_distance.setText("用户协议");
                imgBack.setVisibility(View.VISIBLE);
            } else if (request.getUrl().toString().equals("file:///android_asset/second.html")) {
                text_distance.setText("隐私政策");
                imgBack.setVisibility(View.VISIBLE);
            }

            // Returning false lets the WebView load the URL itself, including the two asset pages.
            return false;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only plain http URLs are logged; the decision is left to the superclass.
            if (url.startsWith("http://")) {
                Log.e("first", "first===first");
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }


        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);

        }


        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

        }
    };

    /**
     * With no callback set, the confirm button only dismisses.
     */
    public void setOnSubmit(onSubmit onSubmit) {
        this.onSubmit = onSubmit;
    }

    /**
     * With no callback set, the cancel button only dismisses.
     */
    public void setonCancel(onCancel onCancel) {
        this.onCancel = onCancel;
    }

    /**
     * 设置回调
     */
    public interface onSubmit {
        /**
         * Called after the dialog is dismissed.
         */
        void onSubmit();
    }

    public interface onCancel {
        /**
         * Called after the dialog is dismissed.
         */
        void onCancel();
    }
}
