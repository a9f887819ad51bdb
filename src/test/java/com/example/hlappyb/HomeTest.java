/*
 * Robolectric tests for the home screen of MainActivity, run against the StubServer data. The home
 * list holds five sections, each with an inner RecyclerView reached through section(). Tests click
 * cells and check the Intent that follows with clickAndNext, or launch the target screen to check
 * what it shows. pullDown drives a refresh with synthetic touches and waits for the list to be
 * bound again.
 */
package com.example.hlappyb;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.hlappyb.main.cfd.fragment.WealthFragment;
import com.example.hlappyb.main.information.activity.ItemDetailsActivitys;
import com.example.hlappyb.main.loan.activity.DetailsActivity;
import com.example.hlappyb.main.loan.activity.ItemDetailsActivity;
import com.example.hlappyb.main.loan.activity.WebViewActivity;
import com.example.hlappyb.main.my.activity.LoginActivity;
import com.example.hlappyb.main.registered.fragment.RegisteredFragment3;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 6000 dp height keeps all five home sections on screen, so findViewHolderForAdapterPosition
 * returns a holder for each of them.
 */
@Config(qualifiers = "w400dp-h6000dp")
public class HomeTest extends AppTestBase {
    private MainActivity main;

    private void startMain() throws Exception {
        main = launch(MainActivity.class, new Intent());
        // Three card rows in the last section is the sign that the home data has arrived.
        waitFor("home list", () -> section(4) != null && section(4).getChildCount() == 3);
    }

