// Stand-in for Umeng's SHARE_MEDIA: share targets, each with its app's package name.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    SINA("com.sina.weibo"),
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm");

    private final String mPackageName;

    SHARE_MEDIA(String packageName) {
        mPackageName = packageName;
    }

    public String getPackageName() {
        return mPackageName;
    }
}
