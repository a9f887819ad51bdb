/*
 * Shows a pull-to-refresh list built from one home-data response, plus four header shortcuts that
 * open DetailsActivity. requestData posts the request with handler. MyHandler.handleMessage puts
 * the parsed NewHomeBean into dataList, which WealthAdapter also holds, and then refreshes the
 * wrapper adapter. Each shortcut reads a fixed index of the first response's product-class list.
 * When that response's is_start is 1, a scroll listener cross-fades ll_header in and the adapter's
 * type view out over the first height pixels of scrolling.
 */
package com.example.hlappyb.main.cfd.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.example.hlappyb.BaseFragment;
import com.example.hlappyb.MyApplication;
import com.example.hlappyb.R;
import com.example.hlappyb.main.cfd.adapter.WealthAdapter;
import com.example.hlappyb.main.cfd.bean.NewHomeBean;
import com.example.hlappyb.main.loan.activity.DetailsActivity;
import com.example.hlappyb.net.CallUrls;
import com.example.hlappyb.net.Http;
import com.example.hlappyb.util.RecyclerViewUtil;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.tuyenmonkey.mkloader.MKLoader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WealthFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Shortcut views mapped in onClick to product-class list indexes: ll_zx to 0, ll_js to 1,
     * ll_de to 2, ll_xy to 3.
     */
    private LinearLayout ll_js, ll_de, ll_zx, ll_xy;
    private LRecyclerView lRecyclerView;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private WealthAdapter adapter;
    private NewHomeBean.DataBean list;
    public LinearLayout ll_header;
    private View empty_view;
    private MKLoader mkloader_image;
    /**
     * The same list instance is given to WealthAdapter, so changing it and calling
     * notifyDataSetChanged on the wrapper updates the rows.
     */
    private List<NewHomeBean> dataList = new ArrayList<>();
    private Handler handler = new MyHandler(this);

    /**
     * Scroll distance over which the cross-fade runs: the type view's height minus 140, measured
     * once on the first scroll event.
     */
    public int height = 0;
    /**
     * Running sum of vertical scroll deltas, reset to 0 whenever the list cannot scroll further
     * up.
     */
    private int overallYScroll = 0;
    private int scrollY = 0;
    /**
     * Stays 1 until the first scroll event has measured height, then becomes 2 for good.
     */
    private int times = 1;
    /**
     * Only ever set to 1 here, so each response replaces dataList instead of appending.
     */
    private int pageNum = 1;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_wealth;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on initView having already assigned mkloader_image; the handler hides it once a
        // response arrives.
        mkloader_image.setVisibility(View.VISIBLE);
        requestData();
    }

    @Override
    protected void initView(View view) {
        ll_header = view.findViewById(R.id.ll_header);
        ll_zx = view.findViewById(R.id.ll_zx);
        ll_js = view.findViewById(R.id.ll_js);
        ll_de = view.findViewById(R.id.ll_de);
        ll_xy = view.findViewById(R.id.ll_xy);
        ll_js.setOnClickListener(this);
        ll_de.setOnClickListener(this);
        ll_zx.setOnClickListener(this);
        ll_xy.setOnClickListener(this);
        empty_view = view.findViewById(R.id.empty_view);
        mkloader_image = (MKLoader) view.findViewById(R.id.mkloader_image);
        lRecyclerView = (LRecyclerView) view.findViewById(R.id.lrecyclerview);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        lRecyclerView.setLayoutManager(manager);
        adapter = new WealthAdapter(getActivity(), dataList);
        // Rows come from WealthAdapter wrapped in LRecyclerViewAdapter, so change notifications go
        // to the wrapper.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        lRecyclerView.setAdapter(lRecyclerViewAdapter);
        RecyclerViewUtil.setStyle(lRecyclerView);
        lRecyclerView.setPullRefreshEnabled(true);
        // With load-more off, pull-to-refresh is the only thing that calls requestData after the
        // first load.
        lRecyclerView.setLoadMoreEnabled(false);
        lRecyclerView.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Resetting to 1 makes the handler clear dataList before adding the new response.
                pageNum = 1;
                requestData();
            }
        });
    }

    /**
     * 加载数据
     */
    private void requestData() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("product_id", MyApplication.getAppPackageID());
        map.put("sign", "asd");
        // The 1 passed here matches case 1 in MyHandler.handleMessage, which casts msg.obj to
        // NewHomeBean.
        Http.post(getActivity(), CallUrls.NEWHOME, map, handler, NewHomeBean.class, 1);
    }

    @Override
    public void onClick(View v) {
        // Nothing to open until the home data has arrived
        if (dataList.isEmpty()) {
            return;
        }
        // Each branch reads a fixed index of the first response's product-class list, so ll_xy
        // needs at least four entries. An id that matches no case starts DetailsActivity with no
        // extras.
        Intent intent = new Intent(getActivity(), DetailsActivity.class);
        switch (v.getId()) {
            case R.id.ll_zx:
                intent.putExtra("id", dataList.get(0).getData().getProd_class().getList().get(0).getId());
                intent.putExtra("title", dataList.get(0).getData().getProd_class().getList().get(0).getName());
                break;
            case R.id.ll_js:
                intent.putExtra("id", dataList.get(0).getData().getProd_class().getList().get(1).getId());
                intent.putExtra("title", dataList.get(0).getData().getProd_class().getList().get(1).getName());
                break;
            case R.id.ll_de:
                intent.putExtra("id", dataList.get(0).getData().getProd_class().getList().get(2).getId());
                intent.putExtra("title", dataList.get(0).getData().getProd_class().getList().get(2).getName());
                break;
            case R.id.ll_xy:
                intent.putExtra("id", dataList.get(0).getData().getProd_class().getList().get(3).getId());
                intent.putExtra("title", dataList.get(0).getData().getProd_class().getList().get(3).getName());
                break;
        }
        startActivity(intent);
    }

    /**
     * Holds the fragment through a WeakReference and reads it back on each message before touching
     * its views.
     */
    private class MyHandler extends Handler {
        private WeakReference<Fragment> weakReference = null;

        public MyHandler(Fragment fragment) {
            weakReference = new WeakReference<Fragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final WealthFragment wealthFragment = (WealthFragment) weakReference.get();
            switch (msg.what) {
                case 1:
                    if (msg != null && msg.obj != null) {
                        // Hides the loader shown in onViewCreated.
                        wealthFragment.mkloader_image.setVisibility(View.GONE);
                        NewHomeBean baseData = (NewHomeBean) msg.obj;
                        // On a refresh, the old response is dropped so dataList holds only the
                        // newest one.
                        if (pageNum == 1){
                            dataList.clear();
                        }
                        dataList.add(baseData);
                        // Ends the pull-to-refresh indicator started by the gesture.
                        wealthFragment.lRecyclerView.refreshComplete(1);
                        wealthFragment.lRecyclerViewAdapter.notifyDataSetChanged();
                        // The header cross-fade is wired only when the first response's is_start
                        // equals 1, once: a refresh replaces the earlier listener.
                        if (dataList.size() != 0 && dataList.get(0).getData().getProd_class().getIs_start() == 1) {
                            lRecyclerView.clearOnScrollListeners();
                            lRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                @Override
                                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                    super.onScrollStateChanged(recyclerView, newState);
                                }

                                @Override
                                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                    super.onScrolled(recyclerView, dx, dy);
                                    // At the very top, the accumulated offset is reset so rounding
                                    // drift in summed deltas cannot leave the header partly
                                    // visible.
                                    if (!lRecyclerView.canScrollVertically(-1)) {
                                        scrollY = 0;
                                        overallYScroll = 0;
                                    }
                                    // Height is read on the first scroll, when the type view has
                                    // been laid out. For example, a 440 px view gives height 300.
                                    // If getTypeView is null then, height stays 0 and is never
                                    // retried, so only the first and last branches below can run.
                                    if (times == 1) {
                                        if (adapter.getTypeView() != null)
                                            height = adapter.getTypeView().getHeight() - 140;
                                        times = 2;
                                    }
                                    scrollY = dy;
                                    // Example: deltas of 40 then 60 give an offset of 100.
                                    overallYScroll = overallYScroll + scrollY;
                                    if (overallYScroll <= 0) {
                                        // At or above the top, the header is fully hidden and the
                                        // type view is fully opaque.
                                        ll_header.setAlpha(0);
                                        adapter.getTypeView().setAlpha(1);
                                    } else if (overallYScroll > 0 && overallYScroll <= height) {
                                        // The middle branch needs 0 < overallYScroll <= height, so
                                        // height is positive here and the division is defined. For
                                        // example, an offset of 150 with height 300 gives scale
                                        // 0.5, so both views are at half alpha.
                                        float scale = (float) overallYScroll / height;
                                        ll_header.setAlpha(scale);
                                        adapter.getTypeView().setAlpha(1 - scale);
                                    } else {
                                        // Past height, the header is fully opaque and the type
                                        // view is fully hidden.
                                        ll_header.setAlpha(1);
                                        adapter.getTypeView().setAlpha(0);
                                    }
                                }
                            });
                        }
                    }
            }
        }
    }
}
