/*
 * Shows the same two-page quick panel (RaiseCardFragment and CommissionShootingFragment behind a
 * TabLayout) as a popup fragment, with a close button that dismisses it. While the view exists, it
 * switches the host activity's window to immersive mode with the navigation bar hidden.
 * onViewCreated saves the activity's previous system UI flags before changing them, and
 * onDestroyView puts them back. getKuaiSu builds the pager and tabs and keeps them in sync both
 * ways, greying all tabs and colouring the selected one. A static HideKeyboard helper closes the
 * soft keyboard for any view.
 */
package com.wellebex.szwjs.pro.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.wellebex.library_popup.app.PopupWindowFragment;
import com.wellebex.module_special.dialog.DialogRaiseCard;
import com.wellebex.szwjs.pro.R;
import com.wellebex.szwjs.pro.adapter.AppFragmentAdapter;
import com.wellebex.szwjs.pro.fragment.CommissionShootingFragment;
import com.wellebex.szwjs.pro.fragment.RaiseCardFragment;
import com.wellebex.szwjs.pro.utils.DataTabLayoutGenerator;

import java.util.ArrayList;
import java.util.List;

public class QuickPopupDialog extends PopupWindowFragment implements View.OnTouchListener {
    private View mView;
    private Window mWindow;
    /**
     * Activity flags saved in onViewCreated and written back in onDestroyView.
     */
    private int mPrevSystemUiVisibility;

    private DialogRaiseCard.onSubmit onSubmit;

    /*********快速 start********/
    private TabLayout mTabLayout01;

    private ViewPager mVpContainer01;

    private AppFragmentAdapter mAdapter01;

    private int mType01 = 0;

    private List<Fragment> mFragment01 = new ArrayList<>();
    /*********快速 end********/
    private ImageView imgExit;

    private View view;


