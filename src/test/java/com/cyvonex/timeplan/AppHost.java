package com.cyvonex.timeplan;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvonex.timeplan.act.AddPlanActivity;
import com.cyvonex.timeplan.act.MainActivity;
import com.cyvonex.timeplan.act.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of running the app under Robolectric: it grants the permission the splash
 * asks for, runs the clock and the app's worker threads, and starts each activity the app starts.
 * TimeService is bound for real (robolectric.bindRealServices, set in the pom).
 */
public final class AppHost {

    private AppHost() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper and the clock in small steps until done holds. */
    public static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 400; i++) {
            if (done.getAsBoolean()) {
                return;
            }
            idle(50);
        }
        throw new AssertionError("the app did not get there");
    }

    /** Advances the clock by millis, giving the app's worker threads time to post their results. */
    public static void idle(long millis) {
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits for MainActivity's start-up check of the day counts, then runs what it posted. */
    public static void awaitDailyCheck(MainActivity main) throws Exception {
        ExecutorService worker = (ExecutorService) field(MainActivity.class, "mExecutorService").get(main);
        worker.shutdown();
        assertTrue(worker.awaitTermination(5, TimeUnit.SECONDS));
        idle(200);
    }

    /** Creates and resumes the activity the app started last, as the system would. */
    public static <T extends Activity> T startNext(Class<T> type) {
        idleUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(100);
        return activity;
    }

    /** Starts the launcher activity with READ_PHONE_STATE granted and goes on to MainActivity. */
    public static MainActivity launch() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Robolectric.buildActivity(SplashActivity.class).setup();
        return startNext(MainActivity.class);
    }

    /** Starts the app as launch does and taps the tab at position (0 plan, 1 focus, 2 more). */
    public static MainActivity launchOnTab(int position) {
        MainActivity main = launch();
        click(((LinearLayout) main.findViewById(R.id.common_tab_layout)).getChildAt(position));
        return main;
    }

    /** Taps the Plan tab's + button and opens the AddPlanActivity it starts. */
    public static AddPlanActivity openAdd(MainActivity main) {
        click(main.findViewById(R.id.fl_add));
        return startNext(AddPlanActivity.class);
    }

    /** Types title into AddPlanActivity and taps the toolbar's complete item. */
    public static void save(AddPlanActivity add, String title) {
        ((EditText) add.findViewById(R.id.et_plan_content)).setText(title);
        clickMenu((Toolbar) add.findViewById(R.id.tool_bar), R.id.complete);
    }

    /** A declared field of owner, made accessible, to reach state the app keeps private. */
    public static Field field(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** The text of view viewId in row position of a list, scrolled into sight. */
    public static String rowText(RecyclerView list, int position, int viewId) {
        list.scrollToPosition(position);
        idle(20);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(viewId)).getText().toString();
    }

    /** The text of the TextView id in activity. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a view and lets the main looper run, so the next tap is not debounced. */
    public static void click(View view) {
        assertTrue(view.performClick());
        idle(50);
    }

    /** Taps the item itemId of a toolbar's menu. */
    public static void clickMenu(Toolbar toolbar, int itemId) {
        assertTrue(toolbar.getMenu().performIdentifierAction(itemId, 0));
        idle(50);
    }

    /** Hands the result of a finished activity back to the activity that started it for a result. */
    public static void returnResult(Activity caller, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        idle(100);
    }

    /** The text of the last toast; utilcode's toasts carry it in a custom view. */
    public static String lastToast() {
        View view = ShadowToast.getLatestToast().getView();
        return ((TextView) view.findViewById(android.R.id.message)).getText().toString();
    }

    /** The first view of the given type under root, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
