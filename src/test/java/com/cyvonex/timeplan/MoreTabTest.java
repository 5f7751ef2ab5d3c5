/*
 * Drives the tab opened with index 2 of MainActivity: its version text, the About screen, and the
 * bottom share dialog. The share test registers a WeChat activity with an ACTION_SEND text/plain
 * filter in Robolectric's package manager. With that in place, both WeChat entries start an intent
 * and toast success, while Weibo has no handler and toasts failure. It also checks that
 * WXEntryActivity finishes as soon as it is set up.
 */
package com.cyvonex.timeplan;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.Gravity;

import com.cyvonex.timeplan.act.AboutActivity;
import com.cyvonex.timeplan.act.MainActivity;
import com.cyvonex.timeplan.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class MoreTabTest {

    @Test
    public void moreTabShowsTheManifestVersion() {
        MainActivity main = AppHost.launchOnTab(2);
        // "1.0" is the same version JsonLayerTest expects in the signed request parameters.
        assertEquals("1.0", AppHost.text(main, R.id.tv_version));
    }

    @Test
    public void aboutShowsNameAndVersionAndClosesWithBack() {
        MainActivity main = AppHost.launchOnTab(2);
        AppHost.click(main.findViewById(R.id.rl_about));
        AboutActivity about = AppHost.startNext(AboutActivity.class);

        assertEquals(main.getString(R.string.app_name), AppHost.text(about, R.id.tv_app_name));
        assertEquals("1.0", AppHost.text(about, R.id.tv_about_version));
        // Back on the About screen must finish it.
        about.onBackPressed();
        assertTrue(about.isFinishing());
    }

    /** Opens the share dialog from the More tab and taps one of its entries. */
    private static void share(MainActivity main, int entryId) {
        // Each share goes through the full dialog path. The dialog must be showing, anchored at
        // the bottom, and dismissed by the tap before the caller checks toasts and intents.
        AppHost.click(main.findViewById(R.id.rl_share));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(Gravity.BOTTOM, dialog.getWindow().getAttributes().gravity);
        AppHost.click(dialog.findViewById(entryId));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void shareSendsTheTextToAnInstalledAppAndFailsWithoutOne() throws Exception {
        // WeChat is installed on this device, Weibo is not.
        ComponentName wx = new ComponentName("com.tencent.mm", "com.tencent.mm.ShareActivity");
        // Registering the activity together with a matching ACTION_SEND, DEFAULT, text/plain
        // filter makes a share-target query find WeChat. Nothing is registered for Weibo.
        shadowOf(AppHost.app().getPackageManager()).addActivityIfNotPresent(wx);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        send.addDataType("text/plain");
        shadowOf(AppHost.app().getPackageManager()).addIntentFilterForActivity(wx, send);
        MainActivity main = AppHost.launchOnTab(2);

        share(main, R.id.tv_wx);
        assertEquals("成功了", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity removes the intent from the queue, so each later check sees only
        // the intent started by the latest share.
        Intent sent = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getPackage());
        assertEquals("hello", sent.getStringExtra(Intent.EXTRA_TEXT));

        share(main, R.id.tv_wx_circle);
        assertEquals("成功了", ShadowToast.getTextOfLatestToast());
        // The Moments entry also targets the WeChat package.
        assertEquals("com.tencent.mm", shadowOf(AppHost.app()).getNextStartedActivity().getPackage());

        share(main, R.id.tv_sina);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("失败"));
        // null shows that the failed Weibo share queued no intent.
        assertEquals(null, shadowOf(AppHost.app()).getNextStartedActivity());
    }

    @Test
    public void weChatEntryClosesAtOnce() {
        // setup() runs create, start and resume; isFinishing must already be true afterwards.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());
    }
}
