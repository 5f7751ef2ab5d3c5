/*
 * Drives the focus tab from end to end. A duration row is chosen, FocusActivity starts with that
 * length, and the Robolectric clock runs the session down; the session can also be ended early
 * through a popup and its confirm dialog. The progress text, the ring's fraction and
 * FinishFocusActivity's figures are checked against elapsed time divided by the chosen length.
 */
package com.cyvonex.timeplan;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvonex.timeplan.act.FinishFocusActivity;
import com.cyvonex.timeplan.act.FocusActivity;
import com.cyvonex.timeplan.act.MainActivity;
import com.cyvonex.timeplan.widget.FocusView;
import com.zyyoona7.popup.EasyPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class FocusTabTest {

    /**
     * These are parallel arrays: ROWS[i], ICONS[i] and LABELS[i] belong to one duration, in the
     * order the row ids run, rl_210 first and rl_30 last.
     */
    private static final int[] ROWS = {R.id.rl_210, R.id.rl_180, R.id.rl_150, R.id.rl_120, R.id.rl_90, R.id.rl_60, R.id.rl_30};
    private static final int[] ICONS = {R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5, R.id.iv6, R.id.iv7};
    private static final int[] LABELS = {R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7};

    private static FocusActivity start(MainActivity main) {
        AppHost.click(main.findViewById(R.id.tv_focus));
        return AppHost.startNext(FocusActivity.class);
    }

    /** Only the row at selected shows the selected shape and colour. */
    private static void assertSelected(MainActivity main, int selected) {
        // The expected colours are read from the two shape drawables, so the check follows the
        // resources rather than fixed values.
        int selColor = ((GradientDrawable) main.getDrawable(R.drawable.focus_time_sel_shape)).getColor().getDefaultColor();
        int unselColor = ((GradientDrawable) main.getDrawable(R.drawable.focus_time_unsel_shape)).getColor().getDefaultColor();
        for (int i = 0; i < ROWS.length; i++) {
            GradientDrawable icon = (GradientDrawable) ((ImageView) main.findViewById(ICONS[i])).getDrawable();
            int text = ((TextView) main.findViewById(LABELS[i])).getCurrentTextColor();
            // Every row is checked, so exactly one row may look selected.
            assertEquals(i == selected ? selColor : unselColor, icon.getColor().getDefaultColor());
            assertEquals(main.getColor(i == selected ? R.color.text_focus_sel_color : R.color.text_focus_color), text);
        }
    }

    @Test
    public void chosenDurationStartsTheSessionAndProgressFollowsTheClock() throws Exception {
        MainActivity main = AppHost.launchOnTab(1);
        AppHost.click(main.findViewById(R.id.tv_focus));
        // Without a choice, the start sends 60 in the time extra. Taking that intent off the queue
        // leaves start() to see only the next one.
        Intent unchosen = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(60, unchosen.getIntExtra("time", 0));

        // Rows are chosen by index: rl_90 is index 4 and rl_30 is index 6, and the later choice
        // replaces the earlier one.
        AppHost.click(main.findViewById(R.id.rl_90));
        assertSelected(main, 4);
        AppHost.click(main.findViewById(R.id.rl_30));
        assertSelected(main, 6);

        FocusActivity focus = start(main);
        // 30:00 shows that the last chosen row, not the default, reached FocusActivity.
        assertEquals("30:00", AppHost.text(focus, R.id.tv_time));
        AppHost.idle(3 * 60 * 1000);
        // 3 of 30 minutes gives 10.00%, and the ring holds the same share as the fraction 0.1.
        assertEquals("本次专注已过去10.00%", AppHost.text(focus, R.id.tv_time_percent));
        FocusView ring = focus.findViewById(R.id.focus_view);
        assertEquals(0.1f, (float) AppHost.field(FocusView.class, "percent").get(ring), 0.0001f);
    }

    @Test
    public void runningOutOpensTheEndScreenWithTheFullTime() {
        start(AppHost.launchOnTab(1));

        // One second past the default 60 minutes lets the session run out and open the end screen.
        AppHost.idle(60 * 60 * 1000 + 1000);
        FinishFocusActivity end = AppHost.startNext(FinishFocusActivity.class);
        assertEquals("60:00", AppHost.text(end, R.id.tv_time));
        // A full session is shown as 100%, with no decimals.
        assertEquals("你付出了100%的坚持", AppHost.text(end, R.id.tv_percent_1));
        assertEquals("收获了100%的成果", AppHost.text(end, R.id.tv_percent_2));

        AppHost.click(end.findViewById(R.id.tv_ok));
        assertTrue(end.isFinishing());
    }

    @Test
    public void endingEarlyAsksFirstAndHandsOnTheElapsedTime() throws Exception {
        FocusActivity focus = start(AppHost.launchOnTab(1));
        // This is 90 seconds into the default 60-minute session.
        AppHost.idle(90 * 1000);

        AppHost.click(focus.findViewById(R.id.fl_more));
        // mPopup is private and is read by reflection to check that it opened.
        EasyPopup popup = (EasyPopup) AppHost.field(FocusActivity.class, "mPopup").get(focus);
        assertTrue(popup.isShowing());
        // Choosing exit closes the popup and shows the confirm dialog.
        AppHost.click(popup.findViewById(R.id.fl_exit_focus));
        assertFalse(popup.isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Cancel keeps the clock running: after 100 s of 3600, 100 / 3600 is 2.777…%, shown
        // rounded as 2.78%.
        AppHost.click(dialog.findViewById(R.id.tv_cancel));
        assertFalse(dialog.isShowing());
        AppHost.idle(10 * 1000);
        assertEquals("本次专注已过去2.78%", AppHost.text(focus, R.id.tv_time_percent));

        AppHost.click(focus.findViewById(R.id.fl_more));
        // The second ask taps the same popup and dialog objects as the first, so FocusActivity is
        // expected to keep them.
        AppHost.click(popup.findViewById(R.id.fl_exit_focus));
        AppHost.click(dialog.findViewById(R.id.tv_sure));
        assertTrue(focus.isFinishing());
        FinishFocusActivity end = AppHost.startNext(FinishFocusActivity.class);
        // 01:40 is the 100 s that had elapsed, not the 60 minutes chosen.
        assertEquals("01:40", AppHost.text(end, R.id.tv_time));
        assertEquals("你付出了2.78%的坚持", AppHost.text(end, R.id.tv_percent_1));
        assertEquals("收获了2.78%的成果", AppHost.text(end, R.id.tv_percent_2));
        // A minute later the percentage has not moved, so the ended session's timer no longer
        // advances.
        AppHost.idle(60 * 1000);
        assertEquals("本次专注已过去2.78%", AppHost.text(focus, R.id.tv_time_percent));
    }
}
