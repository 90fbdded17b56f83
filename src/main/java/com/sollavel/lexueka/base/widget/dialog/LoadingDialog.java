/*
 * A non-cancelable progress dialog that shows one message, set once through the constructor and
 * applied in onCreate.
 */
package com.sollavel.lexueka.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.sollavel.lexueka.base.R;

public class LoadingDialog extends Dialog {
    private TextView text_message;
    private String message;


    public LoadingDialog(Context context, String message) {
        super(context, R.style.MyDialogLoading);
        this.message = message;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        // The message is read only here, so it cannot be changed after the dialog is first shown.
        text_message = (TextView) findViewById(R.id.text_message);
        text_message.setText(message);
        // The back key and outside touches cannot close it, so the caller must call dismiss() when
        // the work finishes.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

    }
}
