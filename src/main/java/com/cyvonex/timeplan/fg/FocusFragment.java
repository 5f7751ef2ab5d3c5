/*
 * Lets the user pick one of seven focus durations and starts the focus screen with it. Tapping a
 * row clears every highlight with resetAll, highlights that row's image and label, and stores the
 * row's value in time. Tapping the start button logs an analytics event and passes time to
 * FocusActivity. The views and both click handlers are attached through the ButterKnife bindings,
 * so the fields are null before binding and after unbinding.
 */
package com.cyvonex.timeplan.fg;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvonex.timeplan.R;
import com.cyvonex.timeplan.act.FocusActivity;
import com.umeng.analytics.MobclickAgent;

public class FocusFragment extends BaseFragment {
    /**
     * Row images and labels pair by index, and index 1 is the longest duration: iv1 and tv1 belong
     * to rl_210, down to iv7 and tv7 for rl_30.
     */
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.iv5)
    ImageView iv5;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.iv6)
    ImageView iv6;
    @BindView(R.id.iv7)
    ImageView iv7;
    @BindView(R.id.tv7)
    TextView tv7;
    /**
     * The selected duration passed to FocusActivity. It stays at 60 if no row is tapped, and it is
     * only ever set to 210, 180, 150, 120, 90, 60 or 30.
     */
    private int time = 60;

    public static FocusFragment newInstance() {
        Bundle args = new Bundle();
        FocusFragment fragment = new FocusFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_focus;
    }

    /**
     * No extra setup is done here; the selection starts from the field default of 60.
     */
    @Override
    protected void initAfterView(Bundle savedInstanceState) {

    }

    @OnClick({R.id.rl_210, R.id.rl_180, R.id.rl_150, R.id.rl_120, R.id.rl_90, R.id.rl_60, R.id.rl_30})
    public void onViewClicked(View view) {
        // Runs first so that only the tapped row stays highlighted. For example, tapping rl_90
        // after rl_210 reverts iv1 and tv1 before iv5 and tv5 are set, and time becomes 90.
        resetAll();
        switch (view.getId()) {
            case R.id.rl_210:
                iv1.setImageResource(R.drawable.focus_time_sel_shape);
                tv1.setTextColor(getResources().getColor(R.color.text_focus_sel_color));
                time = 210;
                break;
            case R.id.rl_180:
                iv2.setImageResource(R.drawable.focus_time_sel_shape);
                tv2.setTextColor(getResources().getColor(R.color.text_focus_sel_color));
                time = 180;
                break;
            case R.id.rl_150:
                iv3.setImageResource(R.drawable.focus_time_sel_shape);
                tv3.setTextColor(getResources().getColor(R.color.text_focus_sel_color));
                time = 150;
                break;
            case R.id.rl_120:
                iv4.setImageResource(R.drawable.focus_time_sel_shape);
                tv4.setTextColor(getResources().getColor(R.color.text_focus_sel_color));
                time = 120;
                break;
            case R.id.rl_90:
                iv5.setImageResource(R.drawable.focus_time_sel_shape);
                tv5.setTextColor(getResources().getColor(R.color.text_focus_sel_color));
                time = 90;
                break;
            case R.id.rl_60:
                iv6.setImageResource(R.drawable.focus_time_sel_shape);
                tv6.setTextColor(getResources().getColor(R.color.text_focus_sel_color));
                time = 60;
                break;
            case R.id.rl_30:
                iv7.setImageResource(R.drawable.focus_time_sel_shape);
                tv7.setTextColor(getResources().getColor(R.color.text_focus_sel_color));
                time = 30;
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.tv_focus)
    public void onFocusClick() {
        // The event is logged before navigating, and the activity receives whatever value time
        // holds at the moment of the tap.
        MobclickAgent.onEvent(mContext, "StartFocus_click");
        FocusActivity.start(mContext, time);
    }

    /**
     * Restores the unselected drawable and text color on all seven rows. It uses the bound fields,
     * so it must not run after unbind.
     */
    private void resetAll() {
        iv1.setImageResource(R.drawable.focus_time_unsel_shape);
        iv2.setImageResource(R.drawable.focus_time_unsel_shape);
        iv3.setImageResource(R.drawable.focus_time_unsel_shape);
        iv4.setImageResource(R.drawable.focus_time_unsel_shape);
        iv5.setImageResource(R.drawable.focus_time_unsel_shape);
        iv6.setImageResource(R.drawable.focus_time_unsel_shape);
        iv7.setImageResource(R.drawable.focus_time_unsel_shape);
        tv1.setTextColor(getResources().getColor(R.color.text_focus_color));
        tv2.setTextColor(getResources().getColor(R.color.text_focus_color));
        tv3.setTextColor(getResources().getColor(R.color.text_focus_color));
        tv4.setTextColor(getResources().getColor(R.color.text_focus_color));
        tv5.setTextColor(getResources().getColor(R.color.text_focus_color));
        tv6.setTextColor(getResources().getColor(R.color.text_focus_color));
        tv7.setTextColor(getResources().getColor(R.color.text_focus_color));
    }
}
