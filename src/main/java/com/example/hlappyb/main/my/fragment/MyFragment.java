/*
 * Drives the "my" tab: an account header, an unread-message badge, links to help, feedback, about,
 * cooperation, download and message screens, a logout flow and a manual update check. BaseFragment
 * supplies the layout through getLayoutID, while initView binds the widgets and initListener wires
 * the clicks. onResume then syncs the header with the login flag kept in the SystemParams
 * singleton, the same store the logout dialog clears. The update check runs requstData, which
 * posts a signed request whose parsed UpdataAPKBean comes back through MyHandler, which picks
 * between a toast, an optional-update dialog and a forced-update dialog.
 */
package com.example.hlappyb.main.my.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.hlappyb.BaseFragment;
import com.example.hlappyb.MainActivity;
import com.example.hlappyb.MyApplication;
import com.example.hlappyb.R;
import com.example.hlappyb.main.my.activity.AboutActivity;
import com.example.hlappyb.main.my.activity.AppDownloadManagerActivity;
import com.example.hlappyb.main.my.activity.CommonProblemActivity;
import com.example.hlappyb.main.my.activity.CooperationActivity;
import com.example.hlappyb.main.my.activity.FeedbackActivity;
import com.example.hlappyb.main.my.activity.LoginActivity;
import com.example.hlappyb.main.my.activity.MessageActivity;
import com.example.hlappyb.main.registered.activity.PersonalInformationActivity;
import com.example.hlappyb.main.registered.bean.UpdataAPKBean;
import com.example.hlappyb.net.CallUrls;
import com.example.hlappyb.net.Http;
import com.example.hlappyb.util.config.SystemParams;
import com.example.hlappyb.util.download.DownLoadUtils;
import com.example.hlappyb.util.download.DownloadApk;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的
 */

public class MyFragment extends BaseFragment {
    private RelativeLayout app_downLoad, commonProblem, feedBack, gywm, swhz, jcgx, shjdcx, loginIn;
    private TextView login,login_out,msg_sum,tv_version_name;
    /**
     * Created with this fragment at field initialization, so network replies can reach it through
     * the handler's weak reference.
     */
    private Handler handler = new MyHandler(this);
    private ImageView mores;

    /**
     * Runs on every resume, so coming back from LoginActivity or another screen redraws the header
     * from the stored login flag rather than from cached view state.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (SystemParams.getInstance().isLoginiIn()){
            mores.setVisibility(View.GONE);
            // When logged in, the header shows the stored "phoneNum" value in place of the login
            // prompt and reveals the logout button.
            String phoneNum = SystemParams.getInstance().getString("phoneNum");
            login.setText(phoneNum);
            login_out.setVisibility(View.VISIBLE);
        }else {
            // The logged-out branch restores the same state the logout dialog sets by hand.
            mores.setVisibility(View.VISIBLE);
            login.setText("请登录");
            login_out.setVisibility(View.GONE);
        }
    }

    /**
     * 获取布局文件
     */
    @Override
    protected int getLayoutID() {
        return R.layout.fragment_my;
    }

    /**
     * 初始化所有控件
     */
    @Override
    protected void initView(View view) {
        app_downLoad = view.findViewById(R.id.app_downLoad);
        login = view.findViewById(R.id.login);
        commonProblem = view.findViewById(R.id.commonProblem);
        feedBack = view.findViewById(R.id.feedback);
        gywm = view.findViewById(R.id.gywm);
        swhz = view.findViewById(R.id.swhz);
        jcgx = view.findViewById(R.id.jcgx);
        shjdcx = view.findViewById(R.id.shjdcx);
        loginIn = view.findViewById(R.id.loginIn);
        login_out = view.findViewById(R.id.login_out);
        mores = view.findViewById(R.id.mores);
        msg_sum = view.findViewById(R.id.msg_sum);
        ((MainActivity) getActivity()).updateMsgState();
        tv_version_name = view.findViewById(R.id.tv_version_name);
        tv_version_name.setText(MyApplication.getVersionName(getActivity()));
    }

