// Stand-in for Android-PickerView (not served here); written from this app's calls.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

/** A picker of one list; submit reports the chosen position (nothing when the list is empty). */
public class OptionsPickerView extends BasePickerView {
    private final WheelView wheel;
    private List<?> items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel = addWheel();
    }

    /** The wheel shows this list as it is at the time it draws. */
    public void setPicker(List<?> items) {
        this.items = items;
        wheel.setAdapter(adapter(items));
    }

    public void setSelectOptions(int option1) {
        wheel.setCurrentItem(option1);
    }

    @Override
    protected void onSubmit(View v) {
        if (items != null && !items.isEmpty()) options.optionsListener.onOptionsSelect(wheel.getCurrentItem(), 0, 0, v);
    }
}
