/*
 * A modal confirm dialog with two buttons whose texts and message come from the constructors. The
 * layout is inflated and filled in onCreate; each button dismisses the dialog first and then runs
 * its optional callback. Callbacks are read at click time, so they may be registered before or
 * after show(). Back presses and outside touches are disabled, so the buttons are the only way
 * out.
 */
package com.sollavel.lexueka.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sollavel.lexueka.base.R;

public class ConfirmDialog extends Dialog {

    private String message;

    /**
     * An empty string means "keep the layout's own button text"; these must not be null, because
     * onCreate calls equals on them.
     */
    private String strRobbing = "";
    private String strCancel = "";
    private TextView text_distance;
    private Button btn_robbing, btn_cancel;
    private onSubmit onSubmit;
    private onCancel onCancel;
    private TextView text_message;
    private String title = "";

    /**
     * Each shorter constructor leaves the omitted texts as empty strings, so the layout defaults
     * apply.
     */
    public ConfirmDialog(Context context, String message) {
        super(context, R.style.MyDialogStyle);
        this.message = message;
    }

    public ConfirmDialog(Context context,
                         String message, String strRobbing) {
        super(context, R.style.MyDialogStyle);
        this.message = message;
        this.strRobbing = strRobbing;
    }

    public ConfirmDialog(Context context,
                         String message, String strRobbing,
                         String strCancel) {
        super(context, R.style.MyDialogStyle);
        this.message = message;
        this.strRobbing = strRobbing;
        this.strCancel = strCancel;
    }

    public ConfirmDialog(Context context, String title,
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
        setContentView(R.layout.dialog_confirm);
        // Lookups only work after setContentView above has inflated the layout.
        btn_robbing = (Button) findViewById(R.id.btn_robbing);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        text_distance = (TextView) findViewById(R.id.text_distance);
        text_message = (TextView) findViewById(R.id.text_message);
        text_message.setText(message);
        if (!title.equals("")){
            text_message.setText(title);
        }
        // Example: new ConfirmDialog(ctx, "Delete?", "Yes") relabels only the confirm button; the
        // cancel button keeps its layout text.
        if (!strRobbing.equals("")) {
            btn_robbing.setText(strRobbing);
        }
        if (!strCancel.equals("")) {
            btn_cancel.setText(strCancel);
        }

        btn_robbing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback means a callback that opens another dialog does
                // not stack on this one.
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
        // Together these leave the two buttons as the only way to close the dialog, so exactly one
        // of the callbacks runs when it closes.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }


    /**
     * Passing null removes the callback; the button then only dismisses.
     */
    public void setOnSubmit(ConfirmDialog.onSubmit onSubmit) {
        this.onSubmit = onSubmit;
    }

    public void setonCancel(ConfirmDialog.onCancel onCancel) {
        this.onCancel = onCancel;
    }

    public interface onSubmit {
        void onSubmit();
    }

    public interface onCancel {
        void onCancel();
    }
}
