/*
 * Modal confirmation dialog that shows a message given by the caller, with two buttons. The back
 * key and outside touches are disabled, so only the buttons close it. Cancel just dismisses, while
 * commit dismisses and then calls the registered submit callback, if there is one.
 */
package com.wellebex.module_personal.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.wellebex.module_personal.R;

public class WarnMsgDialog extends Dialog implements View.OnClickListener {

    private Button btn_cancel;
    private Button btn_commit;
    private TextView tv;
    private onSubmit onSubmit;
    private String content;
    /**
     * The text is only held here and is applied in onCreate, so this class offers no way to change
     * it after the dialog is first shown.
     */
    public WarnMsgDialog(Context context,String content) {
        super(context, R.style.MyDialogLoading);
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_msg);

        tv = (TextView) findViewById(R.id.tv);
        tv.setText(content);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        btn_commit = (Button) findViewById(R.id.btn_commit);
        btn_commit.setEnabled(true);

        setCancelable(false);
        setCanceledOnTouchOutside(false);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal comes before the callback, so a callback that opens another dialog or
                // screen does so while this one is already closing.
                dismiss();
                if(onSubmit != null){
                    onSubmit.onSubmit();
                }
            }
        });
    }

    /**
     * The callback is read at click time, so it may be set before or after show(). If it is null,
     * commit only dismisses.
     */
    public void setOnSubmit(WarnMsgDialog.onSubmit onSubmit) {
        this.onSubmit = onSubmit;
    }

    @Override
    public void onClick(View v) {

    }

    public interface onSubmit{
        void onSubmit();
    }
}
