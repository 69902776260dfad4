/*
 * Hosts three tabs in a ViewPager linked to a SlidingTabLayout: a live web page through
 * AgentWebLiveFragment, then two NormalFragment web pages. Titles in mTitles and pages in
 * mFragments are matched by index, so both must keep the same order. The header icons open
 * customer service, switch to LaunchActivity and close the host activity, or open the custom shop.
 * The presenter callback opens product details for the configured goods id.
 */
package com.welmenix.yiyiyishu.ui.customization;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmenix.factory.model.CommodityModel;
import com.welmenix.factory.model.CustomGoodsInfoModel;
import com.welmenix.factory.presenter.custom.CustomizationFrgContract;
import com.welmenix.factory.presenter.custom.CustomizationFrgPresenter;
import com.welmenix.flycotablayout_lib.SlidingTabLayout;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Fragment;
import com.welmenix.yiyiyishu.base.PresenterFragment;
import com.welmenix.yiyiyishu.ui.account.LaunchActivity;
import com.welmenix.yiyiyishu.ui.customization.agentweb.AgentWebLiveFragment;
import com.welmenix.yiyiyishu.ui.shop.CommodityDetailsActivity;
import com.welmenix.yiyiyishu.util.ServiceUtils;

import java.util.ArrayList;

public class CustomizationFragment extends PresenterFragment<CustomizationFrgContract.Presenter>
            implements CustomizationFrgContract.View {
    /**
     * Tab titles, matched by index with mFragments; getCount uses this length, so mFragments needs
     * at least as many entries.
     */
    private String []mTitles={"正在直播"
                            ,"直播预告"
                            ,"往期直播"};

    /**
     * Filled in initData before the adapter is created.
     */
    private ArrayList<Fragment>mFragments=new ArrayList<>();

    /**
     * Serves the prebuilt fragments and titles by position instead of creating new pages.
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
            return mTitles[position];
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }
    }
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_customization;
    }

    @Override
    protected void initData() {
        super.initData();
        // The added order must match mTitles: live now, preview, past.
        mFragments.add(AgentWebLiveFragment.newInstance("https://live.example/web/video.html?liveType=2",true));
        mFragments.add(NormalFragment.newInstance("https://live.example/web/video.html?liveType=1"));
        mFragments.add(NormalFragment.newInstance("https://live.example/web/past_video.html?liveType=3"));
        //viewPager
        viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        // Linked after the adapter is set, because the tab layout reads the page count and titles
        // from it. The offscreen limit below keeps every tab's page alive while switching tabs.
        slidingTabLayout.setViewPager(viewPager);
        //viewpager-slidingTablayout
        viewPager.setOffscreenPageLimit(mFragments.size());
    }

    @OnClick({R.id.img_art,R.id.img_custom_shop,R.id.img_service})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_service:
                ServiceUtils.openServiceActivity(getContext());
                break;
            case R.id.img_art:
                LaunchActivity.show(getContext());
                // Closes the host activity after starting LaunchActivity, so back does not return
                // here.
                getActivity().finish();
                break;
            case R.id.img_custom_shop:
                CustomShopActivity.show(getContext());
                break;
            default:
                break;

        }
    }

    @Override
    public void getCustomGoodsInfoSuccess(CustomGoodsInfoModel customGoodsInfoModel) {
        CommodityModel.GoodsBean  goodsBean= new CommodityModel.GoodsBean();
        // Does nothing when the reply or its homeConfig is missing; otherwise it opens details for
        // that goods id.
        if(customGoodsInfoModel!=null&& customGoodsInfoModel.getHomeConfig()!=null){
            goodsBean.setId(customGoodsInfoModel.getHomeConfig().getGoodsId());
            CommodityDetailsActivity.show(getContext(),goodsBean);
        }
    }

    @Override
    protected CustomizationFrgContract.Presenter initPresenter() {
        // The presenter sends its reply to getCustomGoodsInfoSuccess.
        return new CustomizationFrgPresenter(this);
    }
}
