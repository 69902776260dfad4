/*
 * Hosts the home screen: a tab strip over a ViewPager of six child fragments, plus a hot-search
 * label and a message badge. initData requests the banner and hot search, builds the page list in
 * the same order as mTitles, binds the tabs and selects the tab index passed in the arguments. The
 * video in starRecommendFragment is paused whenever a tab other than index 2 is selected or the
 * pager comes to rest elsewhere. Banner data is not shown here; it is posted as a sticky EventBus
 * event. The message count is fetched only for a logged-in user.
 */
package com.welmenix.yiyiyishu.ui.first;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmenix.factory.base.MessageEvent;
import com.welmenix.factory.model.BannerModel;
import com.welmenix.factory.model.MessageCountModel;
import com.welmenix.factory.net.UserInfoManager;
import com.welmenix.factory.presenter.first.FirstFragmentContract;
import com.welmenix.factory.presenter.first.FirstFragmentPresenter;
import com.welmenix.flycotablayout_lib.SlidingTabLayout;
import com.welmenix.flycotablayout_lib.listener.OnTabSelectListener;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.PresenterFragment;
import com.welmenix.yiyiyishu.ui.account.LaunchActivity;
import com.welmenix.yiyiyishu.ui.common.OnPageChangeListenerImpl;
import com.welmenix.yiyiyishu.ui.shop.CommodityClassificationActivity;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FirstFragment extends PresenterFragment<FirstFragmentContract.Presenter> implements FirstFragmentContract.View {
 
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_hot_search)
    CustomTextView tvHotSearch;
    @BindView(R.id.frame_message)
    FrameLayout frameMessage;
    @BindView(R.id.tv_count)
    CustomTextView tvCount;
 
    /**
     * Titles are matched to pages by index, so this order must match the order in which initData
     * adds to mFragments.
     */
    private String[] mTitles = {"推荐", "往期专题", "明星推荐", "鉴定中心", "艺术庄园", "艺术金融",};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private RecommendFragment recommendFragment = new RecommendFragment();
    private PastSpecialFragment pastSpecialFragment = new PastSpecialFragment();
    private StarRecommendFragment starRecommendFragment = new StarRecommendFragment();
    /**
     * The three ArtManorFragment pages differ only in the code passed to newInstance.
     */
    private ArtManorFragment artManorFragment = ArtManorFragment.newInstance("07");
    private ArtManorFragment artFinanceFragment = ArtManorFragment.newInstance("08");
    private ArtManorFragment appraisalCenterFragment = ArtManorFragment.newInstance("09");
    public static final String FIRST_BANNER_DATA = "FIRST_BANNER_DATA";
    public static final int FIRST_FRAGMENT_GRADON = 3;
    public static final int FIRST_FRAGMENT_FINANCE = 4;
    public static final int FIRST_FRAGMENT_CLASS = 5;
 
    /**
     * Tab index selected when the pager is first shown; 0 unless newInstance supplied another
     * value.
     */
    private int firstFrgModel = 0;
 
    /**
     * Stores the tab index under the key that initArgs reads back.
     */
    public static FirstFragment newInstance(int firstFrgModel) {
        FirstFragment firstFragment = new FirstFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_FIRST_FRG_MODULAR", firstFrgModel);
        firstFragment.setArguments(bundle);
        return firstFragment;
    }
 
    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_first;
    }
 
    @Override
    protected void initArgs(Bundle bundle) {
        firstFrgModel = bundle.getInt("KEY_FIRST_FRG_MODULAR");
        super.initArgs(bundle);
    }
 
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initData() {
        super.initData();
        mPresenter.getBanner("04");
        mPresenter.getHotSearch("PopularSearches", "BntWeb-Mall");
 
        // The add order fixes the pager positions 0 to 5. starRecommendFragment must stay at index
        // 2, because both listeners below check for that index.
        mFragments.add(recommendFragment);
        mFragments.add(pastSpecialFragment);
        mFragments.add(starRecommendFragment);
        mFragments.add(appraisalCenterFragment);
        mFragments.add(artManorFragment);
        mFragments.add(artFinanceFragment);
 
        // The child fragment manager is used because the pages are nested inside this fragment.
        viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setCurrentTab(firstFrgModel, true);
        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                Log.d("tabdebug", "onTabSelect" + position);
                // Selecting any tab other than the star-recommend page pauses its video.
                if (position != 2) {
                    starRecommendFragment.pauseVideo();
                }
            }
 
            @Override
            public void onTabReselect(int position) {
                Log.d("tabdebug", "onTabReselect" + position);
            }
        });
 
        // A limit equal to the page count keeps every page retained by the pager instead of
        // destroyed when it scrolls out of view.
        viewPager.setOffscreenPageLimit(mFragments.size());
        viewPager.addOnPageChangeListener(new OnPageChangeListenerImpl() {
 
            @Override
            public void onPageScrollStateChanged(int state) {
 
                // Pauses the video once the pager settles on any page other than index 2.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    if (viewPager.getCurrentItem() != 2) {
                        starRecommendFragment.pauseVideo();
                    }
                }
            }
        });
        refreshMessage();
    }
 
    public void stopVideo() {
        starRecommendFragment.pauseVideo();
    }
 
    public void refreshMessage() {
        // The count is fetched only when logged in; otherwise the badge is left as it is.
        if (UserInfoManager.getInstance().isLogin()) {
            mPresenter.getMessageCount(-1);
        }
    }
 
    private class MyPagerAdapter extends FragmentPagerAdapter {
 
        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }
 
 
        @Override
        public Fragment getItem(int position) {
            // Pages come from mFragments but the count comes from mTitles, so both must have the
            // same length.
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
 
    @OnClick({R.id.img_message, R.id.img_search, R.id.img_art, R.id.tv_hot_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_message:
                MessageActivity.show(getContext());
                break;
            case R.id.img_search:
                // Passes the current hot-search text, which is "" when no term arrived.
                CommodityClassificationActivity.show(getContext(), tvHotSearch.getText().toString());
                break;
            case R.id.tv_hot_search:
                SearchFirstActivity.show(getContext());
                break;
            case R.id.img_art:
                // Opens LaunchActivity and finishes the hosting activity.
                LaunchActivity.show(getContext());
                getActivity().finish();
                break;
        }
    }
 
    @Override
    public void getBannerSuccess(List<BannerModel> bannerModels) {
        // The event is posted sticky, so a subscriber that registers later still receives the
        // banner list under FIRST_BANNER_DATA.
        EventBus.getDefault().postSticky(new MessageEvent(FIRST_BANNER_DATA, bannerModels));
    }
 
    @Override
    public void getMessageCountSuccess(MessageCountModel messageCountModel) {
        // The badge shows only for a positive count; INVISIBLE hides it but keeps its layout
        // space.
        if (messageCountModel != null && messageCountModel.getTotalCount() > 0) {
            tvCount.setText(String.valueOf(messageCountModel.getTotalCount()));
            frameMessage.setVisibility(View.VISIBLE);
        } else {
            frameMessage.setVisibility(View.INVISIBLE);
        }
    }
 
    @Override
    public void getHotSearchSuccess(List<String> hotSearchLists) {
        // Shows the first hot-search term, or "" for a null or empty list.
        tvHotSearch.setText(hotSearchLists != null && hotSearchLists.size() > 0 ? hotSearchLists.get(0) : "");
    }
 
    @Override
    protected FirstFragmentContract.Presenter initPresenter() {
        return new FirstFragmentPresenter(this);
    }
}
