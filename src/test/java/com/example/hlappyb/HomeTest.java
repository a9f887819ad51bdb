package com.example.hlappyb;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.hlappyb.main.cfd.fragment.WealthFragment;
import com.example.hlappyb.main.loan.activity.DetailsActivity;
import com.example.hlappyb.main.registered.fragment.RegisteredFragment3;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestBase {

    private MainActivity startMain() throws Exception {
        final MainActivity main = launch(MainActivity.class, new Intent());
        waitFor("home list", () -> homeList(main).getAdapter().getItemCount() == 5);
        return main;
    }

    static RecyclerView homeList(MainActivity main) {
        return (RecyclerView) main.findViewById(R.id.lrecyclerview);
    }

    @Test
    public void startShowsHomeDataAndTabsSwitch() throws Exception {
        MainActivity main = startMain();
        RecyclerView list = homeList(main);
        RecyclerView types = list.getChildAt(0).findViewById(R.id.rv_section);
        assertEquals(5, types.getAdapter().getItemCount());
        assertEquals("信用贷", ((TextView) types.getChildAt(0).findViewById(R.id.tv_product_type)).getText().toString());

        main.findViewById(R.id.ll_tab1).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        boolean loanShown = false;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof RegisteredFragment3 && f.isVisible()) loanShown = true;
            if (f instanceof WealthFragment) assertTrue(f.isHidden());
        }
        assertTrue(loanShown);
        assertEquals(main.getResources().getColor(R.color.tab_selected), ((TextView) main.findViewById(R.id.tv_tab1)).getCurrentTextColor());
        assertEquals(main.getResources().getColor(R.color.tab_normal), ((TextView) main.findViewById(R.id.tv_tab0)).getCurrentTextColor());
    }

    @Test
    public void tileOpensDetailsOfClassZero() throws Exception {
        MainActivity main = startMain();
        main.findViewById(R.id.ll_zx).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));
        assertEquals("信用贷", next.getStringExtra("title"));
    }
}
