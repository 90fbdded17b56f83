/*
 * Shows a bottom-anchored dialog, as wide as the screen, whose ViewPager holds a RaiseCardFragment
 * page and a CommissionShootingFragment page under a TabLayout of custom tab views. onCreateView
 * inflates the layout with no title bar, onViewCreated wires the close button and builds the pages
 * through getKuaiSu, and onStart styles the dialog window and keeps it immersive. Tabs and pager
 * drive each other: selecting a tab moves the pager, and swiping the pager selects the matching
 * tab. Tab styling always greys every tab and then paints the selected one blue (first tab) or
 * orange (any other tab).
 */
package com.wellebex.szwjs.pro.dialog;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.wellebex.module_special.dialog.DialogRaiseCard;
import com.wellebex.szwjs.pro.R;
import com.wellebex.szwjs.pro.adapter.AppFragmentAdapter;
import com.wellebex.szwjs.pro.fragment.CommissionShootingFragment;
import com.wellebex.szwjs.pro.fragment.RaiseCardFragment;
import com.wellebex.szwjs.pro.utils.DataTabLayoutGenerator;

import java.util.ArrayList;
import java.util.List;

public class QuickDialog extends DialogFragment implements View.OnTouchListener {
    private View mView;
    private Window mWindow;

    /**
     * Holds the callback passed to setOnSubmit; its type is the onSubmit interface from
     * DialogRaiseCard, not the one nested in this class.
     */
    private DialogRaiseCard.onSubmit onSubmit;

    /*********快速 start********/
    private TabLayout mTabLayout01;

    private ViewPager mVpContainer01;

    private AppFragmentAdapter mAdapter01;

    /**
     * Index of the tab that getKuaiSu selects at the end; 0 is the first tab, which is already
     * selected, so no tab change happens.
     */
    private int mType01 = 0;

    /**
     * Pages in tab order; recoverItem01 uses its size as the tab count, so pages and tabs must
     * stay one-to-one.
     */
    private List<Fragment> mFragment01 = new ArrayList<>();
    /*********快速 end********/
    private ImageView imgExit;

    private View view;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog's content is set, which is why
        // it happens here and not in onStart.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        mView = inflater.inflate(R.layout.dialog_quick, container);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getDialog() already exists at this point, so the soft-input listener can attach to its
        // window.
        initSoftInputListener();
        mTabLayout01 = mView.findViewById(R.id.tablayout_01);
        mVpContainer01 = mView.findViewById(R.id.vp_container_01);
        imgExit = mView.findViewById(R.id.imgExit);
        imgExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QuickDialog.this.dismiss();
            }
        });
        // Needs mTabLayout01 and mVpContainer01 from the lookups above; calling it earlier would
        // fail on null views.
        getKuaiSu();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set here, not in onCreateView, and read later by the visibility listener below.
        mWindow = getDialog().getWindow();
        mWindow.setBackgroundDrawableResource(android.R.color.transparent);
        mWindow.setWindowAnimations(R.style.BottomDialog02);

        // Hides the navigation bar now; the listener below reapplies the full flag set each time
        // the system changes visibility, for example when the user swipes the bar back into view.
        mWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        mWindow.getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int flag) {
                int uiFlag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
                // IMMERSIVE_STICKY exists only from KitKat on, so older devices fall back to
                // low-profile mode.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    uiFlag |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                } else {
                    uiFlag |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
                }
                mWindow.getDecorView().setSystemUiVisibility(uiFlag);
            }
        });

        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.gravity = Gravity.BOTTOM;
        // Dialog宽度充满整个屏幕
        params.width = getResources().getDisplayMetrics().widthPixels;
        // The edited params take effect only once they are set back on the window.
        mWindow.setAttributes(params);
    }

    public void setOnSubmit(DialogRaiseCard.onSubmit onSubmit) {
        this.onSubmit = onSubmit;
    }

    //关闭键盘代码
    private void initSoftInputListener() {
        // On each touch-down anywhere in the dialog, this hides the keyboard of the focused view;
        // returning false lets the touch go on to normal handling.
        getDialog().getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (getDialog().getCurrentFocus() != null && getDialog().getCurrentFocus().getWindowToken() != null) {
                        // The flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
                        manager.hideSoftInputFromWindow(getDialog().getCurrentFocus().getWindowToken(), 2);
                    }
                }
                return false;
            }
        });
    }

    /****************************快速 start*************************************/

    public void getKuaiSu() {
        // Each call adds a fresh set of tabs to mTabLayout01, so this should run once per created
        // view.
        mFragment01 = new ArrayList<Fragment>();
        mFragment01.add(new RaiseCardFragment());
        mFragment01.add(new CommissionShootingFragment());

        mAdapter01 = new AppFragmentAdapter(getChildFragmentManager(), mFragment01, "");
        mVpContainer01.setAdapter(mAdapter01);
        // A limit equal to the page count (2) keeps both pages alive, so switching tabs does not
        // recreate them.
        mVpContainer01.setOffscreenPageLimit(mFragment01.size());
        mVpContainer01.setCurrentItem(0, false);
        for (int i = 0; i < mFragment01.size(); i++) { // 设置xml中的tab配置,
            // Every custom tab view must contain R.id.tab_content_text, because all the styling
            // code below looks it up.
            mTabLayout01.addTab(mTabLayout01.newTab().setCustomView(DataTabLayoutGenerator.getTabView(getContext(), i)));
        }
        // TabLayout selects the first tab as it is added, before any listener exists, so the first
        // tab gets its selected style by hand; the indicator colour stays at the layout default
        // until another tab is selected.
        chooseFirst01();  //默认点击第一个
        //指示器的监听切换
        mTabLayout01.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Smooth-scrolls the pager; the pager's page listener then selects this same tab,
                // which is already selected, so styling does not run twice.
                mVpContainer01.setCurrentItem(tab.getPosition(), true);
                View view = tab.getCustomView();
                recoverItem01();
                // Any position other than 0 gets the orange style, so a third page would share the
                // second tab's colours.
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
        // Pager-to-tab sync: a swipe selects the tab, and that runs onTabSelected for its styling.
        mVpContainer01.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout01));
        mTabLayout01.getTabAt(mType01).select();

    }

    /**
     * 切换到首页选项卡
     */
    private void chooseFirst01() {
        TabLayout.Tab tabAt = mTabLayout01.getTabAt(0);
        View view = tabAt.getCustomView();
        TextView tab_content_text = view.findViewById(R.id.tab_content_text);
        tab_content_text.setTextColor(Color.parseColor("#1777FF"));
        tab_content_text.setTextSize(16);
        Typeface typeface = Typeface.create(tab_content_text.getTypeface(), Typeface.NORMAL);
        tab_content_text.setTypeface(typeface, Typeface.BOLD);
    }

    private void recoverItem01() {
        // Loops by page count, so getTabAt(i) is non-null only while tabs were added for every
        // page.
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
     * 设置回调
     */
    public interface onSubmit {
        /**
         * Unrelated to the onSubmit field, which uses DialogRaiseCard's interface.
         */
        void onSubmit(boolean isOK);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false so the event is never consumed.
        return false;
    }
}
