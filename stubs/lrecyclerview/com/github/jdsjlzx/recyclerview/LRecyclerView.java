// Stand-in for the LRecyclerView library (com.github.jdsjlzx), which no registry here serves:
// a RecyclerView whose pull down at the top refreshes and whose end loads more.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public class LRecyclerView extends RecyclerView {
    private static final float PULL_DISTANCE = 150;
    private boolean pullRefreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean noMore = false;
    private boolean busy = false;
    private float downY = -1;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    public LRecyclerView(Context context) {
        super(context);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void refreshComplete(int pageSize) {
        busy = false;
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        busy = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        } else if (e.getAction() == MotionEvent.ACTION_UP && downY >= 0) {
            // Refresh fires only on release after a drag of more than 150 pixels while already at
            // the top, with no header drawn; the library instead shows a pull-to-refresh header as
            // the list is dragged.
            if (pullRefreshEnabled && !busy && refreshListener != null
                    && !canScrollVertically(-1) && e.getY() - downY > PULL_DISTANCE) {
                busy = true;
                refreshListener.onRefresh();
            }
            downY = -1;
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && loadMoreEnabled && !noMore && !busy && loadMoreListener != null
                && !canScrollVertically(1)) {
            busy = true;
            loadMoreListener.onLoadMore();
        }
    }
}
