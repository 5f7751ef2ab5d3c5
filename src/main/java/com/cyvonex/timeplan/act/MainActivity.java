/*
 * Hosts three tab fragments in a tab layout and, at start, checks whether the stored plan day
 * counts are out of date. A single-thread executor runs TimeTask, which compares the first stored
 * plan's day count with the days left in the current year. When the two differ, it posts the
 * difference to a main-looper handler. The handler binds TimeService with that difference as the
 * "passday" extra. Once the service connects, the activity registers as its listener and starts
 * the update. updateComplete passes the new list to the plan fragment on the UI thread and
 * unbinds, and onDestroy unbinds too; mBound makes the second of these calls do nothing.
 */
package com.cyvonex.timeplan.act;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.cyvonex.timeplan.R;
import com.cyvonex.timeplan.bean.PlanBean;
import com.cyvonex.timeplan.bean.TabBean;
import com.cyvonex.timeplan.db.PlanManager;
import com.cyvonex.timeplan.fg.FocusFragment;
import com.cyvonex.timeplan.fg.MoreFragment;
import com.cyvonex.timeplan.fg.PlanFragment;
import com.cyvonex.timeplan.service.TimeService;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;

public class MainActivity extends BaseActivity implements TimeService.OnDateUpdateListener, OnTabSelectListener {
    @BindView(R.id.common_tab_layout)
    CommonTabLayout commonTabLayout;
    private ExecutorService mExecutorService;
    private ArrayList<CustomTabEntity> mTabList = new ArrayList<>();     //tab数据设置
    private ArrayList<Fragment> mFragments = new ArrayList<>();        //Fragment设置

    private TimeService mService;
    private boolean mBound;

    /**
     * TimeTask sends from the executor thread, but this handler uses the main looper, so
     * bindService runs on the main thread; msg.what carries the day difference.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            bindTimeService(msg.what);
        }
    };


    private class TimeTask implements Runnable {

        @Override
        public void run() {
            // Only the first plan in queryAll's order is checked; its day count stands for the
            // whole list.
            List<PlanBean> beans = PlanManager.getInstance().queryAll();
            if (beans == null || beans.isEmpty()) {
                return;
            }
            PlanBean planBean = beans.get(0);
            int days = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
            // Days to 31 December, as getPassTime counts them: 364 on day 1 of a common year, 365
            // on day 1 of a leap year, 0 on the last day.
            int passday = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_YEAR) - days;   //当前年剩余的天数
            // Keeps only the digits of passTime, so "12天" parses as 12. A passTime with no digits,
            // such as "就是今天", holds no day count to compare, so the refresh ends as for no plans.
            String digits = planBean.getPassTime().replaceAll("[^0-9]", "");
            if (digits.isEmpty()) {
                return;
            }
            int dbDay = Integer.parseInt(digits);
            Timber.e("passday =" + passday + ":dbDay=" + dbDay);
            // On day 100 of a common year passday is 365 - 100 = 265; a stored "268天" gives dbDay
            // 268, so the message carries 3. An equal count sends nothing and the service is never
            // bound.
            if (dbDay != passday) {
                Message message = Message.obtain();
                message.what = dbDay - passday;
                mHandler.sendMessage(message);
            }
        }
    }

    @Override
    protected void initAfterSetContentView(Bundle savedInstanceState) {
        MobclickAgent.onEvent(this, "app_click");
        initTab();
        // The database query runs on this executor's thread, off the UI thread.
        mExecutorService = Executors.newSingleThreadExecutor();
        mExecutorService.execute(new TimeTask());
        // Its thread ends once the task has run.
        mExecutorService.shutdown();
    }

    private void bindTimeService(int passDay) {
        Timber.e("bindTimeService");
        Intent service = new Intent(this, TimeService.class);
        service.putExtra("passday", passDay);
        // mBound keeps bindService's result; when it is false, unbindTimeService skips
        // unbindService.
        mBound = bindService(service, mConnection, Context.BIND_AUTO_CREATE);
    }

    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Timber.e("onServiceConnected");
            // The cast needs the binder returned by TimeService's own LocalBinder, which holds
            // only when the service runs in this process.
            mService = ((TimeService.LocalBinder) iBinder).getService();
            mService.setListener(MainActivity.this);
            mService.startUpdate();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    };

    /**
     * Tab entries and fragments are added in the same order, so position 0 is PlanFragment;
     * updateComplete and onTabSelect both rely on that index.
     */
    private void initTab() {
        mTabList.add(new TabBean(getResources().getString(R.string.plan), R.drawable.ic_tab_plan_sel, R.drawable.ic_tab_plan_unsel));
        mTabList.add(new TabBean(getResources().getString(R.string.focus), R.drawable.ic_tab_focus_sel, R.drawable.ic_tab_focus_unsel));
        mTabList.add(new TabBean(getResources().getString(R.string.more), R.drawable.ic_tab_more_sel, R.drawable.ic_tab_more_unsel));

        mFragments.add(PlanFragment.newInstance());
        mFragments.add(FocusFragment.newInstance());
        mFragments.add(MoreFragment.newInstance());

        commonTabLayout.setTabData(mTabList, this, R.id.fg_container, mFragments);
        commonTabLayout.setOnTabSelectListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void updateComplete(final List<PlanBean> planBeans) {
        Timber.e(planBeans.toString());
        // runOnUiThread runs the block at once on the UI thread, or posts it there from any other
        // thread, so the fragment is only touched on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((PlanFragment) mFragments.get(0)).update(planBeans);
                unbindTimeService();
            }
        });

    }

    private void unbindTimeService() {
        if (mBound) {
            // The flag is cleared before unbinding, so the later call from onDestroy after a
            // completed update does nothing.
            mBound = false;
            unbindService(mConnection);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen that goes before the update completes releases the binding here.
        unbindTimeService();
    }

    @Override
    public void onTabSelect(int position) {
        // Positions follow initTab's order; any other position logs no event.
        switch (position) {
            case 0:
                MobclickAgent.onEvent(this, "Schedule_click");
                break;
            case 1:
                MobclickAgent.onEvent(this, "Focus_click");
                break;
            case 2:
                MobclickAgent.onEvent(this, "More_click");
                break;
        }
    }

    @Override
    public void onTabReselect(int position) {

    }
}
