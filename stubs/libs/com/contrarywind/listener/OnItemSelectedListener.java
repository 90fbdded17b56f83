// Stand-in for Android-PickerView's WheelView (not served here); written from this app's calls.
package com.contrarywind.listener;

/** Told the new index when the user scrolls or taps a WheelView to another item. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
