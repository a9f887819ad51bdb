/*
 * Shows a fixed "about us" screen. The toolbar becomes the action bar with an up arrow that just
 * finishes the activity. The text view is filled from a formatted string resource. The toolbar and
 * text fields are protected so subclasses that reuse the same layout can set them.
 */
package com.example.hlappyb.main.my.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.example.hlappyb.BaseActivity;
import com.example.hlappyb.MyApplication;
import com.example.hlappyb.R;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 关于我们
 */
@ContentView(R.layout.activity_text)
public class AboutActivity extends BaseActivity {
    @ViewInject(R.id.toolbar)
    protected Toolbar toolbar;
    @ViewInject(R.id.tv_content)
    protected TextView tv_content;

    @Override
    protected void initView() {
        toolbar.setTitle("关于我们");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The about_text resource must hold two format placeholders: the first gets the app name
        // and the second the current version name.
        tv_content.setText(getString(R.string.about_text, getString(R.string.app_name), MyApplication.getVersionName(this)));
    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
