/*
 * Gives all three ViewPager.OnPageChangeListener callbacks empty bodies, so a subclass overrides
 * only the page events it needs.
 */
package com.welmenix.yiyiyishu.ui.common;

import android.support.v4.view.ViewPager;

/**
 * ViewPager 页面变化监听的空实现，按需重写
 */
public class OnPageChangeListenerImpl implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