    /** The inner list of a home section: 0 types, 1 hot categories, 2 banners, 3 articles, 4 cards. */
    private RecyclerView section(int index) {
        RecyclerView.ViewHolder holder = ((RecyclerView) main.findViewById(R.id.lrecyclerview)).findViewHolderForAdapterPosition(index);
        // Null until the list has laid out that position, so callers can poll for it.
        return holder == null ? null : (RecyclerView) holder.itemView.findViewById(R.id.rv_section);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private Intent clickAndNext(View view) {
        view.performClick();
        // Consumes the next started intent; null when the click started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void startShowsHomeDataAndTabsSwitch() throws Exception {
        startMain();
        assertEquals("信用贷", text(section(0).getChildAt(0), R.id.tv_product_type));
        // Tab one shows RegisteredFragment3 while WealthFragment is only hidden, not removed, and
        // the two tab labels swap colors.
        main.findViewById(R.id.ll_tab1).performClick();
        waitFor("loan tab", () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof RegisteredFragment3 && f.isVisible()) return true;
            }
            return false;
        });
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WealthFragment) assertTrue(f.isHidden());
        }
        assertEquals(main.getResources().getColor(R.color.tab_selected), ((TextView) main.findViewById(R.id.tv_tab1)).getCurrentTextColor());
        assertEquals(main.getResources().getColor(R.color.tab_normal), ((TextView) main.findViewById(R.id.tv_tab0)).getCurrentTextColor());
    }

    @Test
    @Config(qualifiers = "w400dp-h600dp")
    public void headerFadesInWhenTheListScrolls() throws Exception {
        main = launch(MainActivity.class, new Intent());
        RecyclerView list = (RecyclerView) main.findViewById(R.id.lrecyclerview);
        waitFor("home list", () -> section(0) != null);
        View header = main.findViewById(R.id.ll_header);
        View types = (View) section(0).getParent();
        // Each refresh leaves one fade listener, so a quarter of the distance is a quarter of the fade
        for (int i = 0; i < 2; i++) {
            pullDown(section(0).getChildAt(0));
        }
        // The fade runs over the types section's height less 140; for example, a 540 px section
        // gives a quarter of 100 px, after which the header alpha should read about 0.25.
        int quarter = (types.getHeight() - 140) / 4;
        list.scrollBy(0, quarter);
        assertEquals(0.25f, header.getAlpha(), 0.05);
        // Scrolling back first returns to the top, so the 600 px scroll that follows covers the
        // whole fade distance from there.
        list.scrollBy(0, -quarter);
        list.scrollBy(0, 600);
        assertEquals(1f, header.getAlpha(), 0.01);
        assertEquals(0f, types.getAlpha(), 0.01);
        // Back at the top, the header is fully transparent again.
        list.scrollBy(0, -600);
        assertEquals(0f, header.getAlpha(), 0.01);
    }

    @Test
    public void tileOpensDetailsOfClassZero() throws Exception {
        startMain();
        // The tile opens the category list for class id 1 with its title.
        Intent next = clickAndNext(main.findViewById(R.id.ll_zx));
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));
        assertEquals("信用贷", next.getStringExtra("title"));
    }

    @Test
    public void hotTypeSwitchesToLoanTabOtherTypeOpensDetails() throws Exception {
        startMain();
        // The second type cell opens the category list directly.
        Intent next = clickAndNext(section(0).getChildAt(1));
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("极速贷款", next.getStringExtra("title"));
        // The fifth cell starts no activity; it selects the loan tab instead, which shows in the
        // tab color.
        assertEquals(null, clickAndNext(section(0).getChildAt(4)));
        assertEquals(main.getResources().getColor(R.color.tab_selected), ((TextView) main.findViewById(R.id.tv_tab1)).getCurrentTextColor());
    }

    @Test
    public void hotCategoriesShowTheirFieldsAndOpenProducts() throws Exception {
        startMain();
        View fast = section(1).getChildAt(0);
        View big = section(1).getChildAt(1);
        assertEquals("极速贷", text(fast, R.id.tv_label));
        View fastItem = ((RecyclerView) fast.findViewById(R.id.recyclerview_hot1)).getChildAt(0);
        assertEquals("最快放款", text(fastItem, R.id.tv_product));
        assertEquals("1小时", text(fastItem, R.id.tv_apply_num));
        assertEquals("通过率90%", text(fastItem, R.id.tv_pass));
        View bigItem = ((RecyclerView) big.findViewById(R.id.recyclerview_hot1)).getChildAt(0);
        assertEquals("最高可贷", text(bigItem, R.id.tv_product));
        assertEquals("最高5万", text(bigItem, R.id.tv_apply_num));
        assertEquals("凭身份证即可申请", text(bigItem, R.id.tv_pass));
        // Counts the hot categories that take up height; the third, closed category is laid out
        // with zero height.
        int shown = 0;
        for (int i = 0; i < section(1).getChildCount(); i++) {
            if (section(1).getChildAt(i).getHeight() > 0) shown++;
        }
        assertEquals("the closed category takes no room", 2, shown);
        RecyclerView.Adapter hot = section(1).getAdapter();
        // One holder is bound first to the closed position 2 and then to the open position 0, to
        // check that binding resets the height the closed category set.
        RecyclerView.ViewHolder holder = hot.createViewHolder(section(1), 0);
        hot.bindViewHolder(holder, 2);
        hot.bindViewHolder(holder, 0);
        assertEquals("closed holder reused for an open category", ViewGroup.LayoutParams.WRAP_CONTENT, holder.itemView.getLayoutParams().height);

        // The more link of the second hot category opens category 102.
        Intent more = clickAndNext(big.findViewById(R.id.rl_more));
        assertEquals("102", more.getStringExtra("id"));
        assertEquals("大额分期", more.getStringExtra("title"));
        Intent product = clickAndNext(fastItem.findViewById(R.id.ll_hot));
        assertEquals(ItemDetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("1", product.getStringExtra("id"));
    }

    @Test
    public void bannerOpensStrategyImage() throws Exception {
        startMain();
        // The banner opens the strategy page at position 8.
        Intent next = clickAndNext(section(2).getChildAt(0).findViewById(R.id.img_raider));
        assertEquals(8, next.getIntExtra("position", -1));
        ItemDetailsActivitys page = launch(ItemDetailsActivitys.class, next);
        assertEquals(View.VISIBLE, page.findViewById(R.id.image9).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.linna).getVisibility());

        // Position 0 is launched directly to check the other case: linna is hidden and image1 is
        // shown.
        ItemDetailsActivitys first = launch(ItemDetailsActivitys.class, new Intent(main, ItemDetailsActivitys.class).putExtra("position", 0));
        assertEquals(View.GONE, first.findViewById(R.id.linna).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.image1).getVisibility());
    }

    @Test
    public void articleOpensWebView() throws Exception {
        startMain();
        // The second article opens WebViewActivity with its link, and the page's WebView loads
        // that same URL.
        Intent next = clickAndNext(section(3).getChildAt(1));
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(server.base + "article/2", next.getStringExtra("url"));
        WebViewActivity page = launch(WebViewActivity.class, next);
        assertEquals(server.base + "article/2", shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void cardRowsShowLabelsImageAndLastDivider() throws Exception {
        startMain();
        View first = section(4).getChildAt(0);
        // Card labels come from server data, so only non-empty text and the apply-count suffix are
        // checked.
        assertTrue(text(first, R.id.tv_card_label1).length() > 0);
        assertTrue(text(first, R.id.tv_card_label2).length() > 0);
        assertTrue(text(first, R.id.tv_card_apply).endsWith("人已申请"));
        assertEquals(View.VISIBLE, first.findViewById(R.id.view_divider).getVisibility());
        // The divider shows between rows but not under the last of the three.
        assertEquals(View.GONE, section(4).getChildAt(2).findViewById(R.id.view_divider).getVisibility());
        ImageView card = (ImageView) first.findViewById(R.id.img_card);
        android.graphics.drawable.Drawable placeholder = main.getResources().getDrawable(R.mipmap.default_card);
        // The image counts as loaded once the ImageView holds a drawable of a different class from
        // the default_card placeholder.
        waitFor("card image", () -> card.getDrawable() != null
                && card.getDrawable().getClass() != placeholder.getClass());
    }

    @Test
    public void categoryListOpensProductWhoseApplyNeedsLogin() throws Exception {
        // Opens category 102 directly, without going through the home screen.
        DetailsActivity details = launch(DetailsActivity.class,
                new Intent().putExtra("id", "102").putExtra("title", "大额分期"));
        RecyclerView list = (RecyclerView) details.findViewById(R.id.recyclerView);
        waitFor("category list", () -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        ItemDetailsActivity item = follow(details, ItemDetailsActivity.class);
        waitFor("product", () -> text(item.getWindow().getDecorView(), R.id.tv_name).equals("闪电借"));
        // No user is stored in this test, so applying sends the user to LoginActivity.
        item.findViewById(R.id.send).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(item).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pullDownStartedOnATypeCellRefreshesTheList() throws Exception {
        startMain();
        // The pull begins on a type cell, which tests that a drag started there still reaches the
        // list's refresh.
        pullDown(section(0).getChildAt(0));
    }

    /** Pulls the home list down from the given type cell and waits until it is bound again. */
    private void pullDown(View cell) throws Exception {
        RecyclerView list = (RecyclerView) main.findViewById(R.id.lrecyclerview);
        ((TextView) cell.findViewById(R.id.tv_product_type)).setText("x");
        int[] at = new int[2];
        int[] origin = new int[2];
        cell.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        // The cell's center in the list's own coordinates, which dispatchTouchEvent on the list
        // expects.
        float x = at[0] - origin[0] + cell.getWidth() / 2f;
        float y = at[1] - origin[1] + cell.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // Events come 50 ms apart: DOWN at y, MOVE at y+200 and y+300, and UP at y+400 (100 *
            // (i + 1) for i from 1 to 3), a downward drag the test expects to trigger a refresh.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, actions[i], x, y + (i == 0 ? 0 : 100 * (i + 1)), 0));
        }
        waitFor("home list bound again", () -> text(section(0).getChildAt(0), R.id.tv_product_type).equals("信用贷"));
    }
}
