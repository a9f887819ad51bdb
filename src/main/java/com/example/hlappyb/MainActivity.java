/*
 * Hosts the three-tab main screen. Each tab tap hides the home and "my" fragments, which are
 * created once and then kept. The loan fragment is instead removed and rebuilt on every switch,
 * chosen from the saved "startData" time. Tab icons and text colours follow the same index. Once
 * the "my" fragment exists, the unread message count is fetched on each resume, and MyHandler
 * writes the result into that fragment.
 */
package com.example.hlappyb;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.hlappyb.main.cfd.fragment.WealthFragment;
import com.example.hlappyb.main.my.bean.MessageBean;
import com.example.hlappyb.main.my.fragment.MyFragment;
import com.example.hlappyb.main.registered.fragment.RegisteredFragment3;
import com.example.hlappyb.main.registered.fragment.ReviewFailureFragment;
import com.example.hlappyb.main.registered.fragment.ReviewFragment;
import com.example.hlappyb.net.CallUrls;
import com.example.hlappyb.net.Http;
import com.example.hlappyb.util.config.SystemParams;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 主页：首页、借款、我的 三个标签
 */
@ContentView(R.layout.activity_main)
public class MainActivity extends BaseActivity {
    @ViewInject(R.id.ll_tab0)
    private View ll_tab0;
    @ViewInject(R.id.ll_tab1)
    private View ll_tab1;
    @ViewInject(R.id.ll_tab2)
    private View ll_tab2;
    @ViewInject(R.id.iv_tab0)
    private ImageView iv_tab0;
    @ViewInject(R.id.iv_tab1)
    private ImageView iv_tab1;
    @ViewInject(R.id.iv_tab2)
    private ImageView iv_tab2;
    @ViewInject(R.id.tv_tab0)
    private TextView tv_tab0;
    @ViewInject(R.id.tv_tab1)
    private TextView tv_tab1;
    @ViewInject(R.id.tv_tab2)
    private TextView tv_tab2;

    /**
     * Created on the first visit to tab 0, then only hidden or shown.
     */
    private WealthFragment wealthFragment;
    /**
     * Set only while tab 1 is showing; every call to initFragments removes it and sets this field
     * back to null.
     */
    private Fragment loanFragment;
    private MyFragment myFragment;
    /**
     * MyHandler keeps only a weak reference, so a pending reply does not keep this activity alive.
     */
    private Handler handler = new MyHandler(this);

    @Override
    protected void initView() {
        initFragments(0);
        setImageAndTextColor(0);
    }

    @Override
    protected void initListener() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any view other than the first two tabs maps to index 2.
                int index = v == ll_tab0 ? 0 : v == ll_tab1 ? 1 : 2;
                initFragments(index);
                setImageAndTextColor(index);
            }
        };
        ll_tab0.setOnClickListener(listener);
        ll_tab1.setOnClickListener(listener);
        ll_tab2.setOnClickListener(listener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // updateMsgState dereferences myFragment when the user is logged out, and the reply has
        // nowhere to go without it, so nothing is requested until tab 2 has been opened once.
        if (myFragment != null) {
            updateMsgState();
        }
    }

    /**
     * 显示第 index 个标签的页面；借款页按申请时间显示：未申请、审核中（3分钟内）、审核失败
     */
    public void initFragments(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (wealthFragment != null) {
            transaction.hide(wealthFragment);
        }
        if (myFragment != null) {
            transaction.hide(myFragment);
        }
        // Rebuilding the loan page on each visit re-runs the elapsed-time check below, so the same
        // tab can move from review to failure between visits.
        if (loanFragment != null) {
            transaction.remove(loanFragment);
            loanFragment = null;
        }
        if (index == 0) {
            if (wealthFragment == null) {
                wealthFragment = new WealthFragment();
                transaction.add(R.id.fl_content, wealthFragment);
            } else {
                transaction.show(wealthFragment);
            }
        } else if (index == 1) {
            String startData = SystemParams.getInstance().getString("startData");
            if (TextUtils.isEmpty(startData)) {
                loanFragment = new RegisteredFragment3();
            } else if (System.currentTimeMillis() - Long.valueOf(startData) < 3 * 60 * 1000L) {
                loanFragment = new ReviewFragment();
            } else {
                loanFragment = new ReviewFailureFragment();
            }
            transaction.add(R.id.fl_content, loanFragment);
        } else {
            if (myFragment == null) {
                myFragment = new MyFragment();
                transaction.add(R.id.fl_content, myFragment);
            } else {
                transaction.show(myFragment);
            }
        }
        // commitAllowingStateLoss lets the switch run even after the activity's state has been
        // saved.
        transaction.commitAllowingStateLoss();
    }

    public void setImageAndTextColor(int index) {
        // Each tab gets its selected icon and colour only when its index matches; the other tabs
        // get the normal pair.
        int selected = ContextCompat.getColor(this, R.color.tab_selected);
        int normal = ContextCompat.getColor(this, R.color.tab_normal);
        iv_tab0.setImageResource(index == 0 ? R.mipmap.tab_home_s : R.mipmap.tab_home_n);
        iv_tab1.setImageResource(index == 1 ? R.mipmap.tab_loan_s : R.mipmap.tab_loan_n);
        iv_tab2.setImageResource(index == 2 ? R.mipmap.tab_my_s : R.mipmap.tab_my_n);
        tv_tab0.setTextColor(index == 0 ? selected : normal);
        tv_tab1.setTextColor(index == 1 ? selected : normal);
        tv_tab2.setTextColor(index == 2 ? selected : normal);
    }

    /**
     * 回到首页
     */
    public void setfragment() {
        initFragments(0);
        setImageAndTextColor(0);
    }

    /**
     * 我的页面的未读消息数
     */
    public void updateMsgState() {
        // A logged-out user sees a zero count and no request is sent.
        if (!SystemParams.getInstance().isLoginiIn()) {
            myFragment.updateMsg("0");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("member_id", SystemParams.getInstance().getString("userID"));
        // The sign is an MD5 of the key, its value and Http.getServce for the unread-count
        // service, so it must change whenever the parameters do.
        map.put("sign", Http.md5_encrypt("member_id" + SystemParams.getInstance().getString("userID") + Http.getServce("Message.unreadNum")));
        Http.post(this, CallUrls.MSG_NUM, map, handler, MessageBean.class, 1);
    }

    private static class MyHandler extends Handler {
        private WeakReference<MainActivity> weakReference;

        public MyHandler(MainActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MainActivity activity = weakReference.get();
            // A reply is dropped if the activity is gone, the message carries no object, or the
            // "my" page has not been created yet.
            if (activity != null && msg.obj != null && activity.myFragment != null) {
                MessageBean bean = (MessageBean) msg.obj;
                // Only ret 200 updates the count; any other reply leaves the previous value shown.
                if (bean.getRet() == 200) {
                    activity.myFragment.updateMsg(String.valueOf(bean.getData().getNum()));
                }
            }
        }
    }
}
