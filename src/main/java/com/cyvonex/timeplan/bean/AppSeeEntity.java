/*
 * Holds a remote app configuration record: an outer wrapper around one Item of feature switches,
 * ad unit identifiers, alert and review settings, and a JSON text field. That text decodes on
 * request into ExtraData, which in turn holds a SplashAd of six per-channel strings. String
 * getters replace null with "", except getIronSrcAppId, which returns a fixed literal.
 * Nested-object getters replace null with a fresh default instance, so calls can be chained
 * without null checks. Those defaults are built anew on each call and never stored, and only
 * extraData is parsed, by Gson, each time its getter runs.
 */
package com.cyvonex.timeplan.bean;

import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * The single field is named app_version_info in snake_case. If instances are filled by field-name
 * mapping, as Gson does, renaming that field breaks the match with that key.
 */
public class AppSeeEntity {

    private Item app_version_info;

    /**
     * Returns a new empty Item when the field is null, without storing it, so values set on that
     * returned object are lost. For example, getApp_version_info().setId("a") followed by
     * getApp_version_info().getId() still yields "" until setApp_version_info is called.
     */
    public Item getApp_version_info() {
        return app_version_info == null ? new Item() : app_version_info;
    }

    public void setApp_version_info(Item app_version_info) {
        // Stores the reference as given, including null, which makes the getter fall back to a new
        // Item again.
        this.app_version_info = app_version_info;
    }

    @Override
    public String toString() {
        return "AppSeeEntity{" +
                "app_version_info=" + app_version_info +
                '}';
    }

    /**
     * Flat settings record in which each feature has an isOpen switch paired with its identifiers,
     * texts, target URLs or timing numbers. When built by the implicit no-arg constructor,
     * booleans start false and ints start 0, except isOpenIronSrc.
     */
    public static class Item {

        private String id;
        private String tbAppInfoId;
        private String versionId;

        private boolean isOpenWeChatLogin;
        private boolean isOpenGuestLogin;
        private String guestAccessDeniedMessage;

        private boolean isOpenInterstitialAd;
        private int interstitialAdFrequency;

        private boolean isOpenAppleReview;
        private int delayShowAppleReviewTime;
        private int showAppleReviewFrequency;

        private String pasteBoard;

        private boolean isOpenAutoJump;
        private String autoJumpTargetUrl;

        private boolean isOpenSplashAd;
        private String splashAdMediaUrl;
        private String splashAdTargetUrl;

        private boolean isOpenAutoAlert;
        /**
         * Unlike the int delay and frequency fields of both review groups, the alert's delay and
         * frequency are strings. An unset value therefore reads back as "" rather than 0, and any
         * numeric use means parsing the text.
         */
        private String delayShowAutoAlertTime;
        private String showAutoAlertFrequency;
        private String autoAlertTitle;
        private String autoAlertMessage;
        private String autoAlertActionOneTitle;
        private String autoAlertActionTwoTitle;
        private String autoAlertTargetUrl;

        private boolean isOpenCustomReview;
        private int delayShowCustomReviewTime;
        private int showCustomReviewFrequency;
        private String customReviewTargetUrl;

        private boolean isOpenGoogleInterstitialAd;
        private String googleInterstitialAdUnitId;

        private boolean isOpenGoogleBannerAd;
        private String googleBannerAdUnitId;

        private boolean isOpenGoogleNativeAd;
        private String googleNativeAdUnitId;

        private boolean isOpenGoogleVideoAd;
        private String googleVideoAdUnitId;

        private String googleAdAppId;

        private String appSeeAppId;
        private boolean isOpenAppSee;

        /**
         * The only field with an initializer: an Item from the no-arg constructor has this switch
         * on, while every other boolean field starts false.
         */
        private boolean isOpenIronSrc = true;
        private String ironSrcAppId;

        /**
         * Raw JSON text kept as a string; getExtraData decodes it on demand instead of this class
         * holding a parsed object.
         */
        private String extraData;

        public boolean isOpenIronSrc() {
            return isOpenIronSrc;
        }

        public void setOpenIronSrc(boolean openIronSrc) {
            isOpenIronSrc = openIronSrc;
        }

