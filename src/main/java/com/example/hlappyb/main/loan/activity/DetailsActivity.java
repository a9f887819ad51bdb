/*
 * Shows a paged product list for the class given by the "id" extra, with the "title" extra on the
 * toolbar. requstData posts class_id, page and product_id for pageNum. MyHandler stores the page
 * count from the reply, clears list when page 1 arrives, appends the new entries, then notifies
 * the adapter. Pull-to-refresh restarts at page 1, and load-more advances pageNum until it reaches
 * pageCount. Tapping an item opens ItemDetailsActivity with that product's id.
 */
package com.example.hlappyb.main.loan.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.example.hlappyb.BaseActivity;
import com.example.hlappyb.MyApplication;
import com.example.hlappyb.R;
import com.example.hlappyb.main.loan.adapter.HomeAdapter;
import com.example.hlappyb.main.loan.bean.HotListBean;
import com.example.hlappyb.net.CallUrls;
import com.example.hlappyb.net.Http;
import com.example.hlappyb.util.RecyclerViewUtil;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 某一类的产品列表
 */
@ContentView(R.layout.activity_list)
public class DetailsActivity extends BaseActivity {
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.recyclerView)
    private LRecyclerView lRecyclerView;
    /**
     * Shared by reference with HomeAdapter, so changes made here show up after
     * notifyDataSetChanged.
     */
    private List<HotListBean.DataBean.ListBean> list = new ArrayList<>();
    private HomeAdapter homeAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private Handler handler = new MyHandler(this);
    private String id;
    /**
     * Page sent with the next request; starts at 1 and is reset to 1 by refresh.
     */
    private int pageNum = 1;
    /**
     * Total pages from the last reply. It stays 1 until a reply arrives, so load-more stops after
     * the first page if none has come.
     */
    private int pageCount = 1;

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        toolbar.setTitle(getIntent().getStringExtra("title"));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        homeAdapter = new HomeAdapter(this, list);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(homeAdapter);
        lRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        lRecyclerView.setAdapter(lRecyclerViewAdapter);
        RecyclerViewUtil.setStyle(lRecyclerView);
        requstData();
    }

    private void requstData() {
        Map<String, Object> map = new HashMap<>();
        map.put("class_id", id);
        map.put("page", String.valueOf(pageNum));
        map.put("product_id", MyApplication.getAppPackageID());
        // The sign lists the same keys and values as the map, in the same order, followed by
        // Http.getServce for the list service; any change to the parameters must be made here too.
        map.put("sign", Http.md5_encrypt("class_id" + id + "page" + pageNum + "product_id" + MyApplication.getAppPackageID() + Http.getServce("Prod.gethotList")));
        Http.post(this, CallUrls.HOTLIST, map, handler, HotListBean.class, 1);
    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent it = new Intent(DetailsActivity.this, ItemDetailsActivity.class);
                it.putExtra("id", list.get(position).getId());
                startActivity(it);
            }
        });
        lRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                requstData();
            }
        });
        lRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: with pageCount 3, two loads request pages 2 and 3, and the next load
                // sets no-more instead of sending.
                if (pageNum < pageCount) {
                    pageNum++;
                    requstData();
                } else {
                    lRecyclerView.setNoMore(true);
                }
            }
        });
    }

    private static class MyHandler extends Handler {
        private WeakReference<DetailsActivity> weakReference;

        public MyHandler(DetailsActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            DetailsActivity activity = weakReference.get();
            if (activity == null || msg.obj == null) {
                return;
            }
            HotListBean bean = (HotListBean) msg.obj;
            // A reply with ret other than 200 only shows its msg and leaves the list as it was.
            if (bean.getRet() != 200) {
                activity.Toast(bean.getMsg());
                return;
            }
            // total from the reply becomes the page count that load-more compares against.
            activity.pageCount = bean.getData().getTotal();
            // Page 1 replaces the list and clears the no-more flag, so refreshing after reaching
            // the end allows loading again.
            if (activity.pageNum == 1) {
                activity.list.clear();
                activity.lRecyclerView.setNoMore(false);
            }
            activity.list.addAll(bean.getData().getList());
            activity.lRecyclerView.refreshComplete(1);
            activity.homeAdapter.notifyDataSetChanged();
        }
    }
}
