/*
 * Holds one shared app configuration entry and reports from it whether the splash and interstitial
 * ads are switched on. Callers store the entry with setAppInfo first, and until they do, both
 * checks return false.
 */
package com.cyvonex.timeplan.util;

import com.cyvonex.timeplan.bean.AppSeeEntity;

public class AdManager {

    private static AdManager mManager;

    private AppSeeEntity.Item appInfo;

    private AdManager() {

    }

    /**
     * Created on the first call, with no locking.
     */
    public static AdManager getInstance() {
        if (mManager == null) {
            mManager = new AdManager();
        }
        return mManager;
    }

    public void setAppInfo(AppSeeEntity.Item appInfo) {
        this.appInfo = appInfo;
    }

    public AppSeeEntity.Item getAppInfo() {
        return appInfo;
    }

    /**
     * 是否开启广点通开屏广告
     */
    public boolean isOpenGdtSplashAd() {
        if (appInfo == null) {
            return false;
        }
        return appInfo.isOpenSplashAd();
    }

    /**
     * 是否开启广点通插屏广告
     */
    public boolean isOpenInterstitialAd() {
        if (appInfo == null) {
            return false;
        }
        return appInfo.isOpenInterstitialAd();
    }

}
