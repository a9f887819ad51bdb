/*
 * Reuses AboutActivity's layout, fields and back-arrow listener, and overrides only initView to
 * set its own title and show the cooperation string unformatted.
 */
package com.example.hlappyb.main.my.activity;

import com.example.hlappyb.R;

import org.xutils.view.annotation.ContentView;

/**
 * 商务合作
 */
@ContentView(R.layout.activity_text)
public class CooperationActivity extends AboutActivity {

    @Override
    protected void initView() {
        toolbar.setTitle("商务合作");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tv_content.setText(R.string.cooperation_text);
    }
}
