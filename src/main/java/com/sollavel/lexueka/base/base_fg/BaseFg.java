package com.sollavel.lexueka.base.base_fg;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Base of every page: inflates getLayoutId() into view, binds it (the class's _ViewBinding) and
 * calls initViews; view and context are set before that.
 */
public abstract class BaseFg extends Fragment {

    protected View view;
    protected Context context;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    protected abstract int getLayoutId();

    protected void initViews() {
    }

    /**
     * Pages drawn under the status bar say so; the status bar keeps the theme's colour here.
     */
    protected boolean immersionBar() {
        return false;
    }
}
