/*
 * Sends form-encoded POST requests on a new thread and parses the JSON reply into the caller's
 * bean class with Gson. Each call posts exactly one Message back to the given handler, carrying
 * either the bean or null. It also supplies the signing pieces: callers MD5 a string of key and
 * value pairs followed by getServce's service name and key.
 */
package com.example.hlappyb.net;

import android.content.Context;
import android.os.Handler;

import com.example.hlappyb.util.LogUtils;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Map;

/**
 * 网络请求：表单 POST，返回的 JSON 用 Gson 解析后以 Message(what, bean) 交给 handler（失败时 obj 为 null）
 */
public class Http {
    private static final String KEY = "YOUR_SIGN_SECRET";

    /**
     * Each call starts its own thread, with no pool, queue or cancellation. A reply can therefore
     * arrive after the caller is gone, which is why the callers use weak-reference handlers.
     */
    public static <T> void post(Context context, final String url, final Map<String, Object> map, final Handler handler, final Class<T> clazz, final int what) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                T bean = null;
                try {
                    StringBuilder body = new StringBuilder();
                    // Builds the body as key=value pairs joined by '&', each side URL-encoded in
                    // UTF-8. String.valueOf turns a null value into the text "null".
                    for (Map.Entry<String, Object> entry : map.entrySet()) {
                        if (body.length() > 0) {
                            body.append('&');
                        }
                        body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                                .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
                    }
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    // Ten-second connect and read limits. A timeout throws into the catch, so the
                    // handler gets a null bean.
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    OutputStream out = conn.getOutputStream();
                    out.write(body.toString().getBytes("UTF-8"));
                    out.close();
                    // HttpURLConnection throws here for HTTP error statuses of 400 and above, so
                    // those also end as a null bean.
                    InputStream in = conn.getInputStream();
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        bytes.write(buf, 0, n);
                    }
                    in.close();
                    String json = bytes.toString("UTF-8");
                    LogUtils.i("Http", url + " " + json);
                    // Gson returns null for an empty body and throws for JSON that does not fit
                    // clazz. Both cases reach the handler as null.
                    bean = new Gson().fromJson(json, clazz);
                } catch (Exception e) {
                    LogUtils.i("Http", url + " " + e);
                }
                // Sent outside the try, so the handler hears back on success and failure alike.
                // The handler's looper decides which thread runs the callback.
                handler.obtainMessage(what, bean).sendToTarget();
            }
        }).start();
    }

    /**
     * 小写十六进制的 MD5
     */
    public static String md5_encrypt(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            // Masking with 0xff turns the signed byte into 0 to 255 so each byte gives exactly two
            // lowercase hex digits; for example, byte -1 becomes "ff".
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // The Java platform is required to provide MD5 and UTF-8, so this wrap only turns the
            // checked exceptions into an unchecked one.
            throw new RuntimeException(e);
        }
    }

    public static String getKey() {
        return KEY;
    }

    /**
     * Like getServce but without the key appended.
     */
    public static String getServce2(String s) {
        return "service" + s;
    }

    /**
     * For example, getServce("User.login") returns "serviceUser.login" followed by KEY. Callers
     * append this after their key and value pairs before hashing.
     */
    public static String getServce(String s) {
        return "service" + s + KEY;
    }
}
