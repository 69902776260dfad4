/*
 * Holds a tab's title together with its selected and unselected icon resource ids, and returns
 * them through the getters that CustomTabEntity requires.
 */
package com.welmenix.yiyiyishu.ui.main;

import com.welmenix.flycotablayout_lib.listener.CustomTabEntity;

/**
 * 底部/订单 Tab 的数据：标题、选中与未选中的图标
 */
public class TabEntity implements CustomTabEntity {
    public String title;
    /**
     * Drawable resource id returned by getTabSelectedIcon; unSelectedIcon is its counterpart for
     * the unselected state.
     */
    public int selectedIcon;
    public int unSelectedIcon;

    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
