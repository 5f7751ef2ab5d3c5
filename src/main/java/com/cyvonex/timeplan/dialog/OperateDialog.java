/*
 * Shows a small edit-or-delete choice and reports the tap to an OperateListener. The layout is
 * inflated and both options are wired in onCreate. A tap on either option goes to the listener,
 * when one is set, and then closes the dialog.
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

public class OperateDialog extends Dialog implements View.OnClickListener {
    private TextView tvEdit;
    private TextView tvDelete;
    private OperateListener mListener;

    public OperateDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_operate, null);
        tvEdit = view.findViewById(R.id.tv_edit);
        tvDelete = view.findViewById(R.id.tv_delete);
        setContentView(view);
        tvEdit.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                if (null != mListener) mListener.edit();
                break;
            case R.id.tv_delete:
                if (null != mListener) mListener.delete();
                break;
            default:
                break;
        }
        // Runs after the callback, so the listener sees the dialog still showing. With no listener
        // set, a tap just closes it.
        dismiss();
    }

    public interface OperateListener {
        void edit();

        void delete();
    }

    /**
     * May be called before or after show(), because each click checks for null at the moment it
     * happens.
     */
    public void setListener(OperateListener listener) {
        mListener = listener;
    }

}
