/*
 * Logs in with a phone number and an SMS code. Tapping the get-code text posts the phone to the
 * send-code endpoint with what 1. Tapping send posts phone, code and the app's product id to the
 * login endpoint with what 2. Both replies reach the static MyHandler, which shows the server
 * message as a toast in either case. Only a successful login (what 2 with ret 200) stores the
 * phone and the returned member id in SystemParams and finishes the activity.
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
import com.example.hlappyb.MyApplication;
import com.example.hlappyb.R;
import com.example.hlappyb.main.my.bean.LoginBean;
import com.example.hlappyb.net.CallUrls;
import com.example.hlappyb.net.Http;
import com.example.hlappyb.util.config.SystemParams;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 手机号 + 短信验证码登录
 */
@ContentView(R.layout.activity_login)
public class LoginActivity extends BaseActivity {
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.et_phone)
    private EditText et_phone;
    @ViewInject(R.id.et_code)
    private EditText et_code;
    @ViewInject(R.id.tv_get_code)
    private TextView tv_get_code;
    @ViewInject(R.id.send)
    private TextView send;
    private Handler handler = new MyHandler(this);
    /**
     * The phone number from the last login submission. It is set before the request is sent, so
     * MyHandler can read it when the reply arrives.
     */
    private String phone;

    @Override
    protected void initView() {
        toolbar.setTitle("登录");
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
        tv_get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNum = et_phone.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNum)) {
                    Toast("请输入手机号");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("phone", phoneNum);
                // The signature is MD5 of "phone" + number + the service string. It must list
                // exactly the fields put in the map.
                map.put("sign", Http.md5_encrypt("phone" + phoneNum + Http.getServce("User.sendCode")));
                // The reply is parsed as plain BaseData2, tagged what 1. The handler only shows
                // its message.
                Http.post(LoginActivity.this, CallUrls.SEND_CODE, map, handler, BaseData2.class, 1);
            }
        });
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNum = et_phone.getText().toString().trim();
                String code = et_code.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNum)) {
                    Toast("请输入手机号");
                } else if (TextUtils.isEmpty(code)) {
                    Toast("请输入验证码");
                } else {
                    // Saved here instead of being re-read in the handler, because the user could
                    // edit the field while the request is in flight.
                    phone = phoneNum;
                    Map<String, Object> map = new HashMap<>();
                    map.put("code", code);
                    map.put("phone", phoneNum);
                    map.put("product_id", MyApplication.getAppPackageID());
                    // The signed pairs run code, phone, product_id in alphabetical key order,
                    // matching the map's contents, followed by the login service string.
                    map.put("sign", Http.md5_encrypt("code" + code + "phone" + phoneNum + "product_id" + MyApplication.getAppPackageID() + Http.getServce("User.login")));
                    // Parsed as LoginBean so the handler can read the member id. what 2 tells this
                    // reply apart from the send-code reply.
                    Http.post(LoginActivity.this, CallUrls.LOGIN, map, handler, LoginBean.class, 2);
                }
            }
        });
    }

    /**
     * A static nested class with a weak reference, so a late reply cannot keep a finished activity
     * alive.
     */
    private static class MyHandler extends Handler {
        private WeakReference<LoginActivity> weakReference;

        public MyHandler(LoginActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            LoginActivity activity = weakReference.get();
            if (activity == null || msg.obj == null) {
                return;
            }
            BaseData2 data = (BaseData2) msg.obj;
            activity.Toast(data.getMsg());
            // The cast to LoginBean is valid only for what 2, because the send-code reply was
            // parsed as BaseData2. Checking what first keeps a code reply from failing the cast.
            if (msg.what == 2 && data.getRet() == 200) {
                SystemParams.getInstance().setUserInfo(activity.phone, ((LoginBean) data).getData().getMember_id());
                activity.finish();
            }
        }
    }
}
