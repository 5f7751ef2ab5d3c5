/*
 * Fragment listing the user's plans under a DayView that shows the current day of year and year.
 * After its view is set up it builds the adapter over mDataList and fills it from PlanManager, or
 * shows the empty view when nothing is stored. The add button and the edit action start
 * AddPlanActivity for a result, and any RESULT_OK reloads all plans from PlanManager. A long press
 * stores the pressed plan in mOperateBean and opens the OperateDialog, whose edit and delete
 * callbacks act on that stored plan, so a long press must come before either one.
 */
package com.cyvonex.timeplan.fg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvonex.timeplan.R;
import com.cyvonex.timeplan.act.AddPlanActivity;
import com.cyvonex.timeplan.adapter.PlanAdapter;
import com.cyvonex.timeplan.bean.PlanBean;
import com.cyvonex.timeplan.db.PlanManager;
import com.cyvonex.timeplan.dialog.OperateDialog;
import com.cyvonex.timeplan.widget.DayView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PlanFragment extends BaseFragment implements OperateDialog.OperateListener {

    /**
     * These are the request codes for add and edit. onActivityResult does not compare them, so
     * both lead to the same reload.
     */
    private static final int REQUEST_ADD_PLAN = 0x100;
    private static final int REQUEST_EDIT_PLAN = 0x101;
    @BindView(R.id.day_view)
    DayView dayView;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private PlanAdapter mAdapter;
    /**
     * The adapter is built over this list, and the long-click handler and delete read and change
     * it directly.
     */
    private List<PlanBean> mDataList;
    /**
     * This is set on each long press and read by edit and delete. It stays null until the first
     * long press.
     */
    private PlanBean mOperateBean;
    private OperateDialog mOperateDialog;

    public static PlanFragment newInstance() {
        Bundle args = new Bundle();
        PlanFragment fragment = new PlanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plan;
    }

    @Override
    protected void initAfterView(Bundle savedInstanceState) {
        // The code reads two separate Calendar instances. For example, on February 1 the day of
        // year is 32, and that value is passed to the DayView as its progress.
        int days = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        dayView.setProgress(days);
        dayView.setYear(year);

        // The adapter must exist before initData, which calls replaceData on it.
        initAdapter();

        initData();
    }

    private void initAdapter() {
        mDataList = new ArrayList<>();
        mAdapter = new PlanAdapter(mDataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                mOperateBean = mDataList.get(position);
                showDialog();
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
    }

    private void showDialog() {
        if (mOperateDialog == null) {
            mOperateDialog = new OperateDialog(mContext);
            mOperateDialog.setListener(this);
        }
        mOperateDialog.show();
    }

    private void initData() {
        List<PlanBean> beans = PlanManager.getInstance().queryAll();
        // A null or empty query shows the empty view and leaves the adapter on its empty list.
        if (beans == null || beans.isEmpty()) {
            showEmpty();
        } else {
            mAdapter.replaceData(beans);
        }
    }

    private void showEmpty() {
        emptyView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @OnClick(R.id.fl_add)
    public void onViewClicked() {
        MobclickAgent.onEvent(mContext,"AddSchedule_click");
        Intent intent = new Intent(mContext, AddPlanActivity.class);
        startActivityForResult(intent, REQUEST_ADD_PLAN);
    }

    /**
     * Replaces the shown list with the caller's list without changing which of the empty view or
     * list is visible.
     */
    public void update(List<PlanBean> list) {
        mAdapter.replaceData(list);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful result, from add or edit, reloads every plan and switches to the list
        // view. A result that is not RESULT_OK leaves the screen as it is.
        if (resultCode == Activity.RESULT_OK) {
            List<PlanBean> list = PlanManager.getInstance().queryAll();
            mAdapter.replaceData(list);
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void edit() {
        Intent intent = new Intent(mContext,AddPlanActivity.class);
        // PlanBean must be Serializable or Parcelable for this putExtra overload to apply.
        intent.putExtra("bean",mOperateBean);
        startActivityForResult(intent,REQUEST_EDIT_PLAN);
    }

    @Override
    public void delete() {
        // The index is taken before removal so that notifyItemRemoved gets the plan's old
        // position. Both calls match by equals, so the first equal plan is the one removed.
        int index = mDataList.indexOf(mOperateBean);
        mDataList.remove(mOperateBean);
        PlanManager.getInstance().delete(mOperateBean);
        mAdapter.notifyItemRemoved(index);
    }

}
