/*
 * Applies the shared list settings to an LRecyclerView: its size may change with content, and both
 * pull-to-refresh and load-more are switched on.
 */
package com.example.hlappyb.util;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

/**
 * 列表统一样式
 */
public class RecyclerViewUtil {

    public static void setStyle(LRecyclerView recyclerView) {
        recyclerView.setHasFixedSize(false);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadMoreEnabled(true);
    }
}
