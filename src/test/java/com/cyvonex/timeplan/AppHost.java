package com.cyvonex.timeplan;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cyvonex.timeplan.act.MainActivity;
import com.cyvonex.timeplan.act.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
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
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            idle(50);
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("the app did not get there");
        }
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

    /** The text of view viewId in row position of a laid-out list. */
    public static String rowText(RecyclerView list, int position, int viewId) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(viewId)).getText().toString();
    }
}
