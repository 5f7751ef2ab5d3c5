/*
 * Fills each plan row with its title, creation date and pass-time text, and picks a background by
 * comparing the creation date with today. A later date gives the future background, an earlier one
 * the past background and an equal one the today background.
 */
package com.cyvonex.timeplan.adapter;

import android.support.annotation.Nullable;

import com.cyvonex.timeplan.R;
import com.cyvonex.timeplan.bean.PlanBean;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;

public class PlanAdapter extends BaseQuickAdapter<PlanBean, BaseViewHolder> {
    public PlanAdapter(@Nullable List<PlanBean> planBeans) {
        super(R.layout.item_plan, planBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanBean item) {
        if (getTimePass(item.getCreateTime()) > 0) {
            helper.setBackgroundRes(R.id.rl_root, R.drawable.bg_future_plan);
        } else if (getTimePass(item.getCreateTime()) < 0) {
            helper.setBackgroundRes(R.id.rl_root, R.drawable.bg_pass_plan);
        } else {
            helper.setBackgroundRes(R.id.rl_root, R.drawable.bg_today_plan);
        }
        helper.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_create_time, item.getCreateTime()).setText(R.id.tv_pass_time, item.getPassTime());
    }

    /**
     * Compares the creation string with today formatted as yyyy-MM-dd, character by character;
     * zero-padded strings of this shape sort in date order. The sign gives the case, not a day
     * count: above zero means later than today, below zero earlier, zero the same day.
     */
    private int getTimePass(String otherDate) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return otherDate.compareTo(TimeUtils.getNowString(format));
    }
}
