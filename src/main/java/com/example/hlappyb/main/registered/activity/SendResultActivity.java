/*
 * Shows the result of a loan application, with a paged product list below it. On start it sends
 * two signed POST requests through Http.post: one checks whether the current member has applied,
 * and one fetches page 1 of the hot list. They are tagged with codes 1 and 2, the values MyHandler
 * switches on. The handler fills the status title and text from the apply record, and it adds each
 * list page to the shared list that HomeAdapter displays. The refresh and load-more listeners
 * share pageNum and pageCount with the handler, which uses them to decide whether to replace or
 * extend the list.
 */
package com.example.hlappyb.main.registered.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.hlappyb.BaseActivity;
import com.example.hlappyb.MyApplication;
import com.example.hlappyb.R;
import com.example.hlappyb.main.loan.activity.ItemDetailsActivity;
import com.example.hlappyb.main.loan.adapter.HomeAdapter;
import com.example.hlappyb.main.loan.bean.HotListBean;
import com.example.hlappyb.main.registered.bean.CheckIfApplyBean;
import com.example.hlappyb.net.CallUrls;
import com.example.hlappyb.net.Http;
import com.example.hlappyb.util.RecyclerViewUtil;
import com.example.hlappyb.util.config.SystemParams;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_send_result)
public class SendResultActivity extends BaseActivity {
    @ViewInject(R.id.image)
    private ImageView image;
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.texts)
    private TextView texts;
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.recyclerView)
    private LRecyclerView lRecyclerView;
    private HomeAdapter homeAdapter;
    /**
     * Backing list owned by this activity and given to HomeAdapter by reference, so the handler
     * changes it in place and then only notifies the adapter.
     */
    private List<HotListBean.DataBean.ListBean> list = new ArrayList<>();
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Created in the field initializer with a weak reference to this activity, so responses that
     * arrive after the activity is gone are dropped instead of touching its views.
     */
    private Handler handler = new MyHandler(this);
    /**
     * Apply creation time in seconds, since the handler multiplies it by 1000 to compare it with
     * System.currentTimeMillis. It stays 0 when the response carries no string time.
     */
    private long createTime = 0l;
    private boolean isSend = false;
    /**
     * Page number of the next hot-list request. Pull-to-refresh resets it to 1, and a page-1
     * response clears the list.
     */
    private int pageNum = 1;
    /**
     * Total reported by the server, compared with pageNum to stop load-more. Starting at 1 means
     * no extra page is requested before the first response.
     */
    private int pageCount = 1;

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // HomeAdapter is wrapped in LRecyclerViewAdapter, and the wrapper is what the recycler
        // view and the item click listener use.
        homeAdapter = new HomeAdapter(this, list);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(homeAdapter);
        lRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        lRecyclerView.setAdapter(lRecyclerViewAdapter);
        RecyclerViewUtil.setStyle(lRecyclerView);
        // Both requests go out together, and their responses may arrive in either order because
        // each updates a separate part of the screen.
        requstData();
        requstData2();
    }

    private void requstData2() {
        Map<String, Object> map = new HashMap<>();
        map.put("product_id", MyApplication.getAppPackageID());
        // The sign is the page and product_id pairs followed by the service string for
        // Prod.gethotList, passed through Http.md5_encrypt. The same values are also sent as
        // parameters, so the sign and the parameters must change together.
        map.put("sign",Http.md5_encrypt("page"+pageNum+"product_id"+MyApplication.getAppPackageID()+Http.getServce("Prod.gethotList")));
        map.put("page", String.valueOf(pageNum));
        Http.post(this, CallUrls.HOTLIST, map, handler, HotListBean.class, 2);
    }

    //判断是否提交申请
    private void requstData() {
        Map<String, Object> map = new HashMap<>();
        // Falls back to "0" when no userID is stored, and the same value goes into the sign so the
        // two match.
        map.put("member_id", SystemParams.getInstance().getString("userID", "0"));
        String s = Http.md5_encrypt("member_id" + SystemParams.getInstance().getString("userID", "0") + Http.getServce("Apply.checkifapply"));
        map.put("sign", s);
        Http.post(this, CallUrls.CHECK_IF_APPLY, map, handler, CheckIfApplyBean.class, 1);
    }

    @Override
    protected void initListener() {
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent it = new Intent(SendResultActivity.this, ItemDetailsActivity.class);
                // position is used directly as an index into list, which lines up with the rows
                // because the adapter shows this same list.
                it.putExtra("id", list.get(position).getId());
                it.putExtra("title", list.get(position).getName());
                startActivity(it);

            }
        });

        //下拉刷新
        lRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                requstData2();

            }
        });

        lRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: with pageCount 3, scrolling requests pages 2 and 3. At pageNum 3 the
                // check fails, and the view is marked as having no more data.
                if (pageNum < pageCount) {
                    pageNum++;
                    requstData2();
                } else {
                    lRecyclerView.setNoMore(true);
                }
            }
        });
    }


    private static class MyHandler extends Handler {

        private WeakReference<Activity> weakReference = null;

        public MyHandler(Activity activity) {
            weakReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The cast holds because the only constructor call passes a SendResultActivity.
            SendResultActivity activity = (SendResultActivity) weakReference.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    if (msg != null && msg.obj != null) {
                        CheckIfApplyBean baseData = (CheckIfApplyBean) msg.obj;
                        if (baseData.getData() != null) {

                            // Only a String create_time is parsed, and Long.valueOf throws
                            // NumberFormatException on a non-numeric one. Any other type leaves
                            // createTime as it was, 0 on first use, which puts the deadline below
                            // in the past and shows the failure text.
                            if (!TextUtils.isEmpty(String.valueOf(baseData.getData().getCreate_time())) && baseData.getData().getCreate_time() instanceof String){
                                activity.createTime = Long.valueOf((String) baseData.getData().getCreate_time());
                            }
                            // The deadline is three minutes after creation, in milliseconds: a
                            // create_time of "1000" gives (1000 + 180) * 1000 = 1,180,000.
                            long oldTime = (activity.createTime + 60*3L) * 1000;
                            long newTime = System.currentTimeMillis();
                            //提交超过3分钟则视为审核失败
                            if(newTime > oldTime){
                                activity.isSend = true;
                                activity.title.setText("审核失败");
                                activity.texts.setText("抱歉，您的借款申请未通过审核!" + "建议您尝试以下借款渠道，可大幅提升借款成功率！");
                            }else {
                                activity.title.setText("提交成功！");
                                activity.texts.setText("您的借款申请已提交审核，" + "建议您同时尝试多种借款渠道，可大幅提升借款成功率！");
                            }
                        }
                    }
                    break;

                // 热门列表
                case 2:
                    if (msg != null && msg.obj != null) {
                        HotListBean baseData = (HotListBean) msg.obj;
                        // pageCount takes whatever getTotal returns, and the load-more check
                        // treats it as a page count.
                        activity.pageCount = baseData.getData().getTotal();
                        // A page-1 response comes from the first load or a refresh, so the old
                        // items are replaced. Load-more is also re-enabled after any earlier
                        // setNoMore(true).
                        if (activity.pageNum == 1) {
                            activity.list.clear();
                            activity.lRecyclerView.setNoMore(false);
                        }
                        activity.list.addAll(baseData.getData().getList());
                        // Ends the refresh or load-more indicator, then notifies the adapter of
                        // the added rows.
                        activity.lRecyclerView.refreshComplete(1);
                        activity.homeAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }
}
