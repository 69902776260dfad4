/*
 * Builds a three-tab CommonTabLayout inside a Robolectric application and records every select and
 * reselect callback in a list. It checks that setCurrentTab switches tabs without calling the
 * listener, and that clicking a tab child reports a select and then a reselect. It also checks
 * that showMsg caps the badge text and that hideMsg removes the badge.
 */
package com.welmenix.flycotablayout_lib;

import android.view.View;

import com.welmenix.flycotablayout_lib.listener.CustomTabEntity;
import com.welmenix.flycotablayout_lib.listener.OnTabSelectListener;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.ui.main.TabEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Tab 栏：点击其他 Tab 选中并回调 onTabSelect，点击当前 Tab 回调 onTabReselect；setCurrentTab 只切换选中；消息提示的显示与隐藏
 */
@RunWith(RobolectricTestRunner.class)
public class CommonTabLayoutTest {

    @Test
    public void selectsTabsAndShowsMessages() {
        final List<String> events = new ArrayList<>();
        CommonTabLayout tabLayout = new CommonTabLayout(RuntimeEnvironment.getApplication());
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        for (String title : new String[]{"首页", "拍卖", "我的"}) {
            tabs.add(new TabEntity(title, R.mipmap.img_first_selected, R.mipmap.img_first_unselected));
        }
        tabLayout.setTabData(tabs);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                events.add("select " + position);
            }

            @Override
            public void onTabReselect(int position) {
                events.add("reselect " + position);
            }
        });

        // The listener is already set here, yet the expected event list begins with "select 1". So
        // switching tabs in code must not reach the listener.
        tabLayout.setCurrentTab(2);
        assertEquals(2, tabLayout.getCurrentTab());
        // The tab views are the layout's direct children in data order, so child 1 is the second
        // tab. The first click moves away from tab 2 and records "select 1". The second click hits
        // the tab that is now current and records "reselect 1".
        tabLayout.getChildAt(1).performClick();
        tabLayout.getChildAt(1).performClick();
        assertEquals(1, tabLayout.getCurrentTab());
        assertEquals("[select 1, reselect 1]", events.toString());

        // 120 is above 99, so the badge shows "99+" instead of the number.
        tabLayout.showMsg(0, 120);
        assertEquals(View.VISIBLE, tabLayout.getMsgView(0).getVisibility());
        assertEquals("99+", tabLayout.getMsgView(0).getText().toString());
        tabLayout.hideMsg(0);
        assertEquals(View.GONE, tabLayout.getMsgView(0).getVisibility());
    }
}
