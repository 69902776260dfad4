/*
 * Hosts a three-tab pager of auction special sessions: not started, in progress and finished.
 * initData creates one AuctionSpecialFragment per status and hands them to a FragmentPagerAdapter.
 * That adapter reads pages from mFragments and titles from mTitles. The tab strip is connected to
 * the pager only after the adapter has been set.
 */
package com.welmenix.yiyiyishu.ui.auction;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.welmenix.flycotablayout_lib.SlidingTabLayout;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Activity;

import java.util.ArrayList;

/**
 * 拍卖专场
 */
public class AuctionSpecialActivity extends Activity {
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Index i of mTitles labels the fragment created with status i; the adapter count comes from
     * this array, so mFragments must hold at least as many entries.
     */
    private String[] mTitles = {"未开始", "拍卖中", "已结束"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    public static void show(Context context) {
        context.startActivity(new Intent(context, AuctionSpecialActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_auction_special;
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        initToolbar("拍卖专场");
    }

    @Override
    protected void initData() {
        super.initData();

        // Status values 0, 1 and 2 line up with the titles at the same positions.
        mFragments.add(AuctionSpecialFragment.newInstance(0));
        mFragments.add(AuctionSpecialFragment.newInstance(1));
        mFragments.add(AuctionSpecialFragment.newInstance(2));
        // With a limit of 3 and only three pages, every page stays attached while the user
        // switches between tabs.
        viewPager.setOffscreenPageLimit(mTitles.length);
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        slidingTabLayout.setViewPager(viewPager);
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }
    }
}
