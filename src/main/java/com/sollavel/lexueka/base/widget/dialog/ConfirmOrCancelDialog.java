/*
 * A two-button dialog built exactly like ConfirmDialog, but inflating its own layout and leaving
 * cancelability at the Dialog defaults. onCreate fills the texts; each button dismisses the dialog
 * first and then runs its optional callback. Callbacks are read at click time, so registration
 * order relative to show() does not matter.
 */
package com.sollavel.lexueka.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sollavel.lexueka.base.R;

public class ConfirmOrCancelDialog extends Dialog {

    private String message;

    /**
     * An empty string keeps the layout's button text; a null value here would fail on the equals
     * calls in onCreate.
     */
    private String strRobbing = "";
    private String strCancel = "";
    private TextView text_distance;
    private Button btn_robbing, btn_cancel;
    private onSubmit onSubmit;
    private onCancel onCancel;
    private TextView text_message;
    private String title = "";

    public ConfirmOrCancelDialog(Context context, String message) {
        super(context, R.style.MyDialogStyle);
        this.message = message;
    }

    public ConfirmOrCancelDialog(Context context,
                                 String message, String strRobbing) {
        super(context, R.style.MyDialogStyle);
        this.message = message;
        this.strRobbing = strRobbing;
    }

    public ConfirmOrCancelDialog(Context context,
                                 String message, String strRobbing,
                                 String strCancel) {
        super(context, R.style.MyDialogStyle);
        this.message = message;
        this.strRobbing = strRobbing;
        this.strCancel = strCancel;
    }

    public ConfirmOrCancelDialog(Context context, String title,
                                 String message, String strRobbing,
                                 String strCancel) {
        super(context, R.style.MyDialogStyle);
        this.message = message;
        this.strRobbing = strRobbing;
        this.strCancel = strCancel;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses a different layout from ConfirmDialog, but looks up the same view ids, so both
        // layouts must define them.
        setContentView(R.layout.dialog_confirm_or_cancel);
        btn_robbing = (Button) findViewById(R.id.btn_robbing);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        text_distance = (TextView) findViewById(R.id.text_distance);
        text_message = (TextView) findViewById(R.id.text_message);
        text_message.setText(message);
        if (!title.equals("")){
            text_message.setText(title);
        }
        // Example: passing "OK" relabels the confirm button; leaving it as "" keeps the layout's
        // label.
        if (!strRobbing.equals("")) {
            btn_robbing.setText(strRobbing);
        }
        if (!strCancel.equals("")) {
            btn_cancel.setText(strCancel);
        }

        // Dismisses first and then calls the callback, if one is set.
        btn_robbing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onSubmit != null) {
                    onSubmit.onSubmit();
                }
            }
        });

        // Because onCreate leaves cancelability untouched, the back key can also close this
        // dialog, and then neither callback runs.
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
