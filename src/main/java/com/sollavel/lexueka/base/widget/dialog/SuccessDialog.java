/*
 * A result dialog that shows a success or error icon, a text and a confirm control. The
 * constructors store the flag, text and listener, and onCreate applies them to the inflated
 * layout. The confirm click only calls the listener and does not dismiss, so closing is left to
 * the listener or the caller.
 */
package com.sollavel.lexueka.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollavel.lexueka.base.R;

public class SuccessDialog extends Dialog {

    TextView tvSure, tvTitle;
    ImageView iv;
    private String tvContent;
    private Boolean isSuccess;
    private SureClickLister sureClickLister;

    public SuccessDialog(Context context) {
        super(context);
    }

    /**
     * Only the two constructors taking isSuccess and a listener apply the dialog style and set the
     * fields onCreate reads.
     */
    public SuccessDialog(Context context, Boolean isSuccess, String tvContent, SureClickLister listener) {
        super(context, R.style.MyDialogStyle);
        this.isSuccess = isSuccess;
        this.tvContent = tvContent;
        this.sureClickLister = listener;
    }

    /**
     * Leaves tvContent null, so the title view shows no text.
     */
    public SuccessDialog(Context context, Boolean isSuccess, SureClickLister listener) {
        super(context, R.style.MyDialogStyle);
        this.isSuccess = isSuccess;
        this.sureClickLister = listener;
    }

    public SuccessDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SuccessDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_success);
        iv = (ImageView) findViewById(R.id.iv);
        tvSure = (TextView) findViewById(R.id.tvSure);
        tvTitle = (TextView) findViewById(R.id.tvTitle);


        // Chooses the icon: true shows icon_success, false shows icon_error.
        if (isSuccess) {
            iv.setImageResource(R.drawable.icon_success);
        } else {
            iv.setImageResource(R.drawable.icon_error);
        }

        tvTitle.setText(tvContent);
        // The dialog stays open after this click unless the listener dismisses it.
        tvSure.setOnClickListener(v -> {
            sureClickLister.sureClick();
        });

    }

    public interface SureClickLister {
        void sureClick();
    }

    /**
     * The same listener under the name some screens use; it fits the existing constructors.
     */
    public interface onSubmit extends SureClickLister {
        void onSubmit();

        @Override
        default void sureClick() {
            onSubmit();
        }
    }

}
