/*
 * Reuses AboutActivity's layout, fields and back-arrow listener, and overrides only initView to
 * set its own title and show the common-problems string unformatted.
 */
package com.example.hlappyb.main.my.activity;

import com.example.hlappyb.R;

import org.xutils.view.annotation.ContentView;

/**
 * 常见问题
 */
@ContentView(R.layout.activity_text)
public class CommonProblemActivity extends AboutActivity {

    @Override
    protected void initView() {
        toolbar.setTitle("常见问题");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tv_content.setText(R.string.common_problem_text);
    }
}
