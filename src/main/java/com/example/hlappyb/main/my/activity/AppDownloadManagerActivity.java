/*
 * Lists every download the system DownloadManager reports, one row per download, showing its title
 * and a Chinese status label. The query runs in onResume, so the list is rebuilt each time the
 * screen comes back to the foreground. The empty-state text is shown only when the query yields no
 * rows.
 */
package com.example.hlappyb.main.my.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.example.hlappyb.BaseActivity;
import com.example.hlappyb.R;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 下载管理：系统下载管理器里的下载
 */
@ContentView(R.layout.activity_list_view)
public class AppDownloadManagerActivity extends BaseActivity {
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.listView)
    private ListView listView;
    @ViewInject(R.id.tv_empty)
    private TextView tv_empty;

    @Override
    protected void initView() {
        toolbar.setTitle("下载管理");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each row maps the keys "title" and "status", which must match the from-array given to
        // SimpleAdapter below.
        List<Map<String, String>> rows = new ArrayList<>();
        DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // A Query with no id or status filter returns every download this app's DownloadManager
        // can see.
        Cursor cursor = manager.query(new DownloadManager.Query());
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Map<String, String> row = new HashMap<>();
                row.put("title", cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE)));
                row.put("status", statusText(cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))));
                rows.add(row);
            }
            // The cursor is closed after reading. If the query returned null, rows stays empty and
            // the empty-state view is shown.
            cursor.close();
        }
        tv_empty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        // simple_list_item_2 has two text views: text1 gets the title and text2 gets the status
        // label.
        listView.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"title", "status"}, new int[]{android.R.id.text1, android.R.id.text2}));
    }

    /**
     * Maps a DownloadManager status code to a label. Any code not listed, such as the pending
     * state, falls through to the "waiting" label.
     */
    private String statusText(int status) {
        switch (status) {
            case DownloadManager.STATUS_SUCCESSFUL:
                return "已完成";
            case DownloadManager.STATUS_FAILED:
                return "下载失败";
            case DownloadManager.STATUS_PAUSED:
                return "已暂停";
            case DownloadManager.STATUS_RUNNING:
                return "下载中";
            default:
                return "等待中";
        }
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
