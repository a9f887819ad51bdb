/*
 * Tests for the Http helper. The signing checks expect an MD5 hex digest of the parameter text
 * followed by the service name and key. The post test expects the parsed reply, or null on
 * failure, to reach a Handler in a Message whose what is post's last argument.
 */
package com.example.hlappyb;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.example.hlappyb.main.registered.bean.BasicConfigBean;
import com.example.hlappyb.net.CallUrls;
import com.example.hlappyb.net.Http;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class HttpTest extends AppTestBase {

    @Test
    public void signsMatchTheOnesWrittenOutByHand() {
        assertEquals("0000000018e6137ac2caab16074784a6", Http.md5_encrypt("jk8ssl"));
        // Signing the hand-written string must give the same digest as signing the one built from
        // getServce2 and getKey.
        assertEquals(Http.md5_encrypt("page1product_id3serviceProd.gethotListYOUR_SIGN_SECRET"),
                Http.md5_encrypt("page1product_id3" + Http.getServce2("Prod.gethotList") + Http.getKey()));
        assertEquals("serviceApply.checkifapplyYOUR_SIGN_SECRET", Http.getServce("Apply.checkifapply"));
    }

    @Test
    public void postHandsOverTheParsedReplyOrNullOnFailure() throws Exception {
        final Message[] got = new Message[2];
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // The message is copied because the looper recycles the original once
                // handleMessage returns; its what of 1 or 2 picks the slot.
                got[msg.what - 1] = Message.obtain(msg);
            }
        };
        Map<String, Object> map = new HashMap<>();
        map.put("product_id", "3");
        Http.post(null, CallUrls.BASIC_CONFIG2, map, handler, BasicConfigBean.class, 1);
        // A request to port 1 on the local host is expected to fail, leaving obj null.
        Http.post(null, "http://127.0.0.1:1/", map, handler, BasicConfigBean.class, 2);
        waitFor("replies", () -> got[0] != null && got[1] != null);
        assertEquals("3", ((BasicConfigBean) got[0].obj).getData().getId());
        assertNull(got[1].obj);
    }
}
