/*
 * Fixes the view-creation order for subclasses: build the view, then set up the UI, then load
 * data; the inflater and container go unused.
 */
package com.calratix.wangzhuan.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = setContentView();
        initUI();
        initData();
        return view;
    }

    public abstract View setContentView();

    public abstract void initUI();

    public abstract void initData();
}
