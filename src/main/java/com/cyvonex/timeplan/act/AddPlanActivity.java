/*
 * Creates a new plan, or edits one passed in the intent, from a date picked on a wheel picker and
 * a text body. initAfterSetContentView fills the fields and, when interstitial ads are on, starts
 * loading one. The toolbar's complete item checks the text, then either saves at once or shows the
 * ad, and onADClosed saves afterwards. savePlan writes through PlanManager, sets RESULT_OK and
 * finishes, so a caller that used start with a request code learns of the change.
 */
package com.cyvonex.timeplan.act;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvonex.timeplan.R;
import com.cyvonex.timeplan.bean.PlanBean;
import com.cyvonex.timeplan.db.PlanManager;
import com.cyvonex.timeplan.util.AdManager;
import com.cyvonex.timeplan.util.DateUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.ads.interstitial.InterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.Date;

public class AddPlanActivity extends BaseActivity implements InterstitialADListener {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.et_plan_content)
    EditText etPlanContent;
    /**
     * Non-null only in edit mode. savePlan then updates this same object instead of inserting a
     * new one.
     */
    private PlanBean mEditPlan;
    private TimePickerView pvTime;
    private InterstitialAD mAd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_plan;
    }

    @Override
    protected void initAfterSetContentView(Bundle savedInstanceState) {
        initToolBar();
        mEditPlan = (PlanBean) getIntent().getSerializableExtra("bean");
        if (mEditPlan == null) {
            // A new plan defaults to now, in the same date format that the picker writes and
            // savePlan reads back.
            tvDate.setText(TimeUtils.getNowString(DateUtils.getDateFormat()));
        } else {
            tvDate.setText(mEditPlan.getCreateTime());
            etPlanContent.setText(mEditPlan.getTitle());
        }
        if (AdManager.getInstance().isOpenInterstitialAd()) {
            // Loading begins here so an ad may be ready when the user confirms. The listener
            // callbacks below keep isNoAd in step.
            mAd = new InterstitialAD(this, "", "");
            mAd.setADListener(this);
            mAd.loadAD();
        }
    }

    private void initToolBar() {
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddPlanActivity.this.finish();
            }
        });

        toolBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only the complete item is consumed. Other items return false, so normal menu
                // handling still runs.
                if (item.getItemId() == R.id.complete) {
                    MobclickAgent.onEvent(mActivity,"ConfirmAdd_click");
                    // getContent trims the text, so input made only of spaces counts as empty and
                    // nothing is saved.
                    if (TextUtils.isEmpty(getContent())) {
                        ToastUtils.showShort(getResources().getString(R.string.please_input_content));
                    } else {
                        // When an ad is shown, saving waits for onADClosed. If no ad was created
                        // or none has been received yet, it saves at once.
                        if (AdManager.getInstance().isOpenInterstitialAd()){
                            if (mAd==null||isNoAd) {
                                savePlan();
                            }else {
                                mAd.show();
                            }
                        }else {
                            savePlan();
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void savePlan() {
        if (mEditPlan != null) {
            // The pass time comes from the date text on screen, so it follows any date chosen in
            // the picker.
            mEditPlan.setPassTime(DateUtils.getPassTime(getDate()));
            mEditPlan.setTitle(getContent());
            mEditPlan.setCreateTime(getDate());
            PlanManager.getInstance().update(mEditPlan);
        } else {
            PlanBean bean = new PlanBean();
            bean.setPassTime(DateUtils.getPassTime(getDate()));
            bean.setTitle(getContent());
            bean.setCreateTime(getDate());
            PlanManager.getInstance().insert(bean);
        }
        // RESULT_OK tells the launching activity to refresh. Leaving through the navigation button
        // sets no result.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_plan_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    private String getContent() {
        return etPlanContent.getText().toString().trim();
    }

    /**
     * Returns the shown text unchanged. The default and the picker both write it in
     * DateUtils.getDateFormat.
     */
    private String getDate() {
        return tvDate.getText().toString();
    }

    @OnClick(R.id.tv_date)
    public void onDateClick() {
        showTimePickerView();
    }

    private void showTimePickerView() {
        Calendar selectedDate = Calendar.getInstance();
        // When editing, the picker opens on the plan's saved time, not on the text currently
        // shown.
        if (mEditPlan != null) {
            selectedDate.setTime(TimeUtils.string2Date(mEditPlan.getCreateTime(), DateUtils.getDateFormat()));
        }
        //时间选择器
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so this range runs from 1 January 2013 to 31 December
        // ten years after the current one.
        startDate.set(2013, 0, 1);
        endDate.set(endDate.get(Calendar.YEAR) + 10, 11, 31);
        if (pvTime == null) {
            // The picker is built once and then reused, so selectedDate and the range only take
            // effect on the first call. The later setType in the chain replaces the first, which
            // leaves only the year, month and day wheels.
            pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // Writes the chosen date back in the same format that getDate and string2Date
                    // use.
                    tvDate.setText(TimeUtils.date2String(date, DateUtils.getDateFormat()));
                }
            })
                    .setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示
                    .setCancelText(getResources().getString(R.string.cancel))//取消按钮文字
                    .setSubmitText(getResources().getString(R.string.sure))//确认按钮文字
                    .setTitleSize(20)//标题文字大小
                    .setTitleText("")//标题文字
                    .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                    .isCyclic(false)//是否循环滚动
                    .setTitleColor(Color.BLACK)//标题文字颜色
                    .setSubmitColor(getResources().getColor(R.color.text_dialog_color))//确定按钮文字颜色
                    .setCancelColor(getResources().getColor(R.color.text_dialog_color))//取消按钮文字颜色
                    .setTitleBgColor(0XFFFFF3E8)//标题背景颜色
                    .setBgColor(0XFFFACDBF)//滚轮背景颜色
                    .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                    .setRangDate(startDate, endDate)//起始终止年月日设定
                    .setLabel("年", "月", "日", "", "", "")
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .isDialog(false)//是否显示为对话框样式
                    .build();
        }
        pvTime.show();
    }

    @Override
    public void onADReceive() {
        // A received ad clears the flag, so the next confirm shows the ad and saving waits for it
        // to close.
        isNoAd = false;
    }

    @Override
    public void onNoAD(AdError error) {
        // With no ad available, confirm falls back to saving directly.
        isNoAd = true;
    }

    @Override
    public void onADExposure() {

    }

    @Override
    public void onADClosed() {
        // The plan is stored only once the shown ad is dismissed.
        savePlan();
    }

    @Override
    public void onADClicked() {

    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onADOpened() {

    }

    // True until an ad is received, so a confirm while the ad still loads saves directly.
    private boolean isNoAd =true;

    /**
     * A null bean opens the screen for a new plan. requestCode comes back in onActivityResult with
     * RESULT_OK after a save.
     */
    public static void start(Activity activity, PlanBean bean,int requestCode) {
        Intent intent = new Intent(activity, AddPlanActivity.class);
        intent.putExtra("bean", bean);
        activity.startActivityForResult(intent, requestCode);
    }
}
