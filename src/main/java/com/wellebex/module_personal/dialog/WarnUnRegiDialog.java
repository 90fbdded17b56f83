/*
 * Confirmation dialog whose message comes entirely from its layout; the tv field is looked up but
 * never written. It cannot be closed by the back key or an outside touch. Cancel only dismisses,
 * and commit dismisses before calling the callback registered through setOnSubmit.
 */
package com.wellebex.module_personal.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.wellebex.module_personal.R;

public class WarnUnRegiDialog extends Dialog implements View.OnClickListener {

    private Button btn_cancel;
    private Button btn_commit;
    private TextView tv;
    private onSubmit onSubmit;

    public WarnUnRegiDialog(Context context) {
        super(context, R.style.MyDialogLoading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_unregi);

        tv = (TextView) findViewById(R.id.tv);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        btn_commit = (Button) findViewById(R.id.btn_commit);

        // Both calls are needed: the first blocks the back key and the second blocks outside
        // touches, which leaves the two buttons as the only way out.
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
                dismiss();
                if(onSubmit != null){
                    onSubmit.onSubmit();
                }
            }
        });
    }

    /**
     * The callback is looked up on each commit click, so registering it late still works. With
     * none set, commit just closes the dialog.
     */
    public void setOnSubmit(WarnUnRegiDialog.onSubmit onSubmit) {
        this.onSubmit = onSubmit;
    }

    @Override
    public void onClick(View v) {

    }

    public interface onSubmit{
        void onSubmit();
    }
}
