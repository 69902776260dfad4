/*
 * Shows a horizontally paged set of auction categories, one tab per category, with an "all" page
 * placed first. Creating it via newInstance stores an auction id; initWidget asks the presenter
 * for categories, and the presenter's success callback prepends a synthetic "全部" entry and calls
 * initSubFragment. That method builds one child fragment per category, wires the pager and tab
 * strip, and preselects the tab whose id matches the stored auction id. goodsCategorysBeans and
 * mFragments must stay index-aligned, because MyPagerAdapter reads titles and counts from one and
 * pages from the other.
 */
package com.welmenix.yiyiyishu.ui.auction;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmenix.factory.model.GoodsCategoryModel;
import com.welmenix.factory.presenter.auction.AuctionFragmentContract;
import com.welmenix.factory.presenter.auction.AuctionFragmentPresenter;
import com.welmenix.flycotablayout_lib.SlidingTabLayout;
import com.welmenix.flycotablayout_lib.listener.OnTabSelectListener;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.PresenterFragment;
import com.welmenix.yiyiyishu.ui.account.LaunchActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuctionFragment extends PresenterFragment<AuctionFragmentContract.Presenter>
        implements AuctionFragmentContract.View {

    /**
     * Category id passed to newInstance; used only to pick the initially selected tab.
     */
    private String auctionId;
    private List<GoodsCategoryModel.GoodsCategorysBean> goodsCategorysBeans = new ArrayList<>();
    /**
     * Child pages, filled in the same order as goodsCategorysBeans so that index i is the page for
     * category i.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * The id travels in the arguments bundle under "KEY_AUCTION_ID" and is read back in initArgs.
     */
    public static AuctionFragment newInstance(String id) {
        AuctionFragment auctionFragment = new AuctionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_AUCTION_ID", id);
        auctionFragment.setArguments(bundle);
        return auctionFragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_auction;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        auctionId = bundle.getString("KEY_AUCTION_ID");
        super.initArgs(bundle);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        // Request filter for the category call; mallType is sent as the integer 3.
        Map<String, Object> map = new HashMap<>();
        map.put("mallType", 3);
        mPresenter.getGoodsCategory(map);
    }

    @OnClick({R.id.img_art, R.id.img_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_art:
                LaunchActivity.show(getContext());
                // Finishes the hosting activity after starting LaunchActivity, so going back does
                // not return here.
                getActivity().finish();
                break;
            case R.id.img_search:
                SearchAuctionActivity.show(getContext());
                break;
        }
    }

    private void initSubFragment() {
        // A category named "全部" gets the all-items page; any other category gets a page built from
        // its bean.
        for (GoodsCategoryModel.GoodsCategorysBean goodsCategorysBean : goodsCategorysBeans) {
            if (goodsCategorysBean.getName().equals("全部")) {
                mFragments.add(new AuctionAllFragment());
            } else {
                mFragments.add(AuctionClassificationFragment.newInstance(goodsCategorysBean));
            }
        }
        // Child fragment manager is used because the pages are nested inside this fragment.
        viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        slidingTabLayout.setViewPager(viewPager);
        // Selects every tab whose id equals auctionId, so on duplicates the last match wins.
        // Example: categories A (id "5") and B (id "7") become ["全部", A, B]; auctionId "7" selects
        // tab 2. Null ids are skipped.
        for (int i = 0; i < goodsCategorysBeans.size(); i++) {
            if (goodsCategorysBeans.get(i).getId() != null && goodsCategorysBeans.get(i).getId().equals(auctionId)) {
                slidingTabLayout.setCurrentTab(i, true);
            }
        }
        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // A limit equal to the page count keeps every category page alive instead of recreating it
        // on swipes.
        viewPager.setOffscreenPageLimit(goodsCategorysBeans.size());
    }

    @Override
    public void getGoodsCategorySuccess(GoodsCategoryModel goodsCategoryModel) {
        // Replaces the list with the server's categories, then inserts a name-only bean at index 0
        // so the all-items tab comes first.
        goodsCategorysBeans = goodsCategoryModel.getGoodsCategorys();
        GoodsCategoryModel.GoodsCategorysBean goodsCategorysBean = new GoodsCategoryModel.GoodsCategorysBean();
        goodsCategorysBean.setName("全部");
        goodsCategorysBeans.add(0, goodsCategorysBean);
        initSubFragment();
    }

    /**
     * Titles and count come from goodsCategorysBeans while pages come from mFragments; both lists
     * must be the same length.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return goodsCategorysBeans.get(position).getName();
        }

        @Override
        public int getCount() {
            return goodsCategorysBeans.size();
        }
    }

    @Override
    protected AuctionFragmentContract.Presenter initPresenter() {
        return new AuctionFragmentPresenter(this);
    }
}
