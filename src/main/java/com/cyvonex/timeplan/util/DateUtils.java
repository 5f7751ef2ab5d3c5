package com.cyvonex.timeplan.util;

import com.cyvonex.timeplan.bean.PlanBean;
import com.blankj.utilcode.util.TimeUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import timber.log.Timber;

public class DateUtils {

    /**
     * 86,400,000 ms.
     */
    private final static long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;

    /**
     * 获取第一个默认计划
     */
    public static PlanBean getFirstDefPlan() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        PlanBean planBean = new PlanBean();
        planBean.setCreateTime(String.format("%d-12-31", year));
        planBean.setTitle(String.format("%d年结束", year));
        // Counted by getPassTime, as every added plan is: in any year, 31 December gives "就是今天".
        planBean.setPassTime(getPassTime(planBean.getCreateTime()));
        return planBean;
    }

    /**
     * 获取第二个默认计划
     */
    public static PlanBean getSecondDefPlan() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        PlanBean planBean = new PlanBean();
        planBean.setCreateTime(String.format("%d-01-01", year + 1));
        planBean.setTitle(String.format("%d年开始", year + 1));
        planBean.setPassTime(getPassTime(planBean.getCreateTime()));
        return planBean;
    }

    /**
     * 获取节日默认计划
     */
    public static PlanBean getThirdDefPlan() {
        PlanBean planBean = new PlanBean();
        planBean.setCreateTime("2020-01-25");
        planBean.setTitle("鼠年春节");
        // Counted from the stored date, so it reads "已过去N天" since that day.
        planBean.setPassTime(getPassTime(planBean.getCreateTime()));
        return planBean;
    }

    /**
     * 获取格式化日期
     */
    public static DateFormat getDateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd");
    }

    /**
     * 获取已经过去多久时间显示
     */
    public static String getPassTime(String createTime) {
        long now = TimeUtils.getNowMills();
        long planTime = TimeUtils.string2Millis(createTime, getDateFormat());
        // Adding one day before rounding down keeps the target day at 0. For example, at 10:00
        // on the target day, -10h + 24h = 14h, which gives 0, so the result is "就是今天"; on the
        // day after, -34h + 24h = -10h gives -1.
        long remainMills = planTime - now + ONE_DAY_MILLIS;
        long passDay = (long) Math.floor(remainMills * 1.0 / ONE_DAY_MILLIS);
        Timber.e("passday = " + passDay);
        if (passDay > 0)
            return String.format("还有%d天", passDay);
        if (passDay == 0)
            return "就是今天";

        return String.format("已过去%d天", Math.abs(passDay));
    }

}
