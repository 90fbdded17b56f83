/*
 * Shows a bundled HTML page inside an AgentWeb-hosted WebView in a dialog, with two buttons that
 * close it and then fire optional submit or cancel callbacks. The web client watches navigation to
 * two other bundled pages, switching the title text and revealing a back image. Tapping that image
 * asks AgentWeb to go back and hides the image again. Button labels come from the constructor and
 * are applied in onCreate only when non-empty. Callbacks are read at click time, so they can be
 * set any time before a tap.
 */
package com.wellebex.module_login.dialog;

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

import com.wellebex.module_login.R;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;

import java.util.HashMap;

public class WebDialog extends Dialog {

    private Button btn_robbing,btn_cancel;
    /**
     * An empty label means the layout's own button text is kept. A null label cannot be passed,
     * because onCreate calls equals on it.
     */
    private String strRobbing = "";
    private String strCancel = "";
    private TextView text_distance ;
    private String title = "";
    private String message;
    /**
     * This is a container, not the browser itself; AgentWeb adds its WebView inside it.
     */
    private LinearLayout webView;
    protected AgentWeb mAgentWeb;
    private ImageView imgBack;
    /**
     * This activity is handed to AgentWeb, separately from the dialog's own context.
     */
    private Activity activity;


    public WebDialog(Context context, Activity activity, String title, String strRobbing, String strCancel) {
        // Every instance uses the MyDialogStyle theme.
        super(context,R.style.MyDialogStyle);
        this.strRobbing = strRobbing;
        this.strCancel = strCancel;
        this.title = title;
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_web);
        imgBack = findViewById(R.id.imgBack);
        btn_robbing = findViewById(R.id.btn_robbing);
        btn_cancel = findViewById(R.id.btn_cancel);
        text_distance = findViewById(R.id.text_distance);
        webView = findViewById(R.id.webView);

        // mWebViewClient is already set here, since field initializers run during construction,
        // before onCreate. The -1, -1 layout params fill the container in both directions, and the
        // first page loaded is both.html from the app assets.
        mAgentWeb = AgentWeb.with(activity) // 传入activity
                .setAgentWebParent(webView, new LinearLayout.LayoutParams(-1, -1)) // 选择parent添加
                .useDefaultIndicator() // 使用默认的进度条颜色。
                .setWebViewClient(mWebViewClient)

                .createAgentWeb()
                .ready()
                .go("file:///android_asset/both.html");


        if(!strRobbing.equals("")){
            btn_robbing.setText(strRobbing);
        }

        if(!strCancel.equals("")){
            btn_cancel.setText(strCancel);
        }


        btn_robbing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so a callback that opens
                // another dialog will not stack it on this one.
                dismiss();
                if(onSubmit != null){
                    onSubmit.onSubmit();
                }
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(onCancel != null){
                    onCancel.onCancel();
                }
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // back() reports whether AgentWeb handled the back step. The image is hidden in
                // both cases, but the title is reset only when going back succeeded.
                if (!mAgentWeb.back()){
                    imgBack.setVisibility(View.GONE);
                }else {
                    imgBack.setVisibility(View.GONE);
                    text_distance.setText("《用户协议》及《隐私政策》");
                }
            }
        });

    }

    /**
     * Only shouldOverrideUrlLoading adds behaviour of its own; every other override just defers to
     * the base class.
     */
    protected WebViewClient mWebViewClient = new WebViewClient() {
        private HashMap<String, Long> timer = new HashMap<>();

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            // Every URL requested through this overload is logged under the tag "request".
            Log.e("request",request.getUrl().toString());


            // This is an exact string match on the two bundled pages, so any query or fragment
            // skips the title change. Returning false lets the WebView load the URL itself.
            if (request.getUrl().toString().equals("file:///android_asset/first.html")){
                text_distance.setText("用户协议");
                imgBack.setVisibility(View.VISIBLE);
            }else if (request.getUrl().toString().equals("file:///android_asset/second.html")){
                text_distance.setText("隐私政策");
                imgBack.setVisibility(View.VISIBLE);
            }

            return  false;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {


            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {


            // This is the older string overload. http URLs are only logged here, and loading is
            // left to the base class.
            if (url.startsWith("http://")){
                Log.e("first","first===first");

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
            // Default handling cancels the load on certificate errors
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }


    };

    /**
     * The interface and the field both share the method's name, so setOnSubmit can take an
     * instance of this type.
     */
    public interface onSubmit{
        void onSubmit();
    }

    private onSubmit onSubmit;

    /**
     * Passing null clears the callback, and the button then only dismisses the dialog.
     */
    public void setOnSubmit(onSubmit onSubmit) {
        this.onSubmit = onSubmit;
    }

    public interface onCancel{
        void onCancel();
    }

    private onCancel onCancel;

    /**
     * Passing null clears the cancel callback.
     */
    public void setonCancel(onCancel onCancel) {
        this.onCancel = onCancel;
    }

}