        /**
         * Falls back to the literal "YOUR_IRONSOURCE_APP_KEY" rather than "" when unset, so a
         * non-empty value comes back even if no id was ever provided. An explicitly set "" is
         * returned unchanged.
         */
        public String getIronSrcAppId() {
            return ironSrcAppId == null ? "YOUR_IRONSOURCE_APP_KEY" : ironSrcAppId;
        }

        public void setIronSrcAppId(String ironSrcAppId) {
            this.ironSrcAppId = ironSrcAppId;
        }

        /**
         * Turns null into "", so callers can call methods on the result directly. The field itself
         * stays null, which toString still shows.
         */
        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTbAppInfoId() {
            return tbAppInfoId == null ? "" : tbAppInfoId;
        }

        public void setTbAppInfoId(String tbAppInfoId) {
            this.tbAppInfoId = tbAppInfoId;
        }

        public String getVersionId() {
            return versionId == null ? "" : versionId;
        }

        public void setVersionId(String versionId) {
            this.versionId = versionId;
        }

        public boolean isOpenWeChatLogin() {
            return isOpenWeChatLogin;
        }

        public void setOpenWeChatLogin(boolean openWeChatLogin) {
            isOpenWeChatLogin = openWeChatLogin;
        }

        public boolean isOpenGuestLogin() {
            return isOpenGuestLogin;
        }

        public void setOpenGuestLogin(boolean openGuestLogin) {
            isOpenGuestLogin = openGuestLogin;
        }

        public String getGuestAccessDeniedMessage() {
            return guestAccessDeniedMessage == null ? "" : guestAccessDeniedMessage;
        }

        public void setGuestAccessDeniedMessage(String guestAccessDeniedMessage) {
            this.guestAccessDeniedMessage = guestAccessDeniedMessage;
        }

        public boolean isOpenInterstitialAd() {
            return isOpenInterstitialAd;
        }

        public void setOpenInterstitialAd(boolean openInterstitialAd) {
            isOpenInterstitialAd = openInterstitialAd;
        }

        /**
         * An int with no range check in the setter, so negative values pass through, and 0 is
         * returned when never set.
         */
        public int getInterstitialAdFrequency() {
            return interstitialAdFrequency;
        }

        public void setInterstitialAdFrequency(int interstitialAdFrequency) {
            this.interstitialAdFrequency = interstitialAdFrequency;
        }

        public boolean isOpenAppleReview() {
            return isOpenAppleReview;
        }

        public void setOpenAppleReview(boolean openAppleReview) {
            isOpenAppleReview = openAppleReview;
        }

        public int getDelayShowAppleReviewTime() {
            return delayShowAppleReviewTime;
        }

        public void setDelayShowAppleReviewTime(int delayShowAppleReviewTime) {
            this.delayShowAppleReviewTime = delayShowAppleReviewTime;
        }

        public int getShowAppleReviewFrequency() {
            return showAppleReviewFrequency;
        }

        public void setShowAppleReviewFrequency(int showAppleReviewFrequency) {
            this.showAppleReviewFrequency = showAppleReviewFrequency;
        }

        public String getPasteBoard() {
            return pasteBoard == null ? "" : pasteBoard;
        }

        public void setPasteBoard(String pasteBoard) {
            this.pasteBoard = pasteBoard;
        }

        /**
         * Boolean getters keep the field name, as in isOpenAutoJump, while setters drop the is
         * prefix, as in setOpenAutoJump. Under JavaBeans rules both describe a property named
         * openAutoJump.
         */
        public boolean isOpenAutoJump() {
            return isOpenAutoJump;
        }

        public void setOpenAutoJump(boolean openAutoJump) {
            isOpenAutoJump = openAutoJump;
        }

        public String getAutoJumpTargetUrl() {
            return autoJumpTargetUrl == null ? "" : autoJumpTargetUrl;
        }

        public void setAutoJumpTargetUrl(String autoJumpTargetUrl) {
            this.autoJumpTargetUrl = autoJumpTargetUrl;
        }

        public boolean isOpenSplashAd() {
            return isOpenSplashAd;
        }

        public void setOpenSplashAd(boolean openSplashAd) {
            isOpenSplashAd = openSplashAd;
        }

        public String getSplashAdMediaUrl() {
            return splashAdMediaUrl == null ? "" : splashAdMediaUrl;
        }

        public void setSplashAdMediaUrl(String splashAdMediaUrl) {
            this.splashAdMediaUrl = splashAdMediaUrl;
        }

