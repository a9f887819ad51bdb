// Stand-in for the LRecyclerView library (com.github.jdsjlzx), which no registry here serves.
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
