// Stand-in for Android-PickerView (not served here); written from this app's calls.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * A panel at the bottom of the activity over a shaded screen: a title bar with cancel and submit,
 * and a row of wheels. A tap on the shade or on cancel closes it; submit reports and closes it.
 */
public abstract class BasePickerView {
    protected final PickerOptions options;
    protected final LinearLayout wheels;
    private final FrameLayout root;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        root = new FrameLayout(context);
        root.setBackgroundColor(options.outSideColor);
        root.setOnClickListener(v -> dismiss());
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(options.titleBgColor);
        TextView cancel = button(options.cancelText, options.cancelColor);
        cancel.setOnClickListener(v -> dismiss());
        TextView submit = button(options.submitText, options.submitColor);
        submit.setOnClickListener(v -> {
            // Here the panel closes before onSubmit tells the listener the choice; the library
            // reports the choice first and dismisses afterwards.
            dismiss();
            onSubmit(v);
        });
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        wheels = new LinearLayout(context);
        panel.addView(bar);
        panel.addView(wheels);
        root.addView(panel, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
    }

    private TextView button(String text, int color) {
        TextView tv = new TextView(options.context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.subCalSize);
        int pad = (int) (12 * options.context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad * 2, pad, pad * 2, pad);
        return tv;
    }

    protected WheelView addWheel() {
        WheelView wheel = new WheelView(options.context);
        wheel.setTextSize(options.contentTextSize);
        wheel.setCyclic(options.cyclic);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, -2, 1));
        return wheel;
    }

    protected static WheelAdapter<Object> adapter(List<?> items) {
        return new WheelAdapter<Object>() {
            public int getItemsCount() { return items.size(); }
            public Object getItem(int index) { return items.get(index); }
            public int indexOf(Object o) { return items.indexOf(o); }
        };
    }

    /** Called with the submit button once the panel is closed. */
    protected abstract void onSubmit(View v);

    /**
     * The panel is added to the activity's content view and appears and goes at once; the library
     * attaches it to the window's decor view by default and slides it in and out with an
     * animation.
     */
    public void show() {
        if (isShowing()) return;
        Context c = options.context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        ((ViewGroup) ((Activity) c).findViewById(android.R.id.content)).addView(root, -1, -1);
    }

    public boolean isShowing() { return root.getParent() != null; }

    public void dismiss() {
        if (isShowing()) ((ViewGroup) root.getParent()).removeView(root);
    }
}
