/*
 * Collects free-text feedback and posts it, together with the stored member id, to the feedback
 * endpoint. The send click checks the input, builds a signed form map and hands it to Http.post.
 * Http.post answers from a background thread by messaging the static MyHandler, which shows the
 * server message as a toast and closes the screen only when ret is 200.
 */
package com.example.hlappyb.main.my.activity;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.hlappyb.BaseActivity;
import com.example.hlappyb.BaseData2;
import com.example.hlappyb.R;
import com.example.hlappyb.net.CallUrls;
import com.example.hlappyb.net.Http;
import com.example.hlappyb.util.config.SystemParams;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈
 */
@ContentView(R.layout.activity_feedback)
public class FeedbackActivity extends BaseActivity {
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.et_content)
    private EditText et_content;
    @ViewInject(R.id.send)
    private TextView send;
    /**
     * Created while the activity is constructed, so it binds to the main thread's looper and
     * handleMessage runs where UI calls are allowed.
     */
    private Handler handler = new MyHandler(this);

    @Override
    protected void initView() {
        toolbar.setTitle("意见反馈");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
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
                String content = et_content.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    Toast("请输入反馈内容");
                    return;
                }
                // When no user id is stored, "0" is sent as the member id.
                String memberId = SystemParams.getInstance().getString("userID", "0");
                Map<String, Object> map = new HashMap<>();
                map.put("content", content);
                map.put("member_id", memberId);
                // The signed string lists each key and value in the same order as the map, then
                // appends the service name and key. For example, content "hi" with id "7" hashes
                // "contenthimember_id7" + getServce("Feedback.add"). Adding a field to the map
                // means adding it here too.
                map.put("sign", Http.md5_encrypt("content" + content + "member_id" + memberId + Http.getServce("Feedback.add")));
                Http.post(FeedbackActivity.this, CallUrls.FEEDBACK, map, handler, BaseData2.class, 1);
            }
        });
    }

    /**
     * A static nested class holding only a weak reference, so a pending reply does not keep a
     * closed activity in memory.
     */
    private static class MyHandler extends Handler {
        private WeakReference<FeedbackActivity> weakReference;

        public MyHandler(FeedbackActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            FeedbackActivity activity = weakReference.get();
            // A null obj means Http.post failed to connect or to parse the reply. A cleared
            // reference means the activity is already gone.
            if (activity == null || msg.obj == null) {
                return;
            }
            BaseData2 data = (BaseData2) msg.obj;
            activity.Toast(data.getMsg());
            // Only ret 200 counts as success. Any other code leaves the screen open with the typed
            // text intact.
            if (data.getRet() == 200) {
                activity.finish();
            }
        }
    }
}
