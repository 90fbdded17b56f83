package com.wellebex.library_popup.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A fragment shown over its host as a popup: the subclass gives its view, dismiss() removes it.
 */
public abstract class PopupWindowFragment extends Fragment {

    protected abstract View onCreateView(LayoutInflater inflater, Bundle state);

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return onCreateView(inflater, savedInstanceState);
    }

    public void dismiss() {
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
