// Stand-in for Umeng's ShareAction: hands the text to the platform's app with a send intent.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareAction {
    private final Context mContext;
    private SHARE_MEDIA mPlatform;
    private String mText;
    private UMShareListener mCallback;

    /** Takes any Context; a non-Activity one starts the share in a new task. */
    public ShareAction(Context context) {
        mContext = context;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        mText = text;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        mCallback = callback;
        return this;
    }

    public void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, mText);
        if (mPlatform != null) {
            intent.setPackage(mPlatform.getPackageName());
        }
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (mContext.getPackageManager().resolveActivity(intent, 0) == null) {
            if (mCallback != null) {
                mCallback.onError(mPlatform, new Throwable("App not installed: "
                        + (mPlatform == null ? "none" : mPlatform.getPackageName())));
            }
            return;
        }
        if (mCallback != null) {
            mCallback.onStart(mPlatform);
        }
        mContext.startActivity(intent);
        // onResult fires as soon as the send intent is started, before the user has shared
        // anything, and onCancel is never called, whereas Umeng's SDK reports these from what
        // happens in the target app.
        if (mCallback != null) {
            mCallback.onResult(mPlatform);
        }
    }
}
