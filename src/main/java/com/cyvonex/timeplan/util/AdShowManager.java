/*
 * Loads one interstitial ad and shows it only after the SDK reports that it was received. initAd
 * must run before show. Calling show before the load finishes, or after a failed load, does
 * nothing. The loaded flag is shared by both methods and is set only by the listener callbacks.
 */
package com.cyvonex.timeplan.util;

import android.app.Activity;

import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.ads.interstitial.InterstitialADListener;
import com.qq.e.comm.util.AdError;

public class AdShowManager implements InterstitialADListener {

    private static AdShowManager mManager;

    private boolean isAdLoaded;

    private InterstitialAD mAd;

    private AdShowManager() {

    }

    public static AdShowManager getInstance() {
        if (mManager == null) {
            mManager = new AdShowManager();
        }
        return mManager;
    }

    public void initAd(Activity activity) {
        // Each call replaces the ad object and starts a new load, and the loaded flag keeps its
        // old value until a callback arrives.
        mAd = new InterstitialAD(activity, "", "");
        mAd.setADListener(this);
        mAd.loadAD();
    }

    public void show() {
        if (isAdLoaded) {
            mAd.show();
        }
    }

    @Override
    public void onADReceive() {
        isAdLoaded = true;
    }

    @Override
    public void onNoAD(AdError adError) {
        isAdLoaded = false;
    }

    @Override
    public void onADOpened() {
    }

    @Override
    public void onADExposure() {
    }

    @Override
    public void onADClicked() {
    }

    @Override
    public void onADLeftApplication() {
    }

    @Override
    public void onADClosed() {
    }
}
