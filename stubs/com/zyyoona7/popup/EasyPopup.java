// Stand-in for EasyPopup's EasyPopup: a PopupWindow built from a layout, shown below an anchor.
package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class EasyPopup {
    private PopupWindow mWindow;
    private View mContentView;
    private boolean mFocusAndOutsideEnable = true;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContentView(Context context, int layoutId) {
        mContentView = LayoutInflater.from(context).inflate(layoutId, null);
        return this;
    }

    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        mFocusAndOutsideEnable = enable;
        return this;
    }

    public EasyPopup apply() {
        mWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setFocusable(mFocusAndOutsideEnable);
        mWindow.setOutsideTouchable(mFocusAndOutsideEnable);
        // A background lets touches outside the window dismiss it.
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    public View findViewById(int id) {
        return mContentView == null ? null : mContentView.findViewById(id);
    }

    /** The gravities are accepted but the popup always drops down below the anchor. */
    public void showAtAnchorView(View anchor, int verticalGravity, int horizontalGravity,
                                 int x, int y) {
        if (mWindow == null) {
            apply();
        }
        // Here x and y shift the popup from below the anchor's start edge, where the library adds
        // them to the spot its gravities pick.
        mWindow.showAsDropDown(anchor, x, y);
    }

    public void dismiss() {
        if (mWindow != null) {
            mWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return mWindow != null && mWindow.isShowing();
    }
}
