/*
 * Lets the user pick a loan amount with a seek bar and a term of 7, 14 or 21 days, showing the
 * amount and an amount-per-day figure. It also opens the product details page for a product id
 * fetched from the server. initView sets the defaults and sends a signed config request, and
 * MyHandler stores the returned id in productID, which the send button requires before it
 * navigates. The seek bar and radio listeners share money_ and qx_, and each change recomputes the
 * per-day value from both.
 */
package com.example.hlappyb.main.registered.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.hlappyb.BaseFragment;
import com.example.hlappyb.MyApplication;
import com.example.hlappyb.R;
import com.example.hlappyb.main.loan.activity.ItemDetailsActivity;
import com.example.hlappyb.main.registered.bean.BasicConfigBean;
import com.example.hlappyb.net.CallUrls;
import com.example.hlappyb.net.Http;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

//产品展示，product_id
public class RegisteredFragment3 extends BaseFragment {
    private SeekBar seekBar1;
    private RadioButton radio0;
    private RadioButton radio1;
    private RadioButton radio2;
    private TextView myje;
    private TextView hkqx;
    private TextView text2;
    private TextView send;
    /**
     * Empty until a config response with ret 200 arrives, so taps on send before then do nothing.
     */
    private String productID = "";
    /**
     * Holds this fragment through a weak reference, so responses that arrive after it is released
     * are ignored.
     */
    private Handler handler = new MyHandler(this);


    /**
     * Term in days. Only 7, 14 or 21 are ever assigned, so the divisions by it are never by zero.
     */
    private int qx_ = 7;
    private int money_ = 2000;

    @Override
    protected void initView(View view) {
        seekBar1 = (SeekBar) view.findViewById(R.id.seekBar1);
        radio0 = (RadioButton) view.findViewById(R.id.radio0);
        radio1 = (RadioButton) view.findViewById(R.id.radio1);
        radio2 = (RadioButton) view.findViewById(R.id.radio2);
        myje = (TextView) view.findViewById(R.id.myje);
        hkqx = (TextView) view.findViewById(R.id.hkqx);
        text2 = (TextView) view.findViewById(R.id.text2);
        send = (TextView) view.findViewById(R.id.send);
        radio0.setChecked(true);
        setValue(qx_);
        // Progress 20 is 2000 at 100 per step, matching money_. money_ is set directly so both
        // labels start out consistent.
        seekBar1.setProgress(20);
        money_ = 2000;
        text2.setText("￥" + money_ + "元");

        requstData();
    }

    @Override
    protected void initListener() {
        seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Each seek bar step is worth 100: progress 35 gives 3500, and with a 14-day term
                // the per-day label shows 3500 / 14 = 250.
                money_ = i * 100;
                text2.setText("￥" + money_ + "元");
                int my = money_ / qx_;
                myje.setText("￥" + my + "元");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        radio0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                qx_ = 7;
                setValue(qx_);
            }
        });

        radio1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                qx_ = 14;
                setValue(qx_);
            }
        });
        radio2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                qx_ = 21;
                setValue(qx_);
            }
        });

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blocks navigation until the config request has supplied a product id.
                if (!TextUtils.isEmpty(productID)) {
                    Intent it = new Intent(getActivity(), ItemDetailsActivity.class);
                    it.putExtra("id", productID);
                    startActivity(it);
                }
            }
        });
    }

    /**
     * Every caller passes qx_, so the term label and the divisor agree. Integer division
     * truncates, e.g. 2000 over 7 days shows 285.
     */
    private void setValue(int q) {
        hkqx.setText(qx_ + "天");
        int mys = money_ / q;
        myje.setText("￥" + mys + "元");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_certi_fication2;
    }


    private void requstData() {
        Map<String, Object> map = new HashMap<>();
        map.put("product_id", MyApplication.getAppPackageID());
        // The sign is "product_id", the app package id and the service string for
        // Apply.getBasicConfig, passed through Http.md5_encrypt.
        String s = Http.md5_encrypt("product_id" + MyApplication.getAppPackageID() + Http.getServce("Apply.getBasicConfig"));
        map.put("sign", s);
        Http.post(getActivity(), CallUrls.BASIC_CONFIG2, map, handler, BasicConfigBean.class, 1);
    }


    private static class MyHandler extends Handler {

        private WeakReference<Fragment> weakReference = null;

        public MyHandler(Fragment fragment) {
            weakReference = new WeakReference<Fragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            RegisteredFragment3 fragment = (RegisteredFragment3) weakReference.get();
            if (fragment == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    if (msg != null && msg.obj != null) {
                        BasicConfigBean baseData = (BasicConfigBean) msg.obj;
                        // Only a ret of 200 updates productID. Other responses keep the earlier
                        // value, so send does nothing if no request has succeeded.
                        if (baseData.getRet() == 200) {
                            fragment.productID = baseData.getData().getId();
                        }
                    }
                    break;
            }
        }
    }
}
