/*
 * Gives each activity one fixed start-up order: an optional hook while no view exists, then the
 * layout, the ButterKnife binding and the subclass's setup. The binding is released again in
 * onDestroy.
 */
package com.cyvonex.timeplan.act;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Sets the layout from getLayoutId, binds its views with ButterKnife and then calls
 * initAfterSetContentView.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Activity mActivity;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // The default does nothing. An override runs before any view exists, so it must not look
        // views up.
        initBeforeSetContentView();
        setContentView(getLayoutId());
        // Binding has to follow setContentView, because ButterKnife looks its views up in the
        // content just set.
        mUnbinder = ButterKnife.bind(this);
        initAfterSetContentView(savedInstanceState);
    }

    protected void initBeforeSetContentView() {
    }

    protected abstract int getLayoutId();

    protected abstract void initAfterSetContentView(Bundle savedInstanceState);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard keeps onDestroy from failing when binding never ran.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
