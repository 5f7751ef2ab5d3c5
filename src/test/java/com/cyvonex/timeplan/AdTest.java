/*
 * Checks AddPlanActivity's interstitial ad, AdShowManager and SplashActivity under Robolectric,
 * driving them through AppHost. Each add-screen test sets AdManager's config before launching,
 * because the add screen decides when it is created whether to make an ad; AppTestRunner clears
 * the singletons between tests. A save should finish at once when no ad is ready and wait for
 * onADClosed when one is shown. The splash should go on to MainActivity after a minimum time from
 * the fetch, or on resume after a dismissal.
 */
package com.cyvonex.timeplan;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.cyvonex.timeplan.act.AddPlanActivity;
import com.cyvonex.timeplan.act.MainActivity;
import com.cyvonex.timeplan.act.SplashActivity;
import com.cyvonex.timeplan.bean.AppSeeEntity;
import com.cyvonex.timeplan.db.PlanManager;
import com.cyvonex.timeplan.util.AdManager;
import com.cyvonex.timeplan.util.AdShowManager;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class AdTest {

    /**
     * The switch is set before launch so that it is already in AdManager when AddPlanActivity is
     * created.
     */
    private static MainActivity launch(boolean interstitialOn) {
        AppSeeEntity.Item config = new AppSeeEntity.Item();
        config.setOpenInterstitialAd(interstitialOn);
        AdManager.getInstance().setAppInfo(config);
        return AppHost.launch();
    }

    private static AddPlanActivity openAdd(boolean interstitialOn) {
        return AppHost.openAdd(launch(interstitialOn));
    }

    @Test
    public void withTheSwitchOffNoAdIsCreated() throws Exception {
        AddPlanActivity add = openAdd(false);
        // mAd is private and read by reflection. Null shows that no InterstitialAD was made.
        assertNull(AppHost.field(AddPlanActivity.class, "mAd").get(add));
    }

    @Test
    public void withNoAdToShowTheCompleteItemSavesAtOnce() throws Exception {
        AddPlanActivity add = openAdd(true);
        assertNotNull(AppHost.field(AddPlanActivity.class, "mAd").get(add));
        // An ad object exists, but isNoAd is still true because no load has reported an ad yet.
        assertTrue((boolean) AppHost.field(AddPlanActivity.class, "isNoAd").get(add));

        AppHost.save(add, "跑步");
        assertTrue(add.isFinishing());
        // The three defaults stored on first install plus the new plan make 4.
        assertEquals(4, PlanManager.getInstance().queryAll().size());
    }

    @Test
    public void aConfirmWhileTheAdStillLoadsSavesAtOnce() {
        MainActivity main = launch(true);
        AppHost.click(main.findViewById(R.id.fl_add));
        // Resumed with the main looper held, so the ad's load has not answered yet; the toolbar's
        // menu is filled as the framework would fill it.
        AddPlanActivity add = Robolectric.buildActivity(AddPlanActivity.class,
                shadowOf(AppHost.app()).getNextStartedActivity()).create().start().resume().get();
        add.onCreateOptionsMenu(((Toolbar) add.findViewById(R.id.tool_bar)).getMenu());

        // Saved before the load answers, the plan is stored at once, just as when no ad exists.
        AppHost.save(add, "跑步");
        assertTrue(add.isFinishing());
        assertEquals(4, PlanManager.getInstance().queryAll().size());
    }

    @Test
    public void aShownAdSavesThePlanWhenClosed() throws Exception {
        AddPlanActivity add = openAdd(true);
        int[] shows = {0};
        // As after a load that found an ad: the SDK shows it, then reports onADClosed.
        AppHost.field(AddPlanActivity.class, "mAd").set(add, new InterstitialAD(add, "", "") {
            @Override
            public void show() {
                shows[0]++;
            }
        });
        // onADReceive is what marks the ad as ready; without it the save would finish at once, as
        // in the test above.
        add.onADReceive();

        AppHost.save(add, "跑步");
        // Instead of finishing, the save shows the ad once. The plan is not stored yet, so the
        // count stays at the three defaults.
        assertEquals(1, shows[0]);
        assertFalse(add.isFinishing());
        assertEquals(3, PlanManager.getInstance().queryAll().size());

        // Closing the ad stores the plan and finishes the screen. The new plan is the fourth row,
        // at index 3.
        add.onADClosed();
        assertTrue(add.isFinishing());
        assertEquals("跑步", PlanManager.getInstance().queryAll().get(3).getTitle());
    }

    @Test
    public void adShowManagerShowsOnlyAfterAnAdArrived() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdShowManager manager = AdShowManager.getInstance();
        manager.initAd(activity);
        // initAd starts a load. Idling lets it settle before mAd is swapped for a stub that counts
        // calls.
        AppHost.idle(100);
        int[] shows = {0};
        InterstitialAD ad = new InterstitialAD(activity, "", "") {
            @Override
            public void show() {
                shows[0]++;
            }
        };
        AppHost.field(AdShowManager.class, "mAd").set(manager, ad);

        // show does nothing before onADReceive has arrived.
        manager.show();
        assertEquals(0, shows[0]);
        manager.onADReceive();
        manager.show();
        assertEquals(1, shows[0]);
    }

    /** A splash that has already gone on to MainActivity once, that start taken out of the way. */
    private static ActivityController<SplashActivity> splash() {
        // The permission is granted so that the splash goes on instead of asking for it.
        shadowOf(AppHost.app()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // getNextStartedActivity takes that start off the queue, so mainStarted below sees only
        // later starts.
        AppHost.idleUntil(() -> shadowOf(AppHost.app()).getNextStartedActivity() != null);
        return splash;
    }

    private static boolean mainStarted() {
        android.content.Intent next = shadowOf(AppHost.app()).getNextStartedActivity();
        // Each call consumes the start it finds, so every check looks for a new one.
        return next != null && next.getComponent().getClassName().equals(MainActivity.class.getName());
    }

    @Test
    public void noSplashAdGoesOnAfterTheMinimumTimeFromTheFetch() throws Exception {
        SplashActivity splash = splash().get();
        Method fetch = SplashActivity.class.getDeclaredMethod("fetchSplashAD", Activity.class,
                android.view.ViewGroup.class, View.class, String.class, String.class, SplashADListener.class, int.class);
        // fetchSplashAD is private, so it is called by reflection with empty ids and the activity
        // as its own listener.
        fetch.setAccessible(true);
        fetch.invoke(splash, splash, splash.findViewById(R.id.splash_container), splash.findViewById(R.id.skip_view), "", "", splash, 0);

        // Nothing has started at 1900 ms and MainActivity has started by 2100 ms, so the minimum
        // time counted from the fetch lies between the two.
        AppHost.idle(1900);
        assertFalse(mainStarted());
        AppHost.idle(200);
        assertTrue(mainStarted());
    }

    @Test
    public void splashTickAndPresentUpdateTheScreen() {
        SplashActivity splash = splash().get();
        TextView skip = splash.findViewById(R.id.skip_view);
        // The label shows the remaining millis rounded to whole seconds: 2400 gives 2 and 2600
        // gives 3.
        splash.onADTick(2400);
        assertEquals("点击跳过 2", skip.getText().toString());
        splash.onADTick(2600);
        assertEquals("点击跳过 3", skip.getText().toString());

        // After onADPresent the holder stays visible past 900 ms and is hidden by 1100 ms.
        splash.onADPresent();
        AppHost.idle(900);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.splash_holder).getVisibility());
        AppHost.idle(200);
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.splash_holder).getVisibility());
    }

    @Test
    public void splashDismissedWhilePausedGoesOnWhenResumed() {
        ActivityController<SplashActivity> controller = splash();
        // While paused, a dismissal starts nothing; MainActivity starts when the splash resumes.
        controller.pause();
        controller.get().onADDismissed();
        assertFalse(mainStarted());
        controller.resume();
        assertTrue(mainStarted());

        // Resumed, a dismissal goes on at once.
        controller.get().onADDismissed();
        assertTrue(mainStarted());
    }
}