        public String getSplashAdTargetUrl() {
            return splashAdTargetUrl == null ? "" : splashAdTargetUrl;
        }

        public void setSplashAdTargetUrl(String splashAdTargetUrl) {
            this.splashAdTargetUrl = splashAdTargetUrl;
        }

        public boolean isOpenAutoAlert() {
            return isOpenAutoAlert;
        }

        public void setOpenAutoAlert(boolean openAutoAlert) {
            isOpenAutoAlert = openAutoAlert;
        }

        public String getDelayShowAutoAlertTime() {
            return delayShowAutoAlertTime == null ? "" : delayShowAutoAlertTime;
        }

        public void setDelayShowAutoAlertTime(String delayShowAutoAlertTime) {
            this.delayShowAutoAlertTime = delayShowAutoAlertTime;
        }

        public String getShowAutoAlertFrequency() {
            return showAutoAlertFrequency == null ? "" : showAutoAlertFrequency;
        }

        public void setShowAutoAlertFrequency(String showAutoAlertFrequency) {
            this.showAutoAlertFrequency = showAutoAlertFrequency;
        }

        public String getAutoAlertTitle() {
            return autoAlertTitle == null ? "" : autoAlertTitle;
        }

        public void setAutoAlertTitle(String autoAlertTitle) {
            this.autoAlertTitle = autoAlertTitle;
        }

        public String getAutoAlertMessage() {
            return autoAlertMessage == null ? "" : autoAlertMessage;
        }

        public void setAutoAlertMessage(String autoAlertMessage) {
            this.autoAlertMessage = autoAlertMessage;
        }

        public String getAutoAlertActionOneTitle() {
            return autoAlertActionOneTitle == null ? "" : autoAlertActionOneTitle;
        }

        public void setAutoAlertActionOneTitle(String autoAlertActionOneTitle) {
            this.autoAlertActionOneTitle = autoAlertActionOneTitle;
        }

        public String getAutoAlertActionTwoTitle() {
            return autoAlertActionTwoTitle == null ? "" : autoAlertActionTwoTitle;
        }

        public void setAutoAlertActionTwoTitle(String autoAlertActionTwoTitle) {
            this.autoAlertActionTwoTitle = autoAlertActionTwoTitle;
        }

        public String getAutoAlertTargetUrl() {
            return autoAlertTargetUrl == null ? "" : autoAlertTargetUrl;
        }

        public void setAutoAlertTargetUrl(String autoAlertTargetUrl) {
            this.autoAlertTargetUrl = autoAlertTargetUrl;
        }

        public boolean isOpenCustomReview() {
            return isOpenCustomReview;
        }

        public void setOpenCustomReview(boolean openCustomReview) {
            isOpenCustomReview = openCustomReview;
        }

        public int getDelayShowCustomReviewTime() {
            return delayShowCustomReviewTime;
        }

        public void setDelayShowCustomReviewTime(int delayShowCustomReviewTime) {
            this.delayShowCustomReviewTime = delayShowCustomReviewTime;
        }

        public int getShowCustomReviewFrequency() {
            return showCustomReviewFrequency;
        }

        public void setShowCustomReviewFrequency(int showCustomReviewFrequency) {
            this.showCustomReviewFrequency = showCustomReviewFrequency;
        }

        public String getCustomReviewTargetUrl() {
            return customReviewTargetUrl == null ? "" : customReviewTargetUrl;
        }

        public void setCustomReviewTargetUrl(String customReviewTargetUrl) {
            this.customReviewTargetUrl = customReviewTargetUrl;
        }

        public boolean isOpenGoogleInterstitialAd() {
            return isOpenGoogleInterstitialAd;
        }

        public void setOpenGoogleInterstitialAd(boolean openGoogleInterstitialAd) {
            isOpenGoogleInterstitialAd = openGoogleInterstitialAd;
        }

        public String getGoogleInterstitialAdUnitId() {
            return googleInterstitialAdUnitId == null ? "" : googleInterstitialAdUnitId;
        }

        public void setGoogleInterstitialAdUnitId(String googleInterstitialAdUnitId) {
            this.googleInterstitialAdUnitId = googleInterstitialAdUnitId;
        }

        public boolean isOpenGoogleBannerAd() {
            return isOpenGoogleBannerAd;
        }

        public void setOpenGoogleBannerAd(boolean openGoogleBannerAd) {
            isOpenGoogleBannerAd = openGoogleBannerAd;
        }

