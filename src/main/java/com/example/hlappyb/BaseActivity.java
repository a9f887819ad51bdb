/*
 * Base for this app's activities. onCreate injects views through xUtils, then calls initView and
 * initListener in that order. Toast shows a message through UIUtils.
 */
package com.example.hlappyb;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.example.hlappyb.util.UIUtils;

import org.xutils.x;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        initView();
        initListener();
    }

    protected abstract void initView();

    protected abstract void initListener();

    public void Toast(String msg) {
        UIUtils.showToast(msg);
    }
}