    /**
     * Expects a numeric string; a non-numeric value makes Integer.valueOf throw. "0" hides the
     * badge, "5" shows "5", and "120" is capped to "99+".
     */
    public void updateMsg(String msg) {
        if(msg.equals("0")){
            msg_sum.setVisibility(View.GONE);
        }else{
            msg_sum.setText(Integer.valueOf(msg) > 99 ? "99+" : msg);
            msg_sum.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 注册监听
     */
    @Override
    protected void initListener() {
        loginIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens login only when logged out; a tap while logged in does nothing, because
                // the header already shows the account.
                if (!SystemParams.getInstance().isLoginiIn()){
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });
        //常见问题
        commonProblem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), CommonProblemActivity.class));
            }
        });
        //意见反馈
        feedBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
            }
        });
        //关于我们
        gywm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), AboutActivity.class));
            }
        });
        //商务合作
        swhz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), CooperationActivity.class));
            }
        });
        //检查更新
        jcgx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requstData();
            }
        });
        login_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initLoginOutDialog();
            }
        });
        shjdcx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The message screen needs a session, so a logged-out tap is redirected to
                // LoginActivity instead.
                if (SystemParams.getInstance().isLoginiIn()) {
                    Intent it = new Intent(getActivity(), MessageActivity.class);
                    it.putExtra("activity", "activity");
                    startActivity(it);
                } else startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        });
        app_downLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), AppDownloadManagerActivity.class));
            }
        });
    }

    /**
     * 请求版本升级信息
     */
    private void requstData() {
        Map<String, Object> map = new HashMap<>();
        map.put("channel_id", MyApplication.getChannelID() );//渠道号
        // The signature input concatenates keys and values in a fixed order: "channel_id" plus the
        // channel, "product_id" plus the package ID, the "Product.upgrade" service string,
        // "version" plus the version code, then the key. Reordering these breaks the MD5 the
        // server checks.
        String s = "channel_id" + MyApplication.getChannelID() + "product_id" + MyApplication.getAppPackageID() + Http.getServce2("Product.upgrade") + "version" + MyApplication.getVersionCode() + Http.getKey();
        map.put("product_id", MyApplication.getAppPackageID());
        map.put("version", MyApplication.getVersionCode());
        map.put("sign", Http.md5_encrypt(s));
        // The final argument 1 matches the msg.what case that MyHandler reads the parsed
        // UpdataAPKBean under.
        Http.post(getActivity(), CallUrls.UPGRADE, map, handler, UpdataAPKBean.class, 1);
    }

    //版本升级
    private void initDialog(String updateMsg, String updateUrl, boolean isUpdate) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);//使其不能取消
        builder.setTitle("版本更新");
        builder.setMessage(updateMsg);
        if (isUpdate) {
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    getActivity().finish();
                }
            });
        }else {
            builder.setNegativeButton("取消",null);
        }
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // When DownLoadUtils reports that downloads are available, the APK is fetched from
                // updateUrl; otherwise the user is sent on through skipToDownloadManager.
                if (DownLoadUtils.getInstance(getActivity().getApplicationContext()).canDownload()) {
                    DownloadApk.downloadApk(getActivity().getApplicationContext(), updateUrl, "钱到更新", "钱到");
                } else {
                    DownLoadUtils.getInstance(getActivity().getApplicationContext()).skipToDownloadManager();
                }
            }
        });
        builder.show();
    }

    /**
     * 退出登录弹出框
     */
    private void initLoginOutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("温馨提示");
        builder.setMessage("是否确定退出登录");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                login_out.setVisibility(View.GONE);
                SystemParams.getInstance().setUserInfo("","");
                SystemParams.getInstance().setString("isID", "");
                SystemParams.getInstance().setString("isMsg","");
                SystemParams.getInstance().setString("startData", "");

                login.setText("请登录");
                mores.setVisibility(View.VISIBLE);
                ((MainActivity) getActivity()).updateMsgState();
            }
        });
        builder.show();
    }

    /**
     * Asks the user to confirm a call and dials only if CALL_PHONE is already granted; without it
     * a toast is shown and no permission request is made.
     */
    private void initDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("客服热线");
        builder.setMessage("是否确定拨打  010-00000000  客服热线");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "400 0000 000"));
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    Toast("需要授予拨打电话的权限");
                } else {
                    startActivity(intent);
                }
            }
        });
        builder.show();
    }

    /**
     * isRz true asks the user to finish identity verification: confirm opens
     * PersonalInformationActivity and cancel calls setfragment on MainActivity. isRz false shows
     * no message, and its "try another way" button calls setfragment while cancel does nothing.
     */
    private void initDialog(boolean isRz) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("温馨提示");
        String PositiveButton;
        if (!isRz) {
            PositiveButton = "试试其他途径";
        } else {
            PositiveButton = "确定";
            builder.setMessage("抱歉，您还没有完成身份认证，是否要完成认证？");
        }
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (isRz) {
                    ((MainActivity) getActivity()).setfragment();
                }
            }
        });
        builder.setPositiveButton(PositiveButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (isRz) {
                    startActivity(new Intent(getActivity(), PersonalInformationActivity.class));
                } else {
                    ((MainActivity) getActivity()).setfragment();
                }
            }
        });
        builder.show();
    }

    /**
     * Static, holding the fragment only through a WeakReference, so a pending reply does not keep
     * a destroyed fragment in memory.
     */
    private static class MyHandler extends Handler {
        private WeakReference<Fragment> weakReference = null;

        public MyHandler(Fragment fragment) {
            weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MyFragment fragment = (MyFragment) weakReference.get();
            // The tab may be gone before the answer comes back.
            if (fragment == null || fragment.getActivity() == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    if (msg != null && msg.obj != null) {
                        UpdataAPKBean bean = (UpdataAPKBean) msg.obj;
                        if (bean != null) {
                            //0：不升级。1：普通升级。2：强制升级
                            if (bean.getData().getIs_update() == 1) {
                                // A throwaway TextView joins the prompt lines. For prompts ["a",
                                // "b"] it holds "a\nb\n", and trim drops the final newline to give
                                // "a\nb".
                                TextView textView = new TextView(fragment.getActivity());
                                for (int i = 0; i < bean.getData().getPrompt().size(); i++) {
                                    textView.append(bean.getData().getPrompt().get(i) + "\n");
                                }
                                fragment.initDialog(textView.getText().toString().trim(), bean.getData().getUpdate_url(), false);
                            } else if (bean.getData().getIs_update() == 2) {
                                TextView textView = new TextView(fragment.getActivity());
                                for (int i = 0; i < bean.getData().getPrompt().size(); i++) {
                                    textView.append(bean.getData().getPrompt().get(i) + "\n");
                                }
                                // Same message building as the optional case, but true makes the
                                // dialog forced, so cancelling closes the activity.
                                fragment.initDialog(textView.getText().toString().trim(), bean.getData().getUpdate_url(), true);
                            } else if (bean.getData().getIs_update() == 0) {
                                fragment.Toast("已经是最新版本");
                            }
                        }
                    }
                    break;
            }
        }
    }
}
