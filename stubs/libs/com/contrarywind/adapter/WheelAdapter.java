// Stand-in for Android-PickerView's WheelView (not served here); written from this app's calls.
package com.contrarywind.adapter;

/** The items of a WheelView; each shows as String.valueOf(getItem(i)). */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
