// Stand-in for Android-PickerView's TimePickerView: an AlertDialog holding a platform DatePicker.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private final TimePickerBuilder mOptions;
    private AlertDialog mDialog;
    private DatePicker mDatePicker;

    public TimePickerView(TimePickerBuilder options) {
        mOptions = options;
    }

    public void show() {
        if (mDialog == null) {
            createDialog();
        }
        mDialog.show();
        mDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(mOptions.submitColor);
        mDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(mOptions.cancelColor);
    }

    private void createDialog() {
        Calendar date = mOptions.date != null ? mOptions.date : Calendar.getInstance();
        mDatePicker = new DatePicker(mOptions.context);
        mDatePicker.init(date.get(Calendar.YEAR), date.get(Calendar.MONTH),
                date.get(Calendar.DAY_OF_MONTH), null);
        // The picker clamps its current date into this range.
        if (mOptions.startDate != null) {
            mDatePicker.setMinDate(mOptions.startDate.getTimeInMillis());
        }
        if (mOptions.endDate != null) {
            mDatePicker.setMaxDate(mOptions.endDate.getTimeInMillis());
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mOptions.context)
                .setView(mDatePicker)
                .setPositiveButton(mOptions.submitText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar picked = Calendar.getInstance();
                        picked.clear();
                        picked.set(mDatePicker.getYear(), mDatePicker.getMonth(),
                                mDatePicker.getDayOfMonth());
                        if (mOptions.listener != null) {
                            // Gives the listener the DatePicker as v, where the library passes the
                            // view handed to show(View). The date is cut to midnight, with no hour
                            // or minute as the library's type flags allow.
                            mOptions.listener.onTimeSelect(picked.getTime(), mDatePicker);
                        }
                    }
                })
                .setNegativeButton(mOptions.cancelText, null);
        if (mOptions.titleText != null && mOptions.titleText.length() > 0) {
            builder.setTitle(mOptions.titleText);
        }
        mDialog = builder.create();
        mDialog.setCanceledOnTouchOutside(mOptions.outSideCancelable);
    }
}
