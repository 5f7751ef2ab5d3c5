/*
 * Supplies one tab's title and its selected and unselected icon resource ids to the FlycoTabLayout
 * library through its CustomTabEntity interface.
 */
package com.cyvonex.timeplan.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

public class TabBean implements CustomTabEntity {

    private String tabText;
    private int tabSelRes;
    private int tabUnselRes;

    /**
     * Stores all three values unchecked; the getters return them unchanged.
     */
    public TabBean(String tabText, int tabSelRes, int tabUnselRes) {
        this.tabText = tabText;
        this.tabSelRes = tabSelRes;
        this.tabUnselRes = tabUnselRes;
    }

    @Override
    public String getTabTitle() {
        return tabText;
    }

    @Override
    public int getTabSelectedIcon() {
        return tabSelRes;
    }

    @Override
    public int getTabUnselectedIcon() {
        return tabUnselRes;
    }
}
