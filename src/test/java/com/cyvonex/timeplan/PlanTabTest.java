/*
 * Exercises the plan tab end to end through MainActivity, AddPlanActivity and the long-press
 * OperateDialog, checking both the PlanManager store and the RecyclerView rows. It covers the
 * year-progress header and rows that match the stored plans. It checks that the three default
 * plans are inserted only once, and that adding, editing and deleting reach both the table and the
 * list. It also covers the empty view, the daily shift of counts by one day, and that a first plan
 * reading "就是今天" raises no uncaught exception on any thread.
 */
package com.cyvonex.timeplan;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.cyvonex.timeplan.act.AddPlanActivity;
import com.cyvonex.timeplan.act.MainActivity;
import com.cyvonex.timeplan.bean.PlanBean;
import com.cyvonex.timeplan.db.PlanManager;
import com.cyvonex.timeplan.util.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class PlanTabTest {

    private static List<PlanBean> stored() {
        return PlanManager.getInstance().queryAll();
    }

    private static RecyclerView list(MainActivity main) {
        return main.findViewById(R.id.recycler_view);
    }

    /** Long-presses a row and taps an entry of the OperateDialog that opens. */
    private static void operate(MainActivity main, int row, int entryId) {
        // The long press reaches the adapter's item long-click listener, which the stub
        // BaseQuickAdapter wires in onBindViewHolder. That listener opens the dialog.
        list(main).findViewHolderForAdapterPosition(row).itemView.performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        AppHost.click(dialog.findViewById(entryId));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void listShowsYearProgressAndEveryStoredPlan() {
        MainActivity main = AppHost.launch();

        Calendar now = Calendar.getInstance();
        View dayView = main.findViewById(R.id.day_view);
        assertEquals(String.valueOf(now.get(Calendar.YEAR)), ((TextView) dayView.findViewById(R.id.tv_year)).getText().toString());
        // The bar width is 164 dp × day of year / 365; for example, day 73 gives one fifth. The
        // tolerance absorbs pixel rounding.
        assertEquals(SizeUtils.dp2px(164) * now.get(Calendar.DAY_OF_YEAR) / 365f,
                dayView.findViewById(R.id.iv_day_progress).getLayoutParams().width, 1f);

        List<PlanBean> plans = stored();
        // Rows must follow the query order of the stored plans one to one.
        assertEquals(plans.size(), list(main).getAdapter().getItemCount());
        for (int i = 0; i < plans.size(); i++) {
            assertEquals(plans.get(i).getTitle(), AppHost.rowText(list(main), i, R.id.tv_title));
            assertEquals(plans.get(i).getCreateTime(), AppHost.rowText(list(main), i, R.id.tv_create_time));
            assertEquals(plans.get(i).getPassTime(), AppHost.rowText(list(main), i, R.id.tv_pass_time));
        }
        assertEquals(View.GONE, main.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void defaultPlansAreStoredOnFirstInstallOnly() throws Exception {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertEquals(3, stored().size());
        // The first default plan is the end of the current year, dated year-12-31.
        assertEquals(year + "年结束", stored().get(0).getTitle());
        assertEquals(year + "-12-31", stored().get(0).getCreateTime());

        // A second start: a new process (no PlanManager yet) over the same files.
        AppHost.field(PlanManager.class, "manager").set(null, null);
        ((MyApplication) AppHost.app()).onCreate();
        // Still three after the simulated restart, so the defaults are not inserted a second time
        // when stored plans already exist.
        assertEquals(3, stored().size());
    }

    @Test
    public void addStoresThePickedDateAndTitleAndTheListShowsIt() {
        MainActivity main = AppHost.launch();
        AddPlanActivity add = AppHost.openAdd(main);

        AppHost.click(add.findViewById(R.id.tv_date));
        // The stub TimePickerView shows an AlertDialog holding a platform DatePicker. Its positive
        // button reports the picked date.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        DatePicker datePicker = AppHost.find(picker.getWindow().getDecorView(), DatePicker.class);
        // The picker opens on the current year when the add screen has no date yet.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), datePicker.getYear());
        // Months are zero-based, so 4 is May and the screen shows 2019-05-20.
        datePicker.updateDate(2019, 4, 20);
        AppHost.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2019-05-20", AppHost.text(add, R.id.tv_date));

        // Surrounding spaces must be trimmed before saving.
        AppHost.save(add, "  写论文 ");
        assertEquals(android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(add).getResultCode());
        // Hands the add screen's result back to MainActivity, which must then show the new plan.
        AppHost.returnResult(main, add);

        // Index 3 is right after the three default plans, so the new plan is appended at the end.
        PlanBean added = stored().get(3);
        assertEquals("写论文", added.getTitle());
        assertEquals("2019-05-20", added.getCreateTime());
        // The pass text is computed from the picked date when saving.
        assertEquals(DateUtils.getPassTime("2019-05-20"), added.getPassTime());
        assertEquals(4, list(main).getAdapter().getItemCount());
        assertEquals("写论文", AppHost.rowText(list(main), 3, R.id.tv_title));
        assertEquals(added.getPassTime(), AppHost.rowText(list(main), 3, R.id.tv_pass_time));
    }

    @Test
    public void blankTitleIsRefusedWithAToast() {
        MainActivity main = AppHost.launch();
        AddPlanActivity add = AppHost.openAdd(main);

        // A title of only spaces counts as blank.
        AppHost.save(add, "   ");

        assertEquals(add.getString(R.string.please_input_content), AppHost.lastToast());
        // The screen stays open and nothing is stored.
        assertFalse(add.isFinishing());
        assertEquals(3, stored().size());
    }

    @Test
    public void editChangesTheSameRow() {
        MainActivity main = AppHost.launch();
        PlanBean second = stored().get(1);

        operate(main, 1, R.id.tv_edit);
        // Edit opens AddPlanActivity filled with the chosen row's title and date.
        AddPlanActivity edit = AppHost.startNext(AddPlanActivity.class);
        assertEquals(second.getTitle(), ((EditText) edit.findViewById(R.id.et_plan_content)).getText().toString());
        assertEquals(second.getCreateTime(), AppHost.text(edit, R.id.tv_date));
        AppHost.save(edit, "新年第一天");
        AppHost.returnResult(main, edit);

        assertEquals(3, stored().size());
        // The same id at the same index proves an update in place rather than a delete plus
        // insert.
        assertEquals(second.getId(), stored().get(1).getId());
        assertEquals("新年第一天", stored().get(1).getTitle());
        assertEquals("新年第一天", AppHost.rowText(list(main), 1, R.id.tv_title));
    }

    @Test
    public void deleteRemovesTheRowAndThePlan() {
        MainActivity main = AppHost.launch();
        String title = stored().get(1).getTitle();

        operate(main, 1, R.id.tv_delete);
        // Lets pending work of up to 500 ms run before the table and list are checked.
        AppHost.idle(500);

        assertEquals(2, stored().size());
        assertEquals(2, list(main).getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            assertFalse(title.equals(stored().get(i).getTitle()));
            assertFalse(title.equals(AppHost.rowText(list(main), i, R.id.tv_title)));
        }
    }

    @Test
    public void planAddedToAnEmptyListShows() {
        // Emptying the table first makes MainActivity start with the empty view showing.
        for (PlanBean bean : stored()) {
            PlanManager.getInstance().delete(bean);
        }
        MainActivity main = AppHost.launch();
        assertEquals(View.VISIBLE, main.findViewById(R.id.empty_view).getVisibility());

        AddPlanActivity add = AppHost.openAdd(main);
        AppHost.save(add, "读书");
        AppHost.returnResult(main, add);

        // After the first add the list must become visible and the empty view hidden.
        assertEquals(View.VISIBLE, list(main).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.empty_view).getVisibility());
        assertEquals("读书", AppHost.rowText(list(main), 0, R.id.tv_title));
    }

    @Test
    public void dailyRefreshMovesEveryCountByOneDay() {
        List<PlanBean> plans = stored();
        // Keeps only the digits, so "还有245天" gives 245.
        int daysLeft = Integer.parseInt(plans.get(0).getPassTime().replaceAll("[^0-9]", ""));
        // Stored yesterday: one day more than the days left in the year.
        plans.get(0).setPassTime("还有" + (daysLeft + 1) + "天");
        // The first plan is stored one day behind, so the refresh has a change to make.
        PlanManager.getInstance().update(plans.get(0));
        String[] before = new String[plans.size()];
        for (int i = 0; i < plans.size(); i++) {
            before[i] = plans.get(i).getPassTime();
        }

        MainActivity main = AppHost.launch();
        // Waits until the first row shows daysLeft again, which means the refresh has run and
        // redrawn the list.
        AppHost.idleUntil(() -> ("还有" + daysLeft + "天").equals(AppHost.rowText(list(main), 0, R.id.tv_pass_time)));

        for (int i = 0; i < before.length; i++) {
            int n = Integer.parseInt(before[i].replaceAll("[^0-9]", ""));
            // Expected after one day: a passed count rises by one, a count of 1 becomes "就是今天",
            // and any other future count falls by one. For example, "还有3天" becomes "还有2天".
            String moved = before[i].startsWith("已过去") ? "已过去" + (n + 1) + "天" : n == 1 ? "就是今天" : "还有" + (n - 1) + "天";
            assertEquals(moved, stored().get(i).getPassTime());
            assertEquals(moved, AppHost.rowText(list(main), i, R.id.tv_pass_time));
        }
    }

    @Test
    public void reopeningWithTodayFirstThrowsOnNoThread() throws Exception {
        PlanBean first = stored().get(0);
        first.setPassTime("就是今天");
        PlanManager.getInstance().update(first);
        List<Throwable> thrown = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // Exceptions on other threads do not fail the test thread, so a default handler collects
        // them for the check below.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown.add(e));
        try {
            MainActivity main = AppHost.launch();
            AppHost.awaitDailyCheck(main);

            // The collected throwables are the failure message, so the test output shows what was
            // thrown.
            assertTrue(thrown.toString(), thrown.isEmpty());
            assertEquals("就是今天", stored().get(0).getPassTime());
            assertEquals("就是今天", AppHost.rowText(list(main), 0, R.id.tv_pass_time));
        } finally {
            // Restoring the previous handler keeps later tests from reporting into this list.
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }
}
