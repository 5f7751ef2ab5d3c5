/*
 * Bound service that rewrites the day-count text of each stored plan. A client binds with an
 * intent carrying the "passday" extra, gets the service through LocalBinder, may set an
 * OnDateUpdateListener, and then calls startUpdate, which queues an UpdateTimeTask on a single
 * background thread. The task loads all plans from PlanManager. For each plan it shifts the number
 * in passTime by one day, or fills in a default built from mPassDay, and saves the plan. It then
 * hands the list to the listener on that background thread.
 */
package com.cyvonex.timeplan.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.cyvonex.timeplan.bean.PlanBean;
import com.cyvonex.timeplan.db.PlanManager;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;

public class TimeService extends Service {

    private LocalBinder mBinder = new LocalBinder();
    private int mPassDay;

    public TimeService() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Timber.e("onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // This is read on each bind and defaults to 0 when the extra is missing. It is used only
        // for plans whose text has no digits.
        mPassDay = intent.getIntExtra("passday",0);
        Timber.e("passday = " + mPassDay);
        return mBinder;
    }

    private List<PlanBean> planBeans;
    private ExecutorService mExecutor;
    private OnDateUpdateListener mListener;

    private class UpdateTimeTask implements Runnable {

        @Override
        public void run() {
            planBeans = PlanManager.getInstance().queryAll();
            if (planBeans != null && !planBeans.isEmpty()) {
                int day;
                for (PlanBean bean : planBeans) {
                    String passTime = bean.getPassTime();
                    // Text containing "已过去" counts up on each run, and any other text counts down.
                    boolean before = passTime.contains("已过去");
                    // Keeps only the digits, so "已过去5天" gives "5".
                    String num = passTime.replaceAll("[^0-9]", "");
                    Timber.e(num);
                    Timber.e(passTime);
                    // Move the day count in the text one day forward
                    if (!TextUtils.isEmpty(num)) {
                        // For example, "已过去5天" becomes "已过去6天". Text without the marker that holds
                        // 1 reaches day 0 and becomes "就是今天".
                        if (before) {
                            day = Integer.parseInt(num) + 1;
                        } else {
                            day = Integer.parseInt(num) - 1;
                        }
                        if (day == 0) {
                            passTime = "就是今天";
                        } else {
                            // replace swaps every occurrence of the digit string for the new
                            // count.
                            passTime = passTime.replace(num, String.valueOf(day));
                        }
                    } else {
                        // Text with no digits, including "就是今天", is reset to this form with
                        // mPassDay as the count. For example, a passday of 3 gives "已过去3天".
                        passTime = String.format("已过去%d天", mPassDay);
                    }
                    bean.setPassTime(passTime);
                    PlanManager.getInstance().update(bean);
                }
                // The listener runs on the executor thread, and only when at least one plan
                // exists.
                if (mListener != null) {
                    mListener.updateComplete(planBeans);
                }
            }
        }
    }

    public void startUpdate() {
        if (mExecutor == null) {
            // The executor is created on the first call and reused, so successive updates run one
            // after another in the order they were queued.
            mExecutor = Executors.newSingleThreadExecutor();
        }
        mExecutor.execute(new UpdateTimeTask());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The update thread ends once its queued updates are done.
        if (mExecutor != null) {
            // After shutdown the executor accepts no new tasks, so startUpdate must not be called
            // once the service is destroyed.
            mExecutor.shutdown();
        }
    }

    public class LocalBinder extends Binder {
        /**
         * Hands back this service instance directly, which only works for clients in the same
         * process.
         */
        public TimeService getService() {
            return TimeService.this;
        }
    }

    public void setListener(OnDateUpdateListener listener) {
        this.mListener = listener;
    }

    public interface OnDateUpdateListener{
        void updateComplete(List<PlanBean> list);
    }

}
