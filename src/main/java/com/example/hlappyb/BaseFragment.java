/*
 * Base for this app's fragments. onCreateView inflates the layout from getLayoutID, runs initView
 * on it and then initListener, whose default does nothing.
 */
package com.example.hlappyb;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.hlappyb.util.UIUtils;

public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutID(), container, false);
        initView(view);
        initListener();
        return view;
    }

    protected abstract int getLayoutID();

    protected abstract void initView(View view);

    protected void initListener() {
    }

    public void Toast(String msg) {
        UIUtils.showToast(msg);
    }
}
