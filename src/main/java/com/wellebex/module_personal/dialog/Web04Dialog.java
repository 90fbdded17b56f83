/*
 * Dialog that renders an HTML message in a WebView under two buttons whose labels can be
 * overridden. onCreate configures the WebView, partly decodes entities in the message and loads it
 * as inline text/html. Each button dismisses first and then calls its own callback: submit for
 * btn_robbing and cancel for btn_cancel. The back key is left at Dialog's default, so closing the
 * dialog that way calls neither callback.
 */
package com.wellebex.module_personal.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.wellebex.module_personal.R;

public class Web04Dialog extends Dialog {

	private Button btn_robbing;
	private Button btn_cancel;
	private WebView webView;
	private String title = "";
	private String messages = "";
	private onSubmit onSubmit;
	private onCancel onCancel;
	private String strRobbing = "";
	private String strCancel = "";
	private TextView text_distance;

	/**
	 * strRobbing, strCancel and messages must be non-null, because onCreate calls equals or
	 * replaceAll on them and would throw NullPointerException otherwise.
	 */
	public Web04Dialog(Context context, String title, String messages, String strRobbing, String strCancel) {
		super(context, R.style.MyDialogStyle);
		this.strRobbing = strRobbing;
		this.strCancel = strCancel;
		this.title = title;
		this.messages = messages;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_web04);
		btn_robbing = (Button) findViewById(R.id.btn_robbing);
		btn_cancel = (Button) findViewById(R.id.btn_cancel);
		text_distance = (TextView) findViewById(R.id.text_distance);
		webView = (WebView) findViewById(R.id.webView);
		WebSettings settings = webView.getSettings();
		settings.setUserAgentString("56renapp1234321");
		// With JavaScript off, any script in the message is not run.
		settings.setJavaScriptEnabled(false);
		settings.setAllowFileAccess(true);
		settings.setBuiltInZoomControls(false);
		settings.setSupportZoom(false);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		settings.setDefaultTextEncodingName("utf-8");
		settings.setAppCacheEnabled(true);
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		// An empty string keeps the label defined in the layout; any other value replaces it.
		if (!strRobbing.equals("")) {
			btn_robbing.setText(strRobbing);
		}
		if (!strCancel.equals("")) {
			btn_cancel.setText(strCancel);
		}

		// Partial entity decoding. &amp; and &nbsp; are removed, not converted. &quot;, &lt; and
		// &gt; become their characters. Example: "&lt;b&gt;A&amp;B&lt;/b&gt;" becomes "<b>AB</b>".
		// Because &amp; goes first, "&amp;lt;" ends up as "lt;", not "<".
		String s2 = messages.replaceAll("&amp;", "");
		s2 = s2.replaceAll("&quot;", "\"");
		s2 = s2.replaceAll("&lt;", "<");
		s2 = s2.replaceAll("&gt;", ">");
		s2 = s2.replaceAll("&nbsp;", "");
		webView.setHorizontalScrollBarEnabled(false);
		webView.setVerticalScrollBarEnabled(false);


		// With a null base URL, relative links and image paths in the message have nothing to
		// resolve against.
		webView.loadDataWithBaseURL(null, s2, "text/html", "utf-8", null);


		btn_robbing.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				if (onSubmit != null) {
					onSubmit.onSubmit();
				}
			}
		});

		btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				if (onCancel != null) {
					onCancel.onCancel();
				}
			}
		});


	}

	public void setOnSubmit(onSubmit onSubmit) {
		this.onSubmit = onSubmit;
	}

	/**
	 * This is separate from setOnSubmit: the cancel button reaches only this callback, never the
	 * submit one.
	 */
	public void setonCancel(onCancel onCancel) {
		this.onCancel = onCancel;
	}

	public interface onSubmit {
		void onSubmit();
	}

	public interface onCancel {
		void onCancel();
	}
}