    @Override
    protected View onCreateView(LayoutInflater inflater, Bundle state) {
        // With a null root, the layout's root layout_ attributes are not resolved against a
        // parent, and the view is returned unattached.
        mView = inflater.inflate(R.layout.dialog_quick, null);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This changes the host activity's window, not the popup's. The prior flags are restored
        // in onDestroyView.
        Window window = getActivity().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Must be read before the assignment below overwrites the flags; otherwise there is
        // nothing left to restore.
        mPrevSystemUiVisibility = layoutParams.systemUiVisibility;
        // A non-null mWindow marks that a restore is still pending.
        mWindow = window;
        // Replaces every prior flag rather than adding to them; the non-sticky IMMERSIVE mode lets
        // the bar stay visible after the user swipes it back.
        layoutParams.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        window.setAttributes(layoutParams);
        mTabLayout01 = mView.findViewById(R.id.tablayout_01);
        mVpContainer01 = mView.findViewById(R.id.vp_container_01);
        imgExit = mView.findViewById(R.id.imgExit);
        imgExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QuickPopupDialog.this.dismiss();
            }
        });
        getKuaiSu();
    }

    public void setOnSubmit(DialogRaiseCard.onSubmit onSubmit) {
        this.onSubmit = onSubmit;
    }

    @Override
    public void onDestroyView() {
        // The null check plus the reset below make the restore run at most once per change.
        if (mWindow != null) {
            WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
            layoutParams.systemUiVisibility = mPrevSystemUiVisibility;
            mWindow.setAttributes(layoutParams);
            mWindow = null;
        }
        // The flags are restored before the parent's teardown.
        super.onDestroyView();
    }

    //关闭键盘代码
    private void initSoftInputListener() {

        // Registers on the activity's decor view rather than the popup's, so it replaces any touch
        // listener already set there and sees every touch in the activity.
        getActivity().getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus().getWindowToken() != null) {
                        // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS; both focus and token are
                        // checked because either can be null.
                        manager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 2);
                    }
                }
                return false;
            }
        });
    }

    /****************************快速 start*************************************/

    public void getKuaiSu() {
        // A new list each time, while tabs are added to the existing TabLayout, so a second call
        // would double the tab count.
        mFragment01 = new ArrayList<Fragment>();
        mFragment01.add(new RaiseCardFragment());
        mFragment01.add(new CommissionShootingFragment());

        mAdapter01 = new AppFragmentAdapter(getChildFragmentManager(), mFragment01, "");
        mVpContainer01.setAdapter(mAdapter01);
        // Keeps both pages (limit 2) in memory, so page state survives tab switches.
        mVpContainer01.setOffscreenPageLimit(mFragment01.size());
        mVpContainer01.setCurrentItem(0, false);
        for (int i = 0; i < mFragment01.size(); i++) { // 设置xml中的tab配置,
            mTabLayout01.addTab(mTabLayout01.newTab().setCustomView(DataTabLayoutGenerator.getTabView(getContext(), i)));
        }
        // Needed because TabLayout auto-selects the first added tab before the listener below
        // exists.
        chooseFirst01();  //默认点击第一个
        //指示器的监听切换
        mTabLayout01.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                mVpContainer01.setCurrentItem(tab.getPosition(), true);
                View view = tab.getCustomView();
                // Greys every tab first, so only the tab being selected ends up coloured.
                recoverItem01();
                // Blue for position 0, orange for every other position.
                if (tab.getPosition() == 0) {//第一个Tab设置样式
                    TextView tab_content_text = view.findViewById(R.id.tab_content_text);
                    tab_content_text.setTextColor(Color.parseColor("#1777FF"));
                    tab_content_text.setTextSize(16);
                    Typeface typeface = Typeface.create(tab_content_text.getTypeface(), Typeface.NORMAL);
                    tab_content_text.setTypeface(typeface, Typeface.BOLD);
                    mTabLayout01.setSelectedTabIndicatorColor(Color.parseColor("#1777FF"));
                } else {//第二个Tab设置样式
                    TextView tab_content_text = view.findViewById(R.id.tab_content_text);
                    tab_content_text.setTextColor(Color.parseColor("#FFB534"));
                    tab_content_text.setTextSize(16);
                    Typeface typeface = Typeface.create(tab_content_text.getTypeface(), Typeface.NORMAL);
                    tab_content_text.setTypeface(typeface, Typeface.BOLD);
                    mTabLayout01.setSelectedTabIndicatorColor(Color.parseColor("#FFB534"));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Swiping the pager selects the matching tab, which then runs the styling listener above.
        mVpContainer01.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout01));
        mTabLayout01.getTabAt(mType01).select();

    }

    /**
     * 切换到首页选项卡
     */
    private void chooseFirst01() {
        // Requires the tabs from getKuaiSu's loop; called before that loop, getTabAt(0) would
        // return null.
        TabLayout.Tab tabAt = mTabLayout01.getTabAt(0);
        View view = tabAt.getCustomView();
        TextView tab_content_text = view.findViewById(R.id.tab_content_text);
        tab_content_text.setTextColor(Color.parseColor("#1777FF"));
        tab_content_text.setTextSize(16);
        Typeface typeface = Typeface.create(tab_content_text.getTypeface(), Typeface.NORMAL);
        tab_content_text.setTypeface(typeface, Typeface.BOLD);
    }

    private void recoverItem01() {
        // Relies on there being as many tabs as pages.
        for (int i = 0; i < mFragment01.size(); i++) {
            TabLayout.Tab tabAt = mTabLayout01.getTabAt(i);
            View view = tabAt.getCustomView();
            TextView tab_content_text = view.findViewById(R.id.tab_content_text);
            tab_content_text.setTextColor(Color.parseColor("#999999"));
            tab_content_text.setTextSize(16);
            Typeface typeface = Typeface.create(tab_content_text.getTypeface(), Typeface.NORMAL);
            tab_content_text.setTypeface(typeface, Typeface.NORMAL);
        }
    }

    /**
     * 关闭键盘事件
     *
     * @param view
     */
    public static void HideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive() is checked first, so the hide call is skipped when no view is connected to
        // the input method.
        if (imm.isActive()) {
            // Flag 0 passes no hide restrictions; the application window token targets the
            // top-level window holding the view.
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Never consumes the event.
        return false;
    }


    /**
     * 设置回调
     */
    public interface onSubmit {
        void onSubmit(boolean isOK);
    }

}
