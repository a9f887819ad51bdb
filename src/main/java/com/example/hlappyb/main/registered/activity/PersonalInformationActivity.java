/*
 * Collects an applicant's name, ID number, loan use and job class, plus three ID photos, and
 * submits them in two steps. On start it requests the form data and any stored photos. MyHandler
 * receives the responses on the main thread, fills the screen and may switch it to edit mode
 * through isImage. Pressing send checks the input and posts the text submission. If that returns
 * ret 200, sendImage uploads each picked photo and posts the returned storage keys as the photo
 * submission; a 200 there opens SendResultActivity. Photos come from the camera or the album, pass
 * a permission check and cropping, and are recorded in imageList under the face code of the tapped
 * view.
 */
package com.example.hlappyb.main.registered.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.hlappyb.BaseActivity;
import com.example.hlappyb.BaseData2;
import com.example.hlappyb.MyApplication;
import com.example.hlappyb.R;
import com.example.hlappyb.listener.PermissionListener;
import com.example.hlappyb.main.registered.adapter.SinnerAdapter2;
import com.example.hlappyb.main.registered.bean.UserIDImageBean;
import com.example.hlappyb.main.registered.bean.UserInfoBean;
import com.example.hlappyb.net.CallUrls;
import com.example.hlappyb.net.Http;
import com.example.hlappyb.util.FileUtils;
import com.example.hlappyb.util.ImageTools;
import com.example.hlappyb.util.LogUtils;
import com.example.hlappyb.util.QiNiuUpImageUtil;
import com.example.hlappyb.util.UIUtils;
import com.example.hlappyb.util.config.SystemParams;
import com.google.gson.Gson;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/***
 * 个人信息及身份证照片采集
 */
@ContentView(R.layout.activity_certi_fication)
public class PersonalInformationActivity extends BaseActivity {
    /**
     * Log tag used when the camera target path is logged.
     */
    private static final String TAG = PersonalInformationActivity.class.getSimpleName();
    /**
     * 打开相机
     */
    private static final int REQ_TAKE_PHOTO = 100;
    /**
     * 打开相册
     */
    private static final int REQ_ALBUM = 101;
    /**
     * 返回图片
     */
    private static final int REQ_ZOOM = 102;

    /**
     * Loan-use options. The text of the selected row is submitted as loan_use and compared with dk
     * to detect a change.
     */
    @ViewInject(R.id.spinner_dkyt)
    private Spinner spinner_dkyt;
    /**
     * Job-class options. The text of the selected row is submitted as job_class and compared with
     * zy.
     */
    @ViewInject(R.id.spinner_zylb)
    private Spinner spinner_zylb;

    /**
     * Front of the ID card, face code "1". Tapping it opens the camera/album sheet.
     */
    @ViewInject(R.id.Heads)
    private ImageView Heads;
    /**
     * Back of the ID card, face code "2".
     */
    @ViewInject(R.id.tails)
    private ImageView tails;
    /**
     * Photo holding the ID card, face code "3".
     */
    @ViewInject(R.id.hand)
    private ImageView hand;

    /**
     * ID number, filled from the loaded form data and read trimmed on send.
     */
    @ViewInject(R.id.user_id)
    private EditText user_id;
    /**
     * Applicant name, filled from the loaded form data and read trimmed on send.
     */
    @ViewInject(R.id.user_name)
    private EditText user_name;

    /**
     * Submit button. Its label becomes "修改信息" as soon as any stored photo is loaded.
     */
    @ViewInject(R.id.send)
    private TextView send;

    /**
     * Edit mode. setUserInfo sets it when a name or ID number is on file, and handler case 3 sets
     * it when any stored photo exists. Nothing shown resets it to false. It changes the checks
     * done on send and how many upload results sendImage waits for.
     */
    private boolean isImage = false;
    /**
     * Storage keys of the front, back and held photos, all sent together by requstData2. A side
     * that is not picked again keeps the key loaded in case 3, or stays an empty string.
     */
    private String isface = "";
    private String noface = "";
    private String hands = "";

    /**
     * Name as loaded. On send it is compared with the current input to detect a change in edit
     * mode.
     */
    private String name = "";
    /**
     * ID number as loaded, used only for that comparison.
     */
    private String idcard = "";
    /**
     * Name of the first loan-use option. It stays empty when the list is missing or empty.
     */
    private String dk = "";
    /**
     * Name of the first job-class option, handled the same way as dk.
     */
    private String zy = "";
    /**
     * Created with this screen, so every Http.post below delivers its result to this screen's
     * MyHandler.
     */
    private Handler handler = new MyHandler(this);

