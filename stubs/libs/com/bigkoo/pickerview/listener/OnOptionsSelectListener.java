// Stand-in for Android-PickerView (not served here); written from this app's calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Told the chosen positions when the user confirms an options picker. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
