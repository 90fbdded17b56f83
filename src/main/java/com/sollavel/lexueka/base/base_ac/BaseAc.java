package com.sollavel.lexueka.base.base_ac;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sollavel.lexueka.base.base_utils.MyToast;
import com.sollavel.lexueka.base.impl.IAcView;

import butterknife.ButterKnife;

/**
 * Base of every screen: sets getLayoutId() as the content, binds the views (the class's
 * _ViewBinding), then calls initImmersionBar, initViews and initEvents. With isDoubleClickExit()
 * the back key has to be pressed twice within two seconds to leave.
 */
public abstract class BaseAc extends AppCompatActivity implements IAcView {

    private long mBackPressedAt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        beforeOnCreate();
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initImmersionBar();
        initViews();
        initEvents();
        afterOnCreate();
    }

    protected abstract int getLayoutId();

    @Override
    public void beforeOnCreate() {
    }

    @Override
    public void afterOnCreate() {
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initEvents() {
    }

    /**
     * The status bar keeps the theme's colour; screens that colour it do so themselves.
     */
    @Override
    public void initImmersionBar() {
    }

    public boolean isDoubleClickExit() {
        return false;
    }

    @Override
    public void onBackPressed() {
        if (isDoubleClickExit() && System.currentTimeMillis() - mBackPressedAt > 2000) {
            mBackPressedAt = System.currentTimeMillis();
            MyToast.makeText(this, "再按一次退出");
            return;
        }
        super.onBackPressed();
    }
}
