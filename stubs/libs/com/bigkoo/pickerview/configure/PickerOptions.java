// Stand-in for Android-PickerView (not served here); written from this app's calls.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** What the builders collect for the picker views (text sizes in sp). */
public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsListener;
    public OnTimeSelectListener timeListener;
    public String submitText = "确定", cancelText = "取消";
    public int submitColor = 0xFF057DFF, cancelColor = 0xFF057DFF, titleBgColor = 0xFFF5F5F5, outSideColor = 0x60000000;
    public int contentTextSize = 18, subCalSize = 17;
    public boolean cyclic;
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar startDate, endDate;
}