    /**
     * Collects the uploaded storage keys with their face codes. It is emptied when a new round of
     * uploads starts.
     */
    final List<ImageBean> list = new ArrayList<>();

    /**
     * The photo view that was tapped before the camera or album opened. The crop result reads it
     * to show the bitmap and to choose the face code.
     */
    private View views = null;


    /**
     * Holds the activity only weakly, so a pending Http response does not keep a closed screen in
     * memory; a response for a collected screen is dropped. msg.what matches the last argument of
     * each Http.post call: 1 is the form data, 2 is the text submission, 3 is the stored photos,
     * and 4 is the photo submission.
     */
    private static class MyHandler extends Handler {

        /**
         * Cleared by the garbage collector once nothing else refers to the screen.
         */
        private WeakReference<Activity> weakReference = null;

        public MyHandler(Activity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The cast holds because the only handler is created with a
            // PersonalInformationActivity.
            PersonalInformationActivity activity = (PersonalInformationActivity) weakReference.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                //采集内容
                case 1:
                    // Only a non-null payload is used. Its type must match the class passed to the
                    // matching Http.post.
                    if (msg != null && msg.obj != null) {
                        UserInfoBean baseData = (UserInfoBean) msg.obj;

                        activity.setUserInfo(baseData);
                    }
                    break;
                //上传内容
                case 2:
                    if (msg != null && msg.obj != null) {
                        BaseData2 data = (BaseData2) msg.obj;
                        // The server message is shown in both outcomes. On failure it is shown a
                        // second time below.
                        activity.Toast(data.getMsg());
                        // 200 means the text was accepted, and only then do the photo uploads
                        // start.
                        if (data.getRet() == 200) {
                            // Keeps uploads from starting for a screen that is already closing.
                            if (!activity.isDestroyed() && !activity.isFinishing()) {
                                activity.sendImage();// 上传图片
                            }
                        } else {
                            activity.Toast(data.getMsg());
                        }
                    }
                    break;
                //图片
                case 3:
                    // Glide refuses a closed screen, so stored photos are shown only while it is open.
                    if (msg != null && msg.obj != null && !activity.isDestroyed()) {
                        UserIDImageBean bean = (UserIDImageBean) msg.obj;

                        if (bean != null) {
                            //身份证正面
                            if (!TextUtils.isEmpty(bean.getData().getPic_face())) {
                                activity.isImage = true;
                                activity.send.setText("修改信息");
                                activity.isface = bean.getData().getPic_face();
                                // The stored key is turned into an address by
                                // QiNiuUpImageUtil.getUrl, and the key itself is kept in isface so
                                // it is re-sent when the front is not replaced.
                                Glide.with(activity).load(QiNiuUpImageUtil.getUrl(bean.getData().getPic_face())).into(activity.Heads);
                            }
                            //身份证反面
                            if (!TextUtils.isEmpty(bean.getData().getPic_opposite())) {
                                activity.send.setText("修改信息");
                                activity.isImage = true;
                                activity.noface = bean.getData().getPic_opposite();
                                Glide.with(activity).load(QiNiuUpImageUtil.getUrl(bean.getData().getPic_opposite())).into(activity.tails);
                            }
                            //手持照片
                            if (!TextUtils.isEmpty(bean.getData().getPic_hold())) {
                                activity.send.setText("修改信息");
                                activity.isImage = true;
                                activity.hands = bean.getData().getPic_hold();
                                Glide.with(activity).load(QiNiuUpImageUtil.getUrl(bean.getData().getPic_hold())).into(activity.hand);
                            }
                        }

                    }
                    break;
                //照片提交
                case 4:
                    if (msg != null && msg.obj != null) {
                        BaseData2 baseData = (BaseData2) msg.obj;

                        activity.Toast(baseData.getMsg());
                        // Only a successful photo submission leaves the screen.
                        if (baseData.getRet() == 200) {
                            if (!activity.isDestroyed() && !activity.isFinishing()) {
                                // Saves the current time in milliseconds under "startData" before
                                // the result screen opens. finish() then removes this screen so
                                // Back does not return to it.
                                SystemParams.getInstance().setString("startData", String.valueOf(System.currentTimeMillis()));
                                activity.startActivity(new Intent(activity, SendResultActivity.class));
                                activity.finish();
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * 页面赋值
     *
     * @param baseData
     */
    private void setUserInfo(UserInfoBean baseData) {
        // Expects at least four entries in a fixed order: 0 is the name, 1 is the ID number, 2 is
        // the loan-use options and 3 is the job options. A name or ID number on file marks the data
        // as already on file; a new applicant's values come back empty.
        if (!TextUtils.isEmpty(baseData.getData().get(0).getValue()) || !TextUtils.isEmpty(baseData.getData().get(1).getValue())) {
            // Either value being present is enough to switch to edit mode.
            isImage = true;
        }
        // The loaded values are kept so that send can tell whether the user changed anything.
        name = baseData.getData().get(0).getValue();
        idcard = baseData.getData().get(1).getValue();
        user_name.setText(name);
        user_id.setText(idcard);
        // Each spinner shows the value1 list of its entry. A null or empty list leaves no selected
        // view, so send later reports the missing choice.
        SinnerAdapter2 adapter2 = new SinnerAdapter2(this, baseData.getData().get(2).getValue1());
        spinner_dkyt.setAdapter(adapter2);

        SinnerAdapter2 adapter3 = new SinnerAdapter2(this, baseData.getData().get(3).getValue1());
        spinner_zylb.setAdapter(adapter3);

        // dk and zy take the first option name, which is the row a Spinner selects after
        // setAdapter. Example: options "消费", "装修" give dk = "消费", and send counts that field as
        // unchanged until another row is chosen.
        if(baseData.getData().get(2).getValue1()!=null && baseData.getData().get(2).getValue1().size()!=0){
            dk = baseData.getData().get(2).getValue1().get(0).getName();
        }
        if(baseData.getData().get(3).getValue1()!=null && baseData.getData().get(3).getValue1().size() !=0){
            zy = baseData.getData().get(3).getValue1().get(0).getName();
        }
    }

    @Override
    protected void initView() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow only closes the screen; nothing entered is saved.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The two requests are independent and may answer in either order. Cases 1 and 3 can each
        // set isImage, so the result does not depend on that order.
        requstData2();// 采集相关user_id  username

        // Stored photos fill isface, noface and hands, which sendImage later re-submits for sides
        // that are not replaced.
        requstData();// 已上传的照片

    }

    @Override
    protected void initListener() {

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Values are trimmed, so input made only of spaces counts as empty.
                String useriId = user_id.getText().toString().trim();
                String userName = user_name.getText().toString().trim();

                // Reads the text from R.id.text inside the selected row. Until the options have
                // loaded there is no selected view, and the value is empty.
                View selected1 = spinner_dkyt.getSelectedView();
                String spinnerDkyt = selected1 == null ? "" : ((TextView) selected1.findViewById(R.id.text)).getText().toString().trim();

                View selected2 = spinner_zylb.getSelectedView();
                String spinnerZylb = selected2 == null ? "" : ((TextView) selected2.findViewById(R.id.text)).getText().toString().trim();

                // The checks run in order and only the first failing one is reported.
                if (TextUtils.isEmpty(userName)) {
                    Toast("请填写姓名");
                } else if (TextUtils.isEmpty(useriId)) {
                    Toast("请填写身份证号");
                } else if (TextUtils.isEmpty(spinnerDkyt)) {
                    Toast("请选择贷款用途");
                } else if (TextUtils.isEmpty(spinnerZylb)) {
                    Toast("请选择职业类别");
                } else {

                    // In edit mode, a submission is sent when any field differs from the loaded
                    // values or any new photo was picked. A new applicant needs at least three
                    // picked photos, one entry per side.
                    if (isImage) {
                        // An empty imageList means no new photo was picked since the screen
                        // opened. Together with four equal fields, that means nothing would
                        // change.
                        if (userName.equals(name) && useriId.equals(idcard) && spinnerDkyt.equals(dk) && spinnerZylb.equals(zy) && imageList.size() == 0) {
                            Toast("您还没有修改信息");
                        } else {
                            requstData(userName, useriId, spinnerDkyt, spinnerZylb);// 提交采集
                        }
                    } else {
                        // A side picked again replaces its earlier entry, so the list holds at
                        // most three entries and three means every side was picked.
                        if (imageList.size() >= 3) {
                            // The message is shown before the request goes out. The outcome
                            // arrives later in handler case 2.
                            Toast("信息正在提交，请稍等");
                            requstData(userName, useriId, spinnerDkyt, spinnerZylb);// 提交采集
                        } else {
                            Toast("请选择身份证照片");
                        }
                    }
                }
            }
        });

        // All three photo views share one sheet. The tapped view is passed along so the result
        // lands on that side.
        Heads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initDialog(view);
            }
        });
        tails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initDialog(view);
            }
        });
        hand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initDialog(view);
            }
        });
    }

    /**
     * Pairs a path or storage key (iamge) with a face code: "1" front, "2" back, "3" held.
     * imageList holds local paths, and list holds uploaded keys.
     */
    static class ImageBean {
        String iamge;
        String face;
        String hands;

        public String getHands() {
            return hands;
        }

        public void setHands(String hands) {
            this.hands = hands;
        }

        public ImageBean(String iamge, String face) {
            this.iamge = iamge;
            this.face = face;
        }

        public String getIamge() {
            return iamge;
        }

        public void setIamge(String iamge) {
            this.iamge = iamge;
        }

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }
    }

    /**
     * Local file paths of cropped photos waiting to be uploaded, one entry per side.
     */
    private List<ImageBean> imageList = new ArrayList<>();

    /**
     * 上传图片
     */
    private void sendImage() {
        // Cleared so keys from an earlier press of send do not count toward this round.
        list.clear();
        // One upload is started per picked photo. The face code, not the order of completion, maps
        // each returned key to its side.
        for (ImageBean image : imageList) {
            QiNiuUpImageUtil.uploadImage(this, image.getIamge(), new QiNiuUpImageUtil.OnFileCompleted() {
                @Override
                public void onComplete(String key) {
                    // The key is paired with the face code of the entry that started this upload.
                    list.add(new ImageBean(key, image.getFace()));
                    //修改信息时不必等三张全部上传
                    if (isImage) {
                        // Always true right after the add. In edit mode each finished upload posts
                        // a photo submission with every key known so far. Example: two new photos
                        // give two submissions, the second one carrying both new keys.
                        if (list.size() >= 1) {
                            for (ImageBean ims : list) {
                                // Codes other than "1" and "2" are treated as the held photo.
                                if (ims.getFace().equals("1")) {//身份证正面
                                    isface = ims.getIamge();
                                } else if (ims.getFace().equals("2")) {//反面
                                    noface = ims.getIamge();
                                } else {//手持
                                    hands = ims.getIamge();
                                }
                            }

                            // Sides without a new upload keep the keys loaded from the stored
                            // photos.
                            requstData2(isface, noface, hands);// 提交采集
                        }
                    } else {
                        // A new applicant has exactly three entries, one per side, so the
                        // submission goes out once the third key arrives. Example: back, held and
                        // front finishing in that order give list sizes 1, 2 and 3, and only the
                        // third result posts.
                        if (list.size() == 3) {
                            for (ImageBean ims : list) {
                                if (ims.getFace().equals("1")) {//身份证正面
                                    isface = ims.getIamge();
                                } else if (ims.getFace().equals("2")) {//反面
                                    noface = ims.getIamge();
                                } else {//手持
                                    hands = ims.getIamge();
                                }
                            }

                            requstData2(isface, noface, hands);// 提交采集
                        }
                    }
                }

                @Override
                public void onError() {
                    // A failed upload only shows a message. For a new applicant the list then
                    // does not reach three keys, so no photo submission is sent until send is
                    // pressed again.
                    Toast("图片上次失败");
                }
            });
        }
    }

    /**
     * 选择头像
     */
    private void initDialog(final View view) {
        // Bottom sheet built from layout_gender, with its two options relabeled as camera and
        // album.
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_gender, null);
        TextView mMen = (TextView) inflate.findViewById(R.id.men);
        TextView mWomen = (TextView) inflate.findViewById(R.id.women);
        TextView cancel = (TextView) inflate.findViewById(R.id.cancel);
        mMen.setText("相机");
        mWomen.setText("相册");
        mMen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // views is set before leaving for the camera, because onActivityResult has no
                // other way to know which side is being filled.
                views = view;
                takePhoto(view);
                dialog.dismiss();
            }
        });
        mWomen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set for the same reason before the album opens.
                views = view;
                takeOpenAlbum(view);
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(inflate);
        // Placed at the bottom and stretched to the full screen width to act as an action sheet.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * 获取以前的信息
     */
    private void requstData() {
        // member_id falls back to "0" when no user id is stored.
        Map<String, Object> map = new HashMap<>();

        map.put("member_id", SystemParams.getInstance().getString("userID", "0"));// 会员id  		来自登录payload
        // The signature is an MD5 of "member_id", the id and the service string for
        // Apply.pic_form. The server checks it against the same fields.
        map.put("sign", Http.md5_encrypt("member_id" + SystemParams.getInstance().getString("userID", "0") + Http.getServce("Apply.pic_form")));//member_id+{1}+Apply.pic_form

        // {1}表示会员id的值
        Http.post(this, CallUrls.PIC_FORM, map, handler, UserIDImageBean.class, 3);

    }

    /**
     * 请求信息采集2 ---- 照片
     */
    private void requstData2(String picFace, String picOpposite, String picHold) {

        // Logs the front and back keys about to be submitted.
        Log.e("ImageName", picFace + ":" + picOpposite);

        // A side with no key is sent as an empty string.
        Map<String, Object> map2 = new HashMap<>();
        map2.put("pic_face", picFace);// 身份证正面照
        map2.put("pic_opposite", picOpposite);// 身份证反面照
        map2.put("pic_hold", picHold);// 手持身份证照

        Gson gson = new Gson();
        String json = "";
        if (map2 != null) {
            // The photo keys travel as one JSON string inside datajson, not as separate form
            // fields.
            json = gson.toJson(map2);
        }

        Map<String, Object> map = new HashMap<>();

        // Signed with getServce2 and getKey, and the string includes "type2", so it must agree
        // with the type value put below.
        map.put("sign", Http.md5_encrypt("member_id" + SystemParams.getInstance().getString("userID", "0") + Http.getServce2("Apply.sub_info") + "type2" + Http.getKey()));// md5(member_id+{1}+{2}type{3}+key值),
        // {1}表示 会员id的值,   {2}表示 Apply.sub_info,   {3}表示前面的type值
        map.put("type", "2");// 字符串类型      信息采集的类型  1 基本信息采集  2 影像资料采集  3 银行流水采集
        map.put("member_id", SystemParams.getInstance().getString("userID", "0"));// int类型      会员id  	来自登录payload
        map.put("datajson", json);//object类型	采集数据的json

        // The response is handled in case 4, which opens the result screen on success.
        Http.post(this, CallUrls.SUB_INFO, map, handler, BaseData2.class, 4);
    }

    /**
     * 请求信息采集 1--- 文字
     */
    private void requstData(String realName, String idcard, String loanUse, String jobClass) {

        // Text fields use the keys the server expects for the basic-information collection.
        Map<String, Object> map2 = new HashMap<>();
        map2.put("real_name", realName);
        map2.put("idcard", idcard);
        map2.put("loan_use", loanUse);
        map2.put("job_class", jobClass);

        Gson gson = new Gson();
        String json = "";
        if (map2 != null) {
            json = gson.toJson(map2);
        }

        Map<String, Object> map = new HashMap<>();

        // Same signing scheme as the photo submission, but with "type1" to match type "1".
        map.put("sign", Http.md5_encrypt("member_id" + SystemParams.getInstance().getString("userID", "0") + Http.getServce2("Apply.sub_info") + "type1" + Http.getKey()));// md5(member_id+{1}+{2}type{3}+key值),
        // {1}表示 会员id的值,   {2}表示 Apply.sub_info,   {3}表示前面的type值
        map.put("type", "1");// 字符串类型      信息采集的类型  1 基本信息采集  2 影像资料采集  3 银行流水采集
        map.put("member_id", SystemParams.getInstance().getString("userID", "0"));// int类型      会员id  	来自登录payload
        map.put("datajson", json);//object类型	采集数据的json
        // Logs the JSON that is sent.
        Log.e("json", json);

        // The response is handled in case 2, which starts the photo uploads on success.
        Http.post(this, CallUrls.SUB_INFO, map, handler, BaseData2.class, 2);
    }

    /**
     * 请求资料采集2 --- 基本信息
     */
    private void requstData2() {
        Map<String, Object> map = new HashMap<>();

        // Unlike the other requests, this one also carries product_id, and the signature covers
        // both ids in this order.
        map.put("member_id", SystemParams.getInstance().getString("userID", "0"));// 会员id  		来自登录payload
        map.put("product_id", MyApplication.getAppPackageID());// 产品id					来自登录payload
        map.put("sign", Http.md5_encrypt("member_id" + SystemParams.getInstance().getString("userID", "0")
                + "product_id" + MyApplication.getAppPackageID() + Http.getServce("Apply.subinfo_form")));//member_id+{1}+product_id+{2}+Apply.subinfo_form
        // {1}表示会员id的值,   {2}表示产品id的值
        Http.post(this, CallUrls.SUB_INFO_FORM, map, handler, UserInfoBean.class, 1);

    }


