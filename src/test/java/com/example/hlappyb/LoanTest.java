/*
 * Robolectric tests for the loan tab and the application flow, run against the StubServer. Before
 * screens open, SystemParams sets the stored user and the application start time, which decide
 * what the loan tab and the result page show. The tests drive the calculator, the review and
 * failure pages, the personal information form with its three ID photos picked through pickPhoto,
 * and the result page with its load-more list. They check toasts, started intents and what the
 * server recorded.
 */
package com.example.hlappyb;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.hlappyb.main.cfd.fragment.WealthFragment;
import com.example.hlappyb.main.loan.activity.ItemDetailsActivity;
import com.example.hlappyb.main.registered.activity.PersonalInformationActivity;
import com.example.hlappyb.main.registered.activity.SendResultActivity;
import com.example.hlappyb.main.registered.fragment.ReviewFailureFragment;
import com.example.hlappyb.main.registered.fragment.ReviewFragment;
import com.example.hlappyb.util.config.SystemParams;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoanTest extends AppTestBase {

    private MainActivity loanTab() throws Exception {
        MainActivity main = launch(MainActivity.class, new Intent());
        main.findViewById(R.id.ll_tab1).performClick();
        // The tab switch is asynchronous; the wait ends once a visible fragment other than
        // WealthFragment exists.
        waitFor("loan tab", () -> loanFragment(main) != null);
        return main;
    }

    private static Fragment loanFragment(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Null when only the home fragment is visible, which the home-tab check relies on.
            if (!(f instanceof WealthFragment) && f.isVisible()) return f;
        }
        return null;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void calculatorShowsPerDayAmountAndOpensConfiguredProduct() throws Exception {
        MainActivity main = loanTab();
        main.findViewById(R.id.radio1).performClick();
        ((SeekBar) main.findViewById(R.id.seekBar1)).setProgress(35);
        // Progress 35 shows 14 days and ￥3500, with ￥250 a day, matching 3500 / 14.
        assertEquals("14天", text(main, R.id.hkqx));
        assertEquals("￥3500元", text(main, R.id.text2));
        assertEquals("￥250元", text(main, R.id.myje));
        // The second radio option changes the daily figure to ￥166.
        main.findViewById(R.id.radio2).performClick();
        assertEquals("￥166元", text(main, R.id.myje));
        waitFor("configured product", () -> {
            // Send is clicked on each pass because the product to open comes from configuration
            // loaded in the background; peek leaves the intent in place for the checks below.
            main.findViewById(R.id.send).performClick();
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ItemDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("id"));
    }

    @Test
    public void loanTabShowsReviewThenFailureWhoseButtonGoesHome() throws Exception {
        // An application started one minute ago shows the review page.
        SystemParams.getInstance().setString("startData", String.valueOf(System.currentTimeMillis() - 60 * 1000));
        MainActivity main = loanTab();
        assertTrue(loanFragment(main) instanceof ReviewFragment);
        // Moving the start time back to four minutes ago and reopening the tab shows the failure
        // page instead.
        SystemParams.getInstance().setString("startData", String.valueOf(System.currentTimeMillis() - 4 * 60 * 1000));
        main.findViewById(R.id.ll_tab1).performClick();
        waitFor("failure page", () -> loanFragment(main) instanceof ReviewFailureFragment);
        // The failure page's button returns to home: no loan fragment is visible and tab 0 is
        // selected.
        main.findViewById(R.id.send).performClick();
        waitFor("home tab", () -> loanFragment(main) == null);
        assertEquals(main.getResources().getColor(R.color.tab_selected), ((TextView) main.findViewById(R.id.tv_tab0)).getCurrentTextColor());
    }

    private PersonalInformationActivity form(String member) throws Exception {
        SystemParams.getInstance().setUserInfo("13900000000", member);
        PersonalInformationActivity form = launch(PersonalInformationActivity.class, new Intent());
        // Once the occupation spinner shows a selection, the form's options have loaded.
        waitFor("form", () -> ((Spinner) form.findViewById(R.id.spinner_zylb)).getSelectedView() != null);
        return form;
    }

    @Test
    public void formLoadsOptionsAndAsksForTheName() throws Exception {
        SystemParams.getInstance().setUserInfo("13900000000", "form-check");
        // create() alone runs no looper pass, so the form's options have not arrived when send is
        // pressed.
        PersonalInformationActivity early = Robolectric.buildActivity(PersonalInformationActivity.class).create().get();
        ((EditText) early.findViewById(R.id.user_name)).setText("张三");
        ((EditText) early.findViewById(R.id.user_id)).setText("110101199001011234");
        early.findViewById(R.id.send).performClick();
        assertEquals("options not loaded yet", "请选择贷款用途", ShadowToast.getTextOfLatestToast());
        PersonalInformationActivity form = form("form-check");
        // After loading, the purpose spinner starts on 消费, and an empty name is the first thing
        // refused.
        assertEquals("消费", ((TextView) ((Spinner) form.findViewById(R.id.spinner_dkyt)).getSelectedView().findViewById(R.id.text)).getText().toString());
        form.findViewById(R.id.send).performClick();
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fullApplicationUploadsPhotosAndShowsSubmitted() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        PersonalInformationActivity form = form("apply-1");
        ((EditText) form.findViewById(R.id.user_name)).setText("张三");
        ((EditText) form.findViewById(R.id.user_id)).setText("110101199001011234");
        pickPhoto(form, R.id.Heads);
        pickPhoto(form, R.id.tails);
        pickPhoto(form, R.id.hand);
        form.findViewById(R.id.send).performClick();
        // Both must hold: the result screen has started and the server has saved the hand-held
        // photo path.
        waitFor("result page", () -> shadowOf(form).peekNextStartedActivity() != null
                && server.memberInfo("apply-1").get("pic_hold").toString().length() > 0);
        // The form closes itself after starting the result page.
        assertTrue(form.isFinishing());
        Map<String, Object> info = server.memberInfo("apply-1");
        assertEquals("张三", info.get("real_name"));
        for (String side : new String[]{"pic_face", "pic_opposite", "pic_hold"}) {
            assertNotNull(side, server.file(info.get(side).toString()));
        }
        // Submitting stores the start time that the loan tab's review check reads.
        assertTrue(SystemParams.getInstance().getString("startData").length() > 0);

        SendResultActivity result = follow(form, SendResultActivity.class);
        waitFor("submitted", () -> text(result, R.id.title).equals("提交成功！"));
        // A second result page would show up here as another started intent.
        assertNull("one result page only", shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void newApplicantNeedsEachSideAndCanSendAgainAfterAFailedPhotoSubmission() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        PersonalInformationActivity form = form("apply-2");
        ((EditText) form.findViewById(R.id.user_name)).setText("王五");
        ((EditText) form.findViewById(R.id.user_id)).setText("110101199001019999");
        form.findViewById(R.id.send).performClick();
        // Sending with no photo at all is refused.
        assertEquals("请选择身份证照片", ShadowToast.getTextOfLatestToast());
        pickPhoto(form, R.id.Heads);
        // Heads picked twice plus tails still leaves the hand photo missing, so the same toast
        // must come again.
        pickPhoto(form, R.id.Heads);
        pickPhoto(form, R.id.tails);
        form.findViewById(R.id.send).performClick();
        assertEquals("one side twice", "请选择身份证照片", ShadowToast.getTextOfLatestToast());
        pickPhoto(form, R.id.hand);
        form.findViewById(R.id.send).performClick();
        // Signed out before the photos are submitted, so that submission fails
        SystemParams.getInstance().setUserInfo("", "");
        waitFor("failed photo submission", () -> ShadowToast.showedToast("请先登录"));
        // Signed in again, a second send must go through and reach the result page.
        SystemParams.getInstance().setUserInfo("13900000002", "apply-2");
        form.findViewById(R.id.send).performClick();
        waitFor("result page", () -> shadowOf(form).peekNextStartedActivity() != null);
        Map<String, Object> info = server.memberInfo("apply-2");
        for (String side : new String[]{"pic_face", "pic_opposite", "pic_hold"}) {
            assertNotNull(side, server.file(info.get(side).toString()));
        }

        // Closed at once: the stored photos arrive for a destroyed screen
        Robolectric.buildActivity(PersonalInformationActivity.class).create().destroy();
        // settle lets the stored photos arrive for the destroyed screen; the test passes if that
        // throws nothing.
        settle();
    }

    @Test
    public void resultShowsFailureWithoutRecentApplicationAndLoadsMore() throws Exception {
        SystemParams.getInstance().setUserInfo("13900000001", "no-application");
        SendResultActivity result = launch(SendResultActivity.class, new Intent());
        RecyclerView list = (RecyclerView) result.findViewById(R.id.recyclerView);
        // With no recent application, the title reads 审核失败 and the first page brings five items.
        waitFor("failure and first page", () -> text(result, R.id.title).equals("审核失败") && list.getAdapter().getItemCount() == 5);
        // Scrolling to the last item and reporting the idle scroll state asks the list for the
        // next page, which brings the count to ten.
        list.scrollToPosition(4);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitFor("second page", () -> list.getAdapter().getItemCount() == 10);
    }
}
