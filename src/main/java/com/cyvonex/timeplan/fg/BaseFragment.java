/*
 * Fragment base that follows BaseActivity's order. The host activity is kept in onAttach, views
 * are inflated and bound in onCreateView, and setup runs once the view exists. The binding is
 * dropped in onDestroyView, so it follows the view's lifetime rather than the fragment's.
 */
package com.cyvonex.timeplan.fg;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates getLayoutId, binds its views with ButterKnife and then calls initAfterView.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mContext;
    private Unbinder mUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getActivity is set once onAttach runs. mContext keeps that host for subclasses and is
        // never cleared here.
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This is called after onCreateView has returned, so every bound field is ready.
        // savedInstanceState is null on a first creation.
        initAfterView(savedInstanceState);
    }

    protected abstract int getLayoutId();

    protected abstract void initAfterView(Bundle savedInstanceState);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view and build a new one later. Unbinding here drops the
        // old views, and the next onCreateView binds again.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
