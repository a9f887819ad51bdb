/*
 * Robolectric tests that drive the second tab of MainActivity and the pages it opens: SMS-code
 * login and logout, the update check, the review-progress messages with their unread badge, and
 * feedback. Three of the four tests start with myTab, which builds MainActivity and keeps it in
 * main and controller. The other helpers then read views from it, and later steps pause and resume
 * it. Results that land after a click are awaited with waitFor conditions, and dialogs and toasts
 * are found through Robolectric's ShadowDialog and ShadowToast. Login state lives in the
 * SystemParams singleton, which a test either reaches through the login page or sets directly.
 */
package com.example.hlappyb;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.hlappyb.main.my.activity.AppDownloadManagerActivity;
import com.example.hlappyb.main.my.activity.FeedbackActivity;
import com.example.hlappyb.main.my.activity.LoginActivity;
import com.example.hlappyb.main.my.activity.MessageActivity;
import com.example.hlappyb.main.registered.activity.PersonalInformationActivity;
import com.example.hlappyb.util.config.SystemParams;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyTest extends AppTestBase {
    /**
     * Kept alongside main so a test can cycle the activity through pause and resume and have the
     * tab read its state again.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /**
     * setup() takes MainActivity through create, start and resume before the tab click; the wait
     * ends once the tab's login view exists. text() and the other view lookups on main need this
     * to have run first.
     */
    private void myTab() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        main.findViewById(R.id.ll_tab2).performClick();
        waitFor("my tab", () -> main.findViewById(R.id.login) != null);
    }

    /**
     * Looks the id up in main only, so it fails with a ClassCastException for a view that is not a
     * TextView and with a NullPointerException when the id is absent.
     */
    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private AlertDialog dialog() throws Exception {
        // Both checks are needed: the latest dialog can already exist but not yet be showing, or
        // it can be a dialog that is not an AlertDialog.
        waitFor("dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Idling the main looper runs whatever the button click posted, so the caller can assert
        // right after press returns.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private void waitForToast(String toast) throws Exception {
        waitFor(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void loginWithSmsCodeShowsPhoneAndLogoutClearsIt() throws Exception {
        myTab();
        assertEquals("请登录", text(R.id.login));
        main.findViewById(R.id.loginIn).performClick();
        LoginActivity login = follow(main, LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13700000001");
        login.findViewById(R.id.tv_get_code).performClick();
        waitFor("sms code", () -> server.codeOf("13700000001") != null);
        String code = server.codeOf("13700000001");
        ((EditText) login.findViewById(R.id.et_code)).setText(code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.send).performClick();
        waitForToast("验证码错误");
        assertFalse(SystemParams.getInstance().isLoginiIn());
        ((EditText) login.findViewById(R.id.et_code)).setText(code);
        login.findViewById(R.id.send).performClick();
        // The login page finishing is the only sign of success the test waits on before it checks
        // the label.
        waitFor("logged in", login::isFinishing);
        controller.pause().resume();
        assertEquals("13700000001", text(R.id.login));

        main.findViewById(R.id.login_out).performClick();
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("请登录", text(R.id.login));
        assertFalse(SystemParams.getInstance().isLoginiIn());
    }

    @Test
    public void checkUpdateDownloadsOrSaysCurrentOrForces() throws Exception {
        // Registers a package with the system downloads provider's name in the shadow package
        // manager, so the app finds that provider installed when the update is accepted.
        PackageInfo downloads = new PackageInfo();
        downloads.packageName = "com.android.providers.downloads";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(downloads);
        myTab();
        main.findViewById(R.id.jcgx).performClick();
        AlertDialog update = dialog();
        // The expected message is the two prompt lines joined by a newline.
        assertEquals("1.修复已知问题\n2.优化借款申请流程", ((TextView) update.findViewById(android.R.id.message)).getText().toString());
        press(update, DialogInterface.BUTTON_POSITIVE);
        AppDownloadManagerActivity downloadsPage = launch(AppDownloadManagerActivity.class, new Intent());
        ListView list = (ListView) downloadsPage.findViewById(R.id.listView);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("钱到更新", ((java.util.Map<?, ?>) list.getAdapter().getItem(0)).get("title"));
        // The finally block puts the versions back to 2 and 1 even when an assertion fails, so
        // later tests see the default answer again.
        try {
            // These three outcomes match an app version of 1 under the server's rule (0 when
            // version ≥ latest, 2 when below minimum, else 1). The defaults 2 and 1 offer an
            // optional update, latest 1 means current, and latest 3 with minimum 2 forces the
            // update.
            server.latestVersion = 1;
            main.findViewById(R.id.jcgx).performClick();
            waitForToast("已经是最新版本");
            server.latestVersion = 3;
            server.minimumVersion = 2;
            main.findViewById(R.id.jcgx).performClick();
            // getLatestDialog keeps returning the first update dialog until a new one appears, so
            // the wait is for a different instance.
            waitFor("forced update", () -> ShadowDialog.getLatestDialog() != update);
            press(dialog(), DialogInterface.BUTTON_NEGATIVE);
            // Declining the forced update is expected to finish MainActivity itself.
            assertTrue(main.isFinishing());
        } finally {
            server.latestVersion = 2;
            server.minimumVersion = 1;
        }

        // The tab is gone before the answer comes back
        main.findViewById(R.id.jcgx).performClick();
        // commitNow removes each fragment at once, while the update request is still open; settle
        // then lets the late reply arrive. With no assertion, the test fails only if that path
        // throws.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            main.getSupportFragmentManager().beginTransaction().remove(f).commitNow();
        }
        settle();
    }

    @Test
    public void reviewProgressNeedsLoginThenListsMessagesAndClearsBadge() throws Exception {
        myTab();
        main.findViewById(R.id.shjdcx).performClick();
        // With nobody logged in, the click must start LoginActivity; the test reads the next
        // started intent without opening that page.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Logs in directly with phone and member id "progress-1", skipping the SMS flow, so the
        // server's messages for this member start empty.
        SystemParams.getInstance().setUserInfo("13700000002", "progress-1");
        PersonalInformationActivity form = launch(PersonalInformationActivity.class, new Intent());
        // The spinner gets a selected view only after its options are filled, so the form is ready
        // to fill before the fields are set.
        waitFor("form", () -> ((android.widget.Spinner) form.findViewById(R.id.spinner_zylb)).getSelectedView() != null);
        ((EditText) form.findViewById(R.id.user_name)).setText("李四");
        ((EditText) form.findViewById(R.id.user_id)).setText("110101199001015678");
        // Granted before the three photo picks, which read from storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        pickPhoto(form, R.id.Heads);
        pickPhoto(form, R.id.tails);
        pickPhoto(form, R.id.hand);
        form.findViewById(R.id.send).performClick();
        waitFor("application sent", form::isFinishing);

        controller.pause().resume();
        waitFor("badge", () -> main.findViewById(R.id.msg_sum).getVisibility() == View.VISIBLE);
        // Exactly one unread message, the one created by the application just sent.
        assertEquals("1", text(R.id.msg_sum));
        main.findViewById(R.id.shjdcx).performClick();
        MessageActivity messages = follow(main, MessageActivity.class);
        ListView list = (ListView) messages.findViewById(R.id.listView);
        waitFor("messages", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals("申请已提交", ((java.util.Map<?, ?>) list.getAdapter().getItem(0)).get("title"));
        controller.pause().resume();
        // Listing the messages marks them read, so after the next resume the badge is expected to
        // hide.
        waitFor("badge cleared", () -> main.findViewById(R.id.msg_sum).getVisibility() == View.GONE);
    }

    @Test
    public void feedbackIsSentAndEmptyTextIsTold() throws Exception {
        SystemParams.getInstance().setUserInfo("13700000003", "feedback-1");
        FeedbackActivity feedback = launch(FeedbackActivity.class, new Intent());
        feedback.findViewById(R.id.send).performClick();
        // Read at once with no waitFor, so the empty-text toast is expected to appear
        // synchronously from the click.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.et_content)).setText("希望增加更多产品");
        feedback.findViewById(R.id.send).performClick();
        waitFor("feedback sent", feedback::isFinishing);
        // Feedback is looked up by the member id set above, "feedback-1".
        assertEquals("希望增加更多产品", server.feedbacks("feedback-1").get(0));
    }
}
