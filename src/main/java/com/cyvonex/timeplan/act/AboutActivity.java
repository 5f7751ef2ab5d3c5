/*
 * Fills the about screen's two labels from utilcode's AppUtils once BaseActivity has set the
 * layout and bound its views.
 */
package com.cyvonex.timeplan.act;

import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.cyvonex.timeplan.R;

/**
 * Shows the app's name and version; back closes it.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    /**
     * This runs after setContentView, so findViewById finds both labels in the layout just set.
     */
    @Override
    protected void initAfterSetContentView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_app_name)).setText(AppUtils.getAppName());
        ((TextView) findViewById(R.id.tv_about_version)).setText(AppUtils.getAppVersionName());
    }
}
