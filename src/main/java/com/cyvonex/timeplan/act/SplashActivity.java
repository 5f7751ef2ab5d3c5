/*
 * Full-screen launch screen that asks for the phone-state runtime permission and then goes on to
 * MainActivity. A denial finishes the activity. A grant calls getAppInfo, which schedules
 * startMain's switch SPLASH_DELAY_TIME (1500 ms) later on the main-looper handler. The splash-ad
 * callbacks also lead to MainActivity: onNoAD waits out the rest of minSplashTimeWhenNoAD from the
 * fetch, and onADDismissed goes through next. next works with onPause and onResume through
 * canJump, so the switch happens only while the screen is in the foreground. Back and Home key
 * presses are consumed here.
 */
package com.cyvonex.timeplan.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvonex.timeplan.R;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

public class SplashActivity extends BaseActivity implements SplashADListener{

    /**
     * The first next() call while paused only sets this; the switch happens on the next call.
     * onPause clears it and onResume sets it again.
     */
    public boolean canJump = false;
    private static final String SKIP_TEXT = "点击跳过 %d";
    private static final long SPLASH_DELAY_TIME = 1500;

    /**
     * 无广告时页面跳转前的最小停留时间(毫秒)，防止视觉上类似于"闪退"的情况
     */
    private int minSplashTimeWhenNoAD = 2000;

    /**
     * 开屏广告容器
     */
    @BindView(R.id.splash_container) ViewGroup container;

    @BindView(R.id.skip_view) TextView skipView;
    @BindView(R.id.splash_holder) View splashHolder;

    private SplashAD splashAD;
    /**
     * 记录拉取广告的时间
     */
    private long fetchSplashADTime = 0;
    /**
     * Holds the delayed navigation posts, so onDestroy can cancel them all at once.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void initAfterSetContentView(Bundle savedInstanceState) {
        // The permission flow decides the path: granted goes to getAppInfo, denied closes the
        // screen without opening MainActivity.
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.READ_PHONE_STATE")
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        finish();
                    }
                })
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        getAppInfo();
                    }
                })
                .start();
    }

    private void getAppInfo() {
        startMain();
    }

    /**
     * 拉取开屏广告。
     *
     * @param activity      展示广告的activity
     * @param adContainer   展示广告的大容器
     * @param skipContainer 自定义的跳过按钮
     * @param appId         应用ID
     * @param posId         广告位ID
     * @param adListener    广告状态监听器
     * @param fetchDelay    拉取广告的超时时长
     */
    private void fetchSplashAD(Activity activity, ViewGroup adContainer, View skipContainer, String appId, String posId, SplashADListener adListener, int fetchDelay) {
        // The fetch start time is recorded before the ad is created, so onNoAD can measure how
        // long has passed since then.
        fetchSplashADTime = System.currentTimeMillis();
        splashAD = new SplashAD(activity, adContainer, skipContainer, appId, posId, adListener, fetchDelay);
    }

    private void startMain() {
        // Posted on handler, so handler.removeCallbacksAndMessages in onDestroy cancels it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityUtils.startActivity(MainActivity.class);
                finish();
            }
        }, SPLASH_DELAY_TIME);
    }

    @Override
    protected void initBeforeSetContentView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onADDismissed() {
        next();
    }

    @Override
    public void onNoAD(AdError adError) {
        Log.e("AD_DEMO", String.format("LoadSplashADFail, eCode=%d, errorMsg=%s",
                adError.getErrorCode(),
                adError.getErrorMsg()));
        /** 为防止无广告时造成视觉上类似于"闪退"的情况，保证至少停留minSplashTimeWhenNoAD后再执行跳转。
         */
        long alreadyDelayMills = System.currentTimeMillis() - fetchSplashADTime;//从拉广告开始到onNoAD已经消耗了多少时间
        // If onNoAD comes 700 ms after the fetch, the delay is 2000 - 700 = 1300 ms; at 2500 ms it
        // is 0, so the switch runs at once.
        long shouldDelayMills = alreadyDelayMills > minSplashTimeWhenNoAD ? 0 : minSplashTimeWhenNoAD - alreadyDelayMills;//根据设置的minSplashTimeWhenNoAD
                                                                                                                           // 计算出还需要延时多少毫秒的时间
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityUtils.startActivity(MainActivity.class);
                finish();
            }
        }, shouldDelayMills);
    }

    @Override
    public void onADPresent() {
        Log.e("AD_DEMO", "SplashADPresent");
        // Posted on the view rather than on handler, so removeCallbacksAndMessages in onDestroy
        // does not cancel it; the placeholder hides one second after the ad shows.
        splashHolder.postDelayed(new Runnable() {
            @Override
            public void run() {
                splashHolder.setVisibility(View.INVISIBLE);
            }
        }, 1000);
    }

    @Override
    public void onADClicked() {
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        // Rounded to whole seconds, so 2400 ms shows 2 and 2600 ms shows 3.
        skipView.setText(String.format(SKIP_TEXT, Math.round(millisUntilFinished / 1000f)));
    }

    @Override
    public void onADExposure() {
        Log.e("AD_DEMO", "onADExposure");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * Dismissed while resumed: canJump is already true and the switch runs now. Dismissed while
     * paused: canJump becomes true and the next onResume calls next, which then switches.
     */
    private void next() {
        if (canJump) {
            this.startActivity(new Intent(this, MainActivity.class));
            this.finish();
        } else {
            canJump = true;
        }
    }

    /**
     * 用canJump控制当前开屏页面是否可以跳转：页面暂停时不可跳转，恢复后才跳转到主页。
     */

    @Override
    protected void onPause() {
        super.onPause();
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (canJump) {
            next();
        }
        canJump = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending navigation to MainActivity if the activity is destroyed first.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes these keys, so Back does not leave the splash screen.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
