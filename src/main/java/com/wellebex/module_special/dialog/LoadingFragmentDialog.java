/*
 * Shows a centred, screen-wide loading popup with a message as a DialogFragment. The message
 * passed to the constructor is written into the layout once the view exists. The user cannot
 * cancel it, so the code that shows it must dismiss it. A copy restored from saved state closes
 * itself at once.
 */
package com.wellebex.module_special.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.wellebex.module_special.R;

public class LoadingFragmentDialog extends DialogFragment {
    private View mView;
    private Window mWindow;
    private String message;
    private TextView text_message;
    /**
     * The system recreates the dialog through this constructor. Its owner shows a new one of its
     * own then, so onCreate closes this one.
     */
    public LoadingFragmentDialog() {
    }

    public LoadingFragmentDialog(String message) {
        this.message=message;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the fragment was restored rather than created by its owner; its
        // message field is then unset.
        if (savedInstanceState != null) {
            dismiss();
        }
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removing the title must happen before the dialog gets its content, which is why it comes
        // before the view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        mView = inflater.inflate(R.layout.dialog_loading, container);
        return mView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is adjusted on each start, with a transparent background so only the layout
        // draws. Its width is the screen's pixel width at that moment.
        mWindow = getDialog().getWindow();
        mWindow.setBackgroundDrawableResource(android.R.color.transparent);
        mWindow.setWindowAnimations(R.style.BottomDialog);
        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = getResources().getDisplayMetrics().widthPixels;
        mWindow.setAttributes(params);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The message comes from the constructor; after the no-arg constructor it is null.
        text_message=(TextView)mView.findViewById(R.id.text_message);
        text_message.setText(message);
        // Back presses and outside touches will not dismiss it; only a dismiss call from code
        // will.
        setCancelable(false);
    }
}