        public String getGoogleBannerAdUnitId() {
            return googleBannerAdUnitId == null ? "" : googleBannerAdUnitId;
        }

        public void setGoogleBannerAdUnitId(String googleBannerAdUnitId) {
            this.googleBannerAdUnitId = googleBannerAdUnitId;
        }

        public boolean isOpenGoogleNativeAd() {
            return isOpenGoogleNativeAd;
        }

        public void setOpenGoogleNativeAd(boolean openGoogleNativeAd) {
            isOpenGoogleNativeAd = openGoogleNativeAd;
        }

        public String getGoogleNativeAdUnitId() {
            return googleNativeAdUnitId == null ? "" : googleNativeAdUnitId;
        }

        public void setGoogleNativeAdUnitId(String googleNativeAdUnitId) {
            this.googleNativeAdUnitId = googleNativeAdUnitId;
        }

        public boolean isOpenGoogleVideoAd() {
            return isOpenGoogleVideoAd;
        }

        public void setOpenGoogleVideoAd(boolean openGoogleVideoAd) {
            isOpenGoogleVideoAd = openGoogleVideoAd;
        }

        public String getGoogleVideoAdUnitId() {
            return googleVideoAdUnitId == null ? "" : googleVideoAdUnitId;
        }

        public void setGoogleVideoAdUnitId(String googleVideoAdUnitId) {
            this.googleVideoAdUnitId = googleVideoAdUnitId;
        }

        public String getGoogleAdAppId() {
            return googleAdAppId == null ? "" : googleAdAppId;
        }

        public void setGoogleAdAppId(String googleAdAppId) {
            this.googleAdAppId = googleAdAppId;
        }

        /**
         * TextUtils.isEmpty treats both null and "" as empty and yields a fresh ExtraData.
         * Otherwise a new Gson instance parses the text on every call, so results are not cached,
         * and editing the returned object does not change extraData. Text that is not valid JSON
         * makes Gson throw JsonSyntaxException, while "null" or text of only spaces makes it
         * return null.
         */
        public ExtraData getExtraData() {
            return TextUtils.isEmpty(extraData) ? new ExtraData() :
                    new Gson().fromJson(extraData, ExtraData.class);
        }

        /**
         * Stores the JSON text unchecked; parsing and any parse error are deferred until
         * getExtraData is called.
         */
        public void setExtraData(String extraData) {
            this.extraData = extraData;
        }

        public String getAppSeeAppId() {
            return appSeeAppId == null ? "" : appSeeAppId;
        }

        public void setAppSeeAppId(String appSeeAppId) {
            this.appSeeAppId = appSeeAppId;
        }

        public boolean isOpenAppSee() {
            return isOpenAppSee;
        }

        public void setOpenAppSee(boolean openAppSee) {
            isOpenAppSee = openAppSee;
        }

