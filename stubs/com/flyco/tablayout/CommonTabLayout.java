// Stand-in for FlycoTabLayout's CommonTabLayout: a row of icon+title tabs, each switching the
// fragment shown in a container.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends LinearLayout {
    /**
     * These colours are fixed and the attrs passed to the constructor are ignored, unlike the
     * library's CommonTabLayout, which reads tab text colours and its indicator, divider and
     * underline styling from tl_ layout attributes; no indicator is drawn here.
     */
    private static final int COLOR_SELECTED = 0xFFFF7F50;
    private static final int COLOR_UNSELECTED = Color.GRAY;

    private final ArrayList<CustomTabEntity> mTabs = new ArrayList<>();
    private final ArrayList<Fragment> mFragments = new ArrayList<>();
    private FragmentManager mFragmentManager;
    private OnTabSelectListener mListener;
    private int mCurrentTab;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities, FragmentActivity activity,
                           int containerViewId, ArrayList<Fragment> fragments) {
        mTabs.clear();
        mTabs.addAll(tabEntities);
        mFragments.clear();
        mFragments.addAll(fragments);
        mCurrentTab = 0;
        mFragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        for (Fragment f : mFragments) {
            ft.add(containerViewId, f);
        }
        ft.commit();
        mFragmentManager.executePendingTransactions();

        removeAllViews();
        for (int i = 0; i < mTabs.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(mTabs.get(i).getTabTitle());
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    private void onTabClick(int position) {
        if (position == mCurrentTab) {
            if (mListener != null) {
                mListener.onTabReselect(position);
            }
            return;
        }
        mCurrentTab = position;
        updateTabs();
        if (mListener != null) {
            mListener.onTabSelect(position);
        }
    }

    /** Shows the current tab's fragment, hides the others and refreshes icons and colours. */
    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            CustomTabEntity entity = mTabs.get(i);
            boolean selected = i == mCurrentTab;
            tab.setCompoundDrawablesWithIntrinsicBounds(0,
                    selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon(), 0, 0);
            tab.setTextColor(selected ? COLOR_SELECTED : COLOR_UNSELECTED);
        }
        if (mFragmentManager == null || mFragments.isEmpty()) {
            return;
        }
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            if (i == mCurrentTab) {
                ft.show(mFragments.get(i));
            } else {
                ft.hide(mFragments.get(i));
            }
        }
        ft.commitAllowingStateLoss();
    }
}
