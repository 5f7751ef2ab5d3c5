/*
 * Builds a two-button dialog in DialogTheme from dialog_finish_focus. The owner sets a listener,
 * and a tap on either button calls sure or cancel and then closes the dialog.
 */
package com.cyvonex.timeplan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyvonex.timeplan.R;

/**
 * Asks whether to end the focus session early and reports the answer to a FinishListener.
 */
public class FinishFocusDialog extends Dialog implements View.OnClickListener {
    private TextView tvSure;
    private TextView tvCancel;
    private FinishListener mListener;

    public FinishFocusDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent, so the root's own layout parameters are not applied and the
        // dialog's window decides its size.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_finish_focus, null);
        tvSure = view.findViewById(R.id.tv_sure);
        tvCancel = view.findViewById(R.id.tv_cancel);
        setContentView(view);
        // The listeners are wired in onCreate, which runs when the dialog is first shown, so
        // tvSure and tvCancel are null before that.
        tvSure.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    /**
     * Every click dismisses the dialog; the listener is called first.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // A missing listener is allowed; the tap still falls through to dismiss.
                if (null != mListener) mListener.sure();
                break;
            case R.id.tv_cancel:
                if (null != mListener) mListener.cancel();
                break;
            default:
                break;
        }
        dismiss();
    }

    /**
     * Implemented by the dialog's owner: sure answers yes to ending early, and cancel keeps the
     * session going.
     */
    public interface FinishListener {
        void sure();

        void cancel();
    }

    /**
     * The listener can be set before or after show, because onClick reads mListener at the moment
     * of the tap.
     */
    public void setListener(FinishListener listener) {
        mListener = listener;
    }
}