        @Override
        public String toString() {
            // Prints raw field values, so unset strings appear as null rather than the "" the
            // getters give. extraData appears as its undecoded JSON text.
            return "Item{" +
                    "id='" + id + '\'' +
                    ", tbAppInfoId='" + tbAppInfoId + '\'' +
                    ", versionId='" + versionId + '\'' +
                    ", isOpenWeChatLogin=" + isOpenWeChatLogin +
                    ", isOpenGuestLogin=" + isOpenGuestLogin +
                    ", guestAccessDeniedMessage='" + guestAccessDeniedMessage + '\'' +
                    ", isOpenInterstitialAd=" + isOpenInterstitialAd +
                    ", interstitialAdFrequency=" + interstitialAdFrequency +
                    ", isOpenAppleReview=" + isOpenAppleReview +
                    ", delayShowAppleReviewTime=" + delayShowAppleReviewTime +
                    ", showAppleReviewFrequency=" + showAppleReviewFrequency +
                    ", pasteBoard='" + pasteBoard + '\'' +
                    ", isOpenAutoJump=" + isOpenAutoJump +
                    ", autoJumpTargetUrl='" + autoJumpTargetUrl + '\'' +
                    ", isOpenSplashAd=" + isOpenSplashAd +
                    ", splashAdMediaUrl='" + splashAdMediaUrl + '\'' +
                    ", splashAdTargetUrl='" + splashAdTargetUrl + '\'' +
                    ", isOpenAutoAlert=" + isOpenAutoAlert +
                    ", delayShowAutoAlertTime='" + delayShowAutoAlertTime + '\'' +
                    ", showAutoAlertFrequency='" + showAutoAlertFrequency + '\'' +
                    ", autoAlertTitle='" + autoAlertTitle + '\'' +
                    ", autoAlertMessage='" + autoAlertMessage + '\'' +
                    ", autoAlertActionOneTitle='" + autoAlertActionOneTitle + '\'' +
                    ", autoAlertActionTwoTitle='" + autoAlertActionTwoTitle + '\'' +
                    ", autoAlertTargetUrl='" + autoAlertTargetUrl + '\'' +
                    ", isOpenCustomReview=" + isOpenCustomReview +
                    ", delayShowCustomReviewTime=" + delayShowCustomReviewTime +
                    ", showCustomReviewFrequency=" + showCustomReviewFrequency +
                    ", customReviewTargetUrl='" + customReviewTargetUrl + '\'' +
                    ", isOpenGoogleInterstitialAd=" + isOpenGoogleInterstitialAd +
                    ", googleInterstitialAdUnitId='" + googleInterstitialAdUnitId + '\'' +
                    ", isOpenGoogleBannerAd=" + isOpenGoogleBannerAd +
                    ", googleBannerAdUnitId='" + googleBannerAdUnitId + '\'' +
                    ", isOpenGoogleNativeAd=" + isOpenGoogleNativeAd +
                    ", googleNativeAdUnitId='" + googleNativeAdUnitId + '\'' +
                    ", isOpenGoogleVideoAd=" + isOpenGoogleVideoAd +
                    ", googleVideoAdUnitId='" + googleVideoAdUnitId + '\'' +
                    ", googleAdAppId='" + googleAdAppId + '\'' +
                    ", appSeeAppId='" + appSeeAppId + '\'' +
                    ", isOpenAppSee=" + isOpenAppSee +
                    ", extraData='" + extraData + '\'' +
                    '}';
        }
    }

    /**
     * Decoded form of Item's extraData text. Gson fills fields by name, so the JSON keys must be
     * splash_ad_package and splash_ad_urls; the accessor names getSplash_ad and setSplash_ad play
     * no part in that mapping.
     */
    public static class ExtraData {
        private String splash_ad_package;
        private SplashAd splash_ad_urls;

        public String getSplash_ad_package() {
            return splash_ad_package == null ? "" : splash_ad_package;
        }

        public void setSplash_ad_package(String splash_ad_package) {
            this.splash_ad_package = splash_ad_package;
        }

        /**
         * A missing splash_ad_urls object yields a new empty SplashAd on each call, so chained
         * lookups through any SplashAd getter give "" instead of failing.
         */
        public SplashAd getSplash_ad() {
            return splash_ad_urls == null ? new SplashAd() : splash_ad_urls;
        }

        public void setSplash_ad(SplashAd splash_ad_urls) {
            this.splash_ad_urls = splash_ad_urls;
        }
    }

    /**
     * Six per-channel strings, each read through a getter that maps null to "". The field names
     * are the JSON keys Gson matches when this is decoded as part of ExtraData.
     */
    public static class SplashAd {
        private String oppo;
        private String vivo;
        private String huawei;
        private String xiaomi;
        private String yingyongbao;
        private String baidu;

        public String getOppo() {
            return oppo == null ? "" : oppo;
        }

        public void setOppo(String oppo) {
            this.oppo = oppo;
        }

        public String getVivo() {
            return vivo == null ? "" : vivo;
        }

        public void setVivo(String vivo) {
            this.vivo = vivo;
        }

        public String getHuawei() {
            return huawei == null ? "" : huawei;
        }

        public void setHuawei(String huawei) {
            this.huawei = huawei;
        }

        public String getXiaomi() {
            return xiaomi == null ? "" : xiaomi;
        }

        public void setXiaomi(String xiaomi) {
            this.xiaomi = xiaomi;
        }

        public String getYingyongbao() {
            return yingyongbao == null ? "" : yingyongbao;
        }

        public void setYingyongbao(String yingyongbao) {
            this.yingyongbao = yingyongbao;
        }

        public String getBaidu() {
            return baidu == null ? "" : baidu;
        }

        public void setBaidu(String baidu) {
            this.baidu = baidu;
        }
    }
}
