/*
 * Checks the date-count rules. getPassTime gives "还有N天" before a date, "就是今天" on it and "已过去N天"
 * after it. PlanAdapter colours rows for past, today and future dates. TimeService shifts every
 * stored count by a number of passed days and reports the updated list to a listener. A schema
 * upgrade keeps stored rows, and DayView and FocusView work when built in code.
 */
package com.cyvonex.timeplan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvonex.timeplan.adapter.PlanAdapter;
import com.cyvonex.timeplan.bean.DaoMaster;
import com.cyvonex.timeplan.bean.PlanBean;
import com.cyvonex.timeplan.db.MyDaoHelper;
import com.cyvonex.timeplan.db.PlanManager;
import com.cyvonex.timeplan.service.TimeService;
import com.cyvonex.timeplan.util.DateUtils;
import com.cyvonex.timeplan.widget.DayView;
import com.cyvonex.timeplan.widget.FocusView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class PlanRulesTest {

    /**
     * One day in milliseconds: 86,400,000. The L suffix makes day() multiply in long arithmetic.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /**
     * Date offset days from now, formatted with the app's own date format so it parses back the
     * same way. For example, -1 is yesterday.
     */
    private static String day(int offset) {
        return TimeUtils.millis2String(System.currentTimeMillis() + offset * DAY, DateUtils.getDateFormat());
    }

    private static PlanBean plan(String createTime, String passTime) {
        return new PlanBean(null, "p", createTime, passTime);
    }

    @Test
    public void passTimeCountsDownToTodayThenUp() {
        // Counts are whole days: two ahead reads "还有2天", today reads "就是今天", and past days count
        // up from 1.
        assertEquals("还有2天", DateUtils.getPassTime(day(2)));
        assertEquals("就是今天", DateUtils.getPassTime(day(0)));
        assertEquals("已过去1天", DateUtils.getPassTime(day(-1)));
        assertEquals("已过去3天", DateUtils.getPassTime(day(-3)));
    }

    @Test
    public void rowBackgroundTellsPastTodayAndFutureApart() {
        // Yesterday, today and tomorrow map by index to the past, today and future backgrounds in
        // the array below.
        List<PlanBean> plans = new ArrayList<>(Arrays.asList(plan(day(-1), ""), plan(day(0), ""), plan(day(1), "")));
        PlanAdapter adapter = new PlanAdapter(plans);
        RecyclerView parent = new RecyclerView(AppHost.app());
        parent.setLayoutManager(new LinearLayoutManager(AppHost.app()));
        int[] backgrounds = {R.drawable.bg_pass_plan, R.drawable.bg_today_plan, R.drawable.bg_future_plan};
        for (int i = 0; i < plans.size(); i++) {
            // viewType 0 is enough here because the stub adapter inflates its single layout
            // whatever viewType it is given.
            BaseViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            GradientDrawable shown = (GradientDrawable) holder.itemView.findViewById(R.id.rl_root).getBackground();
            GradientDrawable expected = (GradientDrawable) AppHost.app().getDrawable(backgrounds[i]);
            // The drawables are separate instances, so the test compares their fill colours
            // instead of the objects.
            assertEquals(expected.getColor(), shown.getColor());
        }
    }

    @Test
    public void serviceMovesCountsOneDayAndRewritesTheLastDay() {
        // The table is emptied so stored order matches the insertion order of the cases.
        for (PlanBean bean : PlanManager.getInstance().queryAll()) {
            PlanManager.getInstance().delete(bean);
        }
        // Each pair is the stored text and the expected text after one day. Past counts rise,
        // future counts fall, "还有1天" becomes today, and today becomes "已过去1天".
        String[][] cases = {{"已过去3天", "已过去4天"}, {"还有3天", "还有2天"}, {"还有1天", "就是今天"}, {"就是今天", "已过去1天"}};
        for (String[] c : cases) {
            // All rows share createTime 2020-01-01, so the expected results can only hold if the
            // service works from the stored passTime text and not from createTime.
            PlanManager.getInstance().insert(plan("2020-01-01", c[0]));
        }
        // passday 1 tells the service that one day has passed.
        Intent intent = new Intent(AppHost.app(), TimeService.class).putExtra("passday", 1);
        TimeService service = Robolectric.buildService(TimeService.class, intent).create().get();
        service.onBind(intent);
        AtomicReference<List<PlanBean>> done = new AtomicReference<>();
        // The listener is set before startUpdate so the updated list can be captured. idleUntil
        // then runs pending work until the list arrives.
        service.setListener(done::set);
        service.startUpdate();
        AppHost.idleUntil(() -> done.get() != null);

        List<PlanBean> stored = PlanManager.getInstance().queryAll();
        for (int i = 0; i < cases.length; i++) {
            assertEquals(cases[i][1], stored.get(i).getPassTime());
        }
    }

    @Test
    public void aSchemaUpgradeKeepsTheStoredPlans() {
        // Upgrades the app's open database from the current schema version to the next one.
        MyDaoHelper helper = new MyDaoHelper(AppHost.app(), "time_plan.db");
        helper.onUpgrade(((MyApplication) AppHost.app()).getDaoSeesion().getDatabase(),
                DaoMaster.SCHEMA_VERSION, DaoMaster.SCHEMA_VERSION + 1);
        // Three is the number of default plans present at first start, as PlanTabTest checks.
        assertEquals(3, PlanManager.getInstance().queryAll().size());
    }

    @Test
    public void progressViewsBuiltInCodeShowTheirValues() {
        DayView day = new DayView(AppHost.app());
        day.setYear(2026);
        day.setProgress(73);
        assertEquals("2026", ((TextView) day.findViewById(R.id.tv_year)).getText().toString());
        // 73 of 365 days is exactly one fifth (365 = 5 × 73), so the bar is 164 dp / 5 wide,
        // allowing 1 px of rounding.
        assertEquals(SizeUtils.dp2px(164) / 5f, day.findViewById(R.id.iv_day_progress).getLayoutParams().width, 1f);

        // Both constructors are built and drawn at 25 %; the test passes as long as drawing does
        // not throw.
        for (FocusView ring : new FocusView[]{new FocusView(AppHost.app()), new FocusView(AppHost.app(), null, 0)}) {
            ring.setProgress(0.25f);
            ring.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        }
    }
}
