/*
 * Shows three share targets in a window anchored to the bottom of the screen and passes the chosen
 * one to a ShareListener. onCreate inflates the layout and makes this dialog the click handler of
 * all three options. onStart then sizes the window to the full screen width and a fixed fraction
 * of the screen height. Each tap calls the matching listener method, if a listener is set, and
 * then dismisses.
 */
package com.cyvonex.timeplan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.cyvonex.timeplan.R;
import com.blankj.utilcode.util.ScreenUtils;

public class ShareDialog extends Dialog implements View.OnClickListener {
    private TextView tvSina;
    private TextView tvWx;
    private TextView tvWxCircle;
    private ShareListener mListener;

    public ShareDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    protected void onStart() {
        super.onStart();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The multiplication is done in integers and the division in floats. A screen 1920 pixels
        // tall gives 1920*102 = 195840, and 195840/640 = 306 pixels. The size is applied in
        // onStart, so it is set again each time the dialog starts.
        params.height = (int) (ScreenUtils.getScreenHeight() * 102 / 640f);
        params.width = ScreenUtils.getScreenWidth();
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_share, null);
        tvSina = view.findViewById(R.id.tv_sina);
        tvWx = view.findViewById(R.id.tv_wx);
        tvWxCircle = view.findViewById(R.id.tv_wx_circle);
        setContentView(view);
        tvSina.setOnClickListener(this);
        tvWx.setOnClickListener(this);
        tvWxCircle.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sina:
                if (null != mListener) mListener.clickSina();
                break;
            case R.id.tv_wx:
                if (null != mListener) mListener.clickWx();
                break;
            case R.id.tv_wx_circle:
                if (null != mListener) mListener.clickWxCircle();
                break;
            default:
                break;
        }
        // Closes after any tap, including one the switch does not match.
        dismiss();
    }

    public interface ShareListener {
        void clickSina();

        void clickWx();

        void clickWxCircle();
    }

    public void setListener(ShareListener mListener) {
        this.mListener = mListener;
    }
}
