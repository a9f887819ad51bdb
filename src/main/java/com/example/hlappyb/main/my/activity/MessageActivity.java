/*
 * Shows the logged-in member's review-progress messages. initView both sets up the toolbar and
 * sends the signed list request, so the fetch happens once each time the activity is created.
 * MyHandler receives the reply: on a non-200 ret it shows the server message, otherwise it turns
 * each message into a two-line row and toggles the empty-state text.
 */
package com.example.hlappyb.main.my.activity;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.example.hlappyb.BaseActivity;
import com.example.hlappyb.R;
import com.example.hlappyb.main.my.bean.MessageBean;
import com.example.hlappyb.net.CallUrls;
import com.example.hlappyb.net.Http;
import com.example.hlappyb.util.config.SystemParams;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 审核进度消息
 */
@ContentView(R.layout.activity_list_view)
public class MessageActivity extends BaseActivity {
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.listView)
    private ListView listView;
    @ViewInject(R.id.tv_empty)
    private TextView tv_empty;
    private Handler handler = new MyHandler(this);

    @Override
    protected void initView() {
        toolbar.setTitle("审核进度");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Unlike the feedback screen, no default is passed, so whatever SystemParams returns for a
        // missing id is both sent and signed.
        String memberId = SystemParams.getInstance().getString("userID");
        Map<String, Object> map = new HashMap<>();
        map.put("member_id", memberId);
        // The signature is MD5 of "member_id" + id + the Message.getList service string, matching
        // the single field in the map.
        map.put("sign", Http.md5_encrypt("member_id" + memberId + Http.getServce("Message.getList")));
        Http.post(this, CallUrls.MSG_LIST, map, handler, MessageBean.class, 1);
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

    /**
     * Holds the activity weakly so the request thread's reply cannot keep it alive after it
     * finishes.
     */
    private static class MyHandler extends Handler {
        private WeakReference<MessageActivity> weakReference;

        public MyHandler(MessageActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MessageActivity activity = weakReference.get();
            if (activity == null || msg.obj == null) {
                return;
            }
            MessageBean bean = (MessageBean) msg.obj;
            // A non-200 reply shows its message and leaves the list untouched, so the empty-state
            // view keeps its layout visibility.
            if (bean.getRet() != 200) {
                activity.Toast(bean.getMsg());
                return;
            }
            List<Map<String, String>> rows = new ArrayList<>();
            // The loop expects data and its list to be present. An empty list produces no rows and
            // shows the empty-state text.
            for (MessageBean.DataBean.ListBean item : bean.getData().getList()) {
                Map<String, String> row = new HashMap<>();
                row.put("title", item.getTitle());
                // The second line joins content and time with two spaces; for example, content
                // "Approved" and time "10:30" become "Approved  10:30".
                row.put("content", item.getContent() + "  " + item.getTime());
                rows.add(row);
            }
            // Runs on the main looper, so views can be changed directly. The outer class's private
            // fields are reachable from this nested class.
            activity.tv_empty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
            activity.listView.setAdapter(new SimpleAdapter(activity, rows, android.R.layout.simple_list_item_2,
                    new String[]{"title", "content"}, new int[]{android.R.id.text1, android.R.id.text2}));
        }
    }
}
