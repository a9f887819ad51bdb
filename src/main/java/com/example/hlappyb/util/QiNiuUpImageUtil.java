/*
 * Uploads a local file in two steps. A signed Http.post first fetches an upload token from the
 * backend, then the shared Qiniu UploadManager sends the file with that token. The listener hears
 * once per call: onComplete with the stored key, or onError. Token handling runs in a main-looper
 * Handler, so a token failure is reported on the main thread.
 */
package com.example.hlappyb.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.example.hlappyb.BaseData2;
import com.example.hlappyb.MyApplication;
import com.example.hlappyb.net.CallUrls;
import com.example.hlappyb.net.Http;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 七牛上传：先向后台取上传凭证，再上传文件
 */
public class QiNiuUpImageUtil {
    /**
     * Created lazily on first upload and reused by every later upload; the synchronized getter
     * keeps two threads from creating it at once.
     */
    private static UploadManager uploadManager;

    public interface OnFileCompleted {
        void onComplete(String key);

        void onError();
    }

    /**
     * Gson target for the token reply. Its private fields are reachable from the outer class
     * because it is nested.
     */
    static class TokenBean extends BaseData2 {
        private DataBean data;

        static class DataBean {
            private String token;
        }
    }

    /**
     * For example, key "a.jpg" gives QINIU_DOMAIN + "a.jpg".
     */
    public static String getUrl(String key) {
        return CallUrls.QINIU_DOMAIN + key;
    }

    public static void uploadImage(Context context, final String path, final OnFileCompleted listener) {
        // Bound to the main looper whatever thread calls uploadImage, because Http.post replies
        // from its own background thread.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                TokenBean bean = (TokenBean) msg.obj;
                // A null bean covers network and parse failures; a non-200 ret covers a refusal
                // from the backend. Both stop before any upload.
                if (bean == null || bean.getRet() != 200) {
                    listener.onError();
                    return;
                }
                // Passing a null key leaves naming to the storage side, which is why the final key
                // is read back from the response.
                getUploadManager().put(path, null, bean.data.token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if (info.isOK() && response != null) {
                            // optString returns "" when the response has no key field, so
                            // onComplete can receive an empty key.
                            listener.onComplete(response.optString("key"));
                        } else {
                            LogUtils.i("QiNiuUpImageUtil", String.valueOf(info));
                            listener.onError();
                        }
                    }
                }, null);
            }
        };
        Map<String, Object> map = new HashMap<>();
        map.put("product_id", MyApplication.getAppPackageID());
        // The signature is MD5 of "product_id" + id + the Qiniu.getToken service string, matching
        // the single field in the map.
        map.put("sign", Http.md5_encrypt("product_id" + MyApplication.getAppPackageID() + Http.getServce("Qiniu.getToken")));
        Http.post(context, CallUrls.UPLOAD_TOKEN, map, handler, TokenBean.class, 1);
    }

    private static synchronized UploadManager getUploadManager() {
        if (uploadManager == null) {
            // The zone is fixed to QINIU_UP_HOST over plain HTTP, so uploads go straight to that
            // host instead of a region chosen by the SDK.
            Configuration config = new Configuration.Builder()
                    .zone(new FixedZone(new String[]{CallUrls.QINIU_UP_HOST}))
                    .useHttps(false)
                    .build();
            uploadManager = new UploadManager(config);
        }
        return uploadManager;
    }
}
