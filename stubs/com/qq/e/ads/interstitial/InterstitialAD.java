// Stand-in for GDT's InterstitialAD: there is no ad network here, so a load answers onNoAD and
// there is never an ad to show.
package com.qq.e.ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class InterstitialAD {
    private InterstitialADListener mListener;

    public InterstitialAD(Activity activity, String appId, String posId) {
    }

    public void setADListener(InterstitialADListener listener) {
        mListener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onNoAD(new AdError(5004, "No ad network in this build"));
                }
            }
        });
    }

    public void show() {
    }
}
