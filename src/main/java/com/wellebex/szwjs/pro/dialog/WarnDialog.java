/*
 * Shows a fixed warning dialog that neither the back key nor an outside tap can close, so the user
 * must pick one of its two buttons. Cancel only dismisses; commit dismisses and then calls the
 * optional onSubmit callback.
 */
package com.wellebex.szwjs.pro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.wellebex.szwjs.pro.R;

public class WarnDialog extends Dialog implements View.OnClickListener {

    private Button btn_cancel, btn_commit;
    private TextView tv;
    private onSubmit onSubmit;

    public WarnDialog(Context context) {
        // The look comes from the MyDialogLoading style.
        super(context, R.style.MyDialogLoading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_warn2);
        tv = findViewById(R.id.tv);
        btn_cancel = findViewById(R.id.btn_cancel);
        btn_commit = findViewById(R.id.btn_commit);
        // Enabled explicitly, so the commit button is clickable whatever the layout says.
        btn_commit.setEnabled(true);
        setCancelable(false);//控制点击返回键，弹框是否消失
        setCanceledOnTouchOutside(false);//控制点击空白位置，弹框是否消失

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WarnDialog.this.dismiss();
            }
        });
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the callback runs, so the callback can open another
                // dialog without overlap.
                WarnDialog.this.dismiss();
                if (onSubmit != null) {
                    onSubmit.onSubmit();
                }
            }
        });
    }

    public void setOnSubmit(onSubmit onSubmit) {
        this.onSubmit = onSubmit;
    }

    /**
     * The buttons use their own listeners from onCreate; this handler does nothing.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * 设置回调
     */
    public interface onSubmit {
        void onSubmit();
    }
}
