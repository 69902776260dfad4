/*
 * Shows the user's saved items in two tabs, auctions and goods, each a separate fragment. initData
 * fills the fragment list in the same order as mTitles. It then gives the pager an adapter over
 * both and links the tab strip to the pager.
 */
package com.welmenix.yiyiyishu.ui.mine;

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
 * 我的收藏（包含拍卖收藏与商品收藏）
 */
public class MyCollectionActivity extends Activity {

  @BindView(R.id.slidingTabLayout)
  SlidingTabLayout slidingTabLayout;
  @BindView(R.id.viewPager)
  ViewPager viewPager;

  private String[] mTitles = {"拍卖收藏", "商品收藏"};
  private ArrayList<Fragment> mFragments = new ArrayList<>();

  public static void show(Context context){
    context.startActivity(new Intent(context,MyCollectionActivity.class));
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.activity_my_collection;
  }

  @Override
  protected void initWidget() {
    super.initWidget();
    initToolbar("我的收藏");
  }

  @Override
  protected void initData() {
    super.initData();
    // Order matters: index 0 pairs with 拍卖收藏 and index 1 with 商品收藏.
    mFragments.add(new AuctionCollectionFragment());
    mFragments.add(new CommodityCollectionFragment());
    viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
    slidingTabLayout.setViewPager(viewPager);
  }

  /**
   * getCount reads mTitles and getItem reads mFragments, so the two must stay equal in length;
   * adding a title without a fragment makes getItem throw.
   */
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
