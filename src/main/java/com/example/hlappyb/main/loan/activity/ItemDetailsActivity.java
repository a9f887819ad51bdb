/*
 * Shows one product's details. initView posts the "id" extra to the detail service, and MyHandler
 * reads the reply as a DetailBean and fills the name, amount, time, passing, subtitle and image
 * views. The send button opens PersonalInformationActivity for a logged-in user and LoginActivity
 * otherwise.
 */
package com.example.hlappyb.main.loan.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.hlappyb.BaseActivity;
import com.example.hlappyb.BaseData2;
import com.example.hlappyb.R;
import com.example.hlappyb.main.loan.bean.HotListBean;
import com.example.hlappyb.main.my.activity.LoginActivity;
import com.example.hlappyb.main.registered.activity.PersonalInformationActivity;
import com.example.hlappyb.net.CallUrls;
import com.example.hlappyb.net.Http;
import com.example.hlappyb.util.config.SystemParams;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 产品详情
 */
@ContentView(R.layout.activity_item_details)
public class ItemDetailsActivity extends BaseActivity {
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.iv_product)
    private ImageView iv_product;
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.tv_money)
    private TextView tv_money;
    @ViewInject(R.id.tv_time)
    private TextView tv_time;
    @ViewInject(R.id.tv_passing)
    private TextView tv_passing;
    @ViewInject(R.id.tv_subtitle)
    private TextView tv_subtitle;
    @ViewInject(R.id.send)
    private TextView send;
    private Handler handler = new MyHandler(this);

    /**
     * Reply wrapper whose data reuses the product shape of HotListBean's list entries. MyHandler
     * reads the private field directly, which Java allows because both classes are nested in this
     * activity.
     */
    static class DetailBean extends BaseData2 {
        private HotListBean.DataBean.ListBean data;
    }

    @Override
    protected void initView() {
        toolbar.setTitle("产品详情");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String id = getIntent().getStringExtra("id");
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The sign joins "id", its value and Http.getServce for the detail service before MD5, so
        // it must match the id sent in the map.
        map.put("sign", Http.md5_encrypt("id" + id + Http.getServce("Prod.getDetail")));
        Http.post(this, CallUrls.PROD_DETAIL, map, handler, DetailBean.class, 1);
    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login state is checked on every tap, so after logging in and returning, the next
                // tap goes straight to PersonalInformationActivity.
                if (SystemParams.getInstance().isLoginiIn()) {
                    startActivity(new Intent(ItemDetailsActivity.this, PersonalInformationActivity.class));
                } else {
                    startActivity(new Intent(ItemDetailsActivity.this, LoginActivity.class));
                }
            }
        });
    }

    private static class MyHandler extends Handler {
        private WeakReference<ItemDetailsActivity> weakReference;

        public MyHandler(ItemDetailsActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ItemDetailsActivity activity = weakReference.get();
            // A reply is ignored if the activity has been collected or the message carries no
            // object.
            if (activity == null || msg.obj == null) {
                return;
            }
            DetailBean bean = (DetailBean) msg.obj;
            // Any ret other than 200 shows the reply's msg and leaves the views untouched.
            if (bean.getRet() != 200) {
                activity.Toast(bean.getMsg());
                return;
            }
            HotListBean.DataBean.ListBean data = bean.data;
            activity.tv_name.setText(data.getName());
            activity.tv_money.setText(data.getMoney());
            // Only the time gets a fixed label prefix; the other fields are shown as received.
            activity.tv_time.setText("最快放款：" + data.getTime());
            activity.tv_passing.setText(data.getPassing());
            activity.tv_subtitle.setText(data.getSubTitle());
            // Glide.with(activity) ties the image request to this activity's lifecycle.
            Glide.with(activity).load(data.getProductImage()).into(activity.iv_product);
        }
    }
}
