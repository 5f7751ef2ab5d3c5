/*
 * Runs a cold start from SplashActivity into MainActivity and checks the first screen. It expects
 * three tabs and the three default plans stored on first install, in insert order. After
 * MainActivity's daily check it requires that no service connection was made and that each row's
 * countdown text equals DateUtils.getPassTime of its date.
 */
package com.cyvonex.timeplan;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cyvonex.timeplan.act.MainActivity;
import com.cyvonex.timeplan.util.DateUtils;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class AppStartTest {

    @Test
    public void splashWithPermissionOpensMainWithTabsAndDefaultPlans() throws Exception {
        MainActivity main = AppHost.launch();

        CommonTabLayout tabs = main.findViewById(R.id.common_tab_layout);
        assertEquals(3, tabs.getChildCount());
        // Tab 0's label is compared literally; the other two labels come from string resources.
        assertEquals("计划", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals(main.getString(R.string.focus), ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals(main.getString(R.string.more), ((TextView) tabs.getChildAt(2)).getText().toString());

        // The titles depend on the current year, so the expected text is built from the clock.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        assertEquals(3, list.getAdapter().getItemCount());
        // The rows follow initDefaultPlans' insert order, with the year-end plan first.
        assertEquals(year + "年结束", AppHost.rowText(list, 0, R.id.tv_title));
        assertEquals((year + 1) + "年开始", AppHost.rowText(list, 1, R.id.tv_title));
        assertEquals("鼠年春节", AppHost.rowText(list, 2, R.id.tv_title));

        // Each default plan is counted as getPassTime counts it, so the daily check finds nothing to move.
        AppHost.awaitDailyCheck(main);
        // Neither list has an entry, so the check neither bound nor released any service.
        assertTrue(shadowOf(AppHost.app()).getBoundServiceConnections().isEmpty());
        assertTrue(shadowOf(AppHost.app()).getUnboundServiceConnections().isEmpty());
        for (int i = 0; i < 3; i++) {
            // rowText scrolls each row into view before it reads the row's text.
            assertEquals(DateUtils.getPassTime(AppHost.rowText(list, i, R.id.tv_create_time)), AppHost.rowText(list, i, R.id.tv_pass_time));
        }
    }
}
