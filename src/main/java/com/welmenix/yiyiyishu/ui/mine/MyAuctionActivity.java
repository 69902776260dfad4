/*
 * Shows the user's auctions in two swipeable tabs, ongoing and ended, plus a link to the
 * auction-order list. initData builds both tab pages from AuctioningFragment. It fills the pager
 * through an inner adapter and then attaches the tab strip to the pager. Tapping the order label
 * opens AuctionOrderActivity.
 */
package com.welmenix.yiyiyishu.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmenix.flycotablayout_lib.SlidingTabLayout;
import com.welmenix.flycotablayout_lib.listener.OnTabSelectListener;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Activity;

import java.util.ArrayList;

/**
 * 我的拍卖界面
 */
public class MyAuctionActivity extends Activity {

  @BindView(R.id.tv_auction_order)
  TextView auctionOrder;//拍卖订单
  @BindView(R.id.slidingTabLayout)
  SlidingTabLayout slidingTabLayout;
  @BindView(R.id.viewPager)
  ViewPager viewPager;

  private String[] mTitles = {"正在拍卖", "已经结束"};
  private ArrayList<Fragment> mFragments = new ArrayList<>();

  public static void show(Context context){
    context.startActivity(new Intent(context,MyAuctionActivity.class));
  }


  @Override
  protected int getContentLayoutId() {
    return R.layout.activity_my_auction;
  }

  @Override
  protected void initWidget() {
    super.initWidget();
    initToolbar("我的拍卖");
  }

  @Override
  protected void initData() {
    super.initData();
    // Argument 1 goes with the first title, 正在拍卖, and 2 with 已经结束; the list order must match
    // mTitles.
    mFragments.add(AuctioningFragment.newInstance(1));
    mFragments.add(AuctioningFragment.newInstance(2));

    viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
    // Done after setAdapter, so the strip is linked to a pager that already has its pages and
    // titles.
    slidingTabLayout.setViewPager(viewPager);
    slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabSelect(int position) {

      }

      @Override
      public void onTabReselect(int position) {

      }
    });
  }

  @OnClick({R.id.tv_auction_order})
  public void onViewClick() {
    AuctionOrderActivity.show(this);
  }

  /**
   * Page count comes from mTitles while pages come from mFragments, so both must have the same
   * length or getItem throws an IndexOutOfBoundsException.
   */
  private class MyPagerAdapter extends FragmentPagerAdapter {
    public MyPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    /**
     * FragmentPagerAdapter calls this only when its FragmentManager holds no fragment for the
     * position yet.
     */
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