//    ===================================选择拍照===================================

    private Uri outputUri;// 裁剪图片保存的地址

    /**
     * 打开相机拍照的目标
     */
    private String imgPath;

    /**
     * 权限监听器
     */
    private PermissionListener permissionListener;

    /**
     * FileProvider.getUriForFile accepts only an authority declared by a provider in the manifest,
     * so this must match that declaration.
     */
    private static final String FILE_PROVIDER_AUTHORITY = UIUtils.getPackageName() + ".fileprovider";

    /**
     * 打开相机拍照
     */
    public void takePhoto(View view) {
        // 对于 6.0 及以上机型需要在运行时申请权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The camera writes its photo to a file, so storage write access is requested along
            // with the camera permission.
            requestRuntimePermission(new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    new PermissionListener() {
                        @Override
                        public void onGranted() {
                            openCamera();
                        }

                        @Override
                        public void onDenied(List<String> deniedPermission) {
                            // When access is denied the camera does not open and nothing else
                            // changes.
                            UIUtils.showToast("拍照权限被拒绝了");
                        }
                    });
        } else {
            openCamera();
        }
    }

    /**
     * 打开相册
     */
    public void takeOpenAlbum(View views) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Picking from the album needs read access to external images.
            requestRuntimePermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionListener() {
                @Override
                public void onGranted() {
                    openAlbum();
                }

                @Override
                public void onDenied(List<String> deniedPermission) {
                    UIUtils.showToast("读取权限被拒绝了");
                }
            });
        } else {
            openAlbum();
        }
    }

    /**
     * 调用系统相机拍照
     */
    private void openCamera() {
        // The path is kept in a field because the camera writes to EXTRA_OUTPUT and returns no
        // image data. The REQ_TAKE_PHOTO result reads the file from here.
        imgPath = FileUtils.generateImgePath();
        LogUtils.i(TAG, "拍照完图片的路径为：" + imgPath);
        File imgFile = new File(imgPath);
        Uri imgUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imgUri = FileProvider.getUriForFile(this, FILE_PROVIDER_AUTHORITY, imgFile);
        } else {
            imgUri = Uri.fromFile(imgFile);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 将拍照图片路径传入
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
        // The result comes back in onActivityResult under REQ_TAKE_PHOTO.
        startActivityForResult(intent, REQ_TAKE_PHOTO);
    }

    /**
     * 打开相册
     */
    public void openAlbum() {
        // Lets the user pick one image from external storage. The chosen Uri arrives under
        // REQ_ALBUM.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQ_ALBUM);
    }

    /**
     * 请求运行时权限
     *
     * @param permissions       权限
     * @param permissionListener 权限监听器
     */
    public void requestRuntimePermission(String[] permissions, PermissionListener permissionListener) {
        // Kept for onRequestPermissionsResult. A newer request replaces the listener of an earlier
        // one.
        this.permissionListener = permissionListener;
        // Only permissions not yet granted are requested, so a repeat visit with full access skips
        // the system dialog.
        List<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }
        if (!permissionList.isEmpty()) {
            // Request code 1 is the case handled in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this,
                    permissionList.toArray(new String[permissionList.size()]), 1);
        } else {
            // With every permission already granted, the listener runs at once and in the same
            // call.
            this.permissionListener.onGranted();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled. A cancelled camera, album or crop leaves everything as it
        // was.
        switch (resultCode) {
            // 如果返回码是 -1，表示拍照成功，返回码是 0，表示拍照取消
            case RESULT_OK:
                switch (requestCode) {
                    case REQ_TAKE_PHOTO:// 拍照
                        // The raw camera file is the crop input. The crop writes to a new path
                        // whose Uri is kept in outputUri for the REQ_ZOOM result.
                        File srcFile = new File(imgPath);
                        File outPutFile = new File(FileUtils.generateImgePath());
                        outputUri = Uri.fromFile(outPutFile);
                        //裁剪图片，再调用REQ_ZOOM
                        FileUtils.startPhotoZoom(PersonalInformationActivity.this, srcFile, outPutFile, REQ_ZOOM);
                        break;
                    case REQ_ALBUM:// 选择相册返回图片
                        if (data != null) {
                            // The picked content Uri is turned into a file path so it can be
                            // cropped like a camera photo.
                            Uri mImageUri = data.getData();
                            String imgPath = FileUtils.getImageAbsolutePath(this, mImageUri);
                            File srcFile1 = new File(imgPath);
                            File outPutFile1 = new File(FileUtils.generateImgePath());
                            outputUri = Uri.fromFile(outPutFile1);
                            // File.length() is 0 for a missing or empty file, so such a pick is
                            // refused before cropping.
                            if (srcFile1.length() != 0) {
                                FileUtils.startPhotoZoom(PersonalInformationActivity.this, srcFile1, outPutFile1, REQ_ZOOM);
                            } else {
                                Toast("您选择的图片有误，请重新选择");
                            }
                        }
                        break;
                    case REQ_ZOOM://裁剪过程
                        // A crop that returns no Intent is reported as a missing or moved image.
                        if (data != null) {
                            if (outputUri != null) {
                                // The bitmap is decoded from the crop output, not from the Intent.
                                Bitmap bm = ImageTools.decodeUriAsBitmap(outputUri);

                                // imgPath is set only by openCamera. The raw photo file is removed
                                // once its cropped copy exists.
                                if (imgPath != null) {//表示拍照
                                    File temFile = new File(imgPath);
                                    if (temFile.exists()) {//如果存在则删除
                                        temFile.delete();
                                    }
                                }
                                // The bitmap is saved again at quality 80. That new path, not the
                                // crop output, is what is uploaded.
                                String scaleImgPath = FileUtils.saveBitmapByQuality(bm, 80);

                                ((ImageView) views).setImageBitmap(bm);

                                // The face code comes from which ImageView was tapped, compared by
                                // identity. Picking a side again replaces its earlier entry.
                                String face = views == tails ? "2" : views == Heads ? "1" : "3";
                                // Removing the earlier entry for this face keeps one entry per
                                // side, which the count check on send relies on.
                                for (Iterator<ImageBean> it = imageList.iterator(); it.hasNext(); ) {
                                    if (it.next().getFace().equals(face)) {
                                        it.remove();
                                    }
                                }
                                // The view is matched by identity, so exactly one of these three
                                // adds runs for a tapped photo view.
                                if (views == tails) {
                                    imageList.add(new ImageBean(scaleImgPath, "2"));//反面
                                }
                                if (views == Heads) {
                                    imageList.add(new ImageBean(scaleImgPath, "1"));//正面
                                }
                                if (views == hand) {
                                    imageList.add(new ImageBean(scaleImgPath, "3"));// 人
                                }

                            }
                        } else {
                            UIUtils.showToast("选择图片发生错误，图片可能已经移位或删除");
                        }
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * 权限回调
     *
     * @param requestCode  requestPermissions(android.app.Activity, String[], int)传进的请求码
     * @param permissions  请求的权限
     * @param grantResults 请求权限的结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Lets the base class see the result as well before this screen handles code 1.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // An empty result happens when the request is interrupted, and then neither
                // callback runs.
                if (grantResults.length > 0) {
                    List<String> deniedPermissions = new ArrayList<>();
                    // permissions and grantResults are parallel arrays, so index i pairs each
                    // permission with its result.
                    for (int i = 0; i < grantResults.length; i++) {
                        int grantResult = grantResults[i];
                        String permission = permissions[i];
                        if (grantResult != PackageManager.PERMISSION_GRANTED) {
                            deniedPermissions.add(permission);
                        }
                    }
                    // The camera or album opens only when every requested permission was granted.
                    // Otherwise the denied ones go to onDenied.
                    if (deniedPermissions.isEmpty()) {
                        permissionListener.onGranted();
                    } else {
                        permissionListener.onDenied(deniedPermissions);
                    }
                }
                break;
            default:
                break;
        }
    }
}
