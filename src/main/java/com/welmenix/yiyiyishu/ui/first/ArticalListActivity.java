/*
 * Shows articles in a swipeable pager with one tab per category. On setup the pager is attached to
 * the tab strip while still empty, and the presenter is asked for the categories. When they
 * arrive, a "全部" entry is put first, one fragment is built per category, and a new adapter is set
 * so the tabs and pages are rebuilt. Page fragments and tab titles are read by position from two
 * parallel lists, so both must keep the same length and order. The right toolbar icon opens
 * article search.
 */
package com.welmenix.yiyiyishu.ui.first;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmenix.factory.model.ArticalCategoriesModel;
import com.welmenix.factory.presenter.first.ArticalListActContract;
import com.welmenix.factory.presenter.first.ArticalListActPresenter;
import com.welmenix.flycotablayout_lib.SlidingTabLayout;
import com.welmenix.flycotablayout_lib.listener.OnTabSelectListener;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.PresenterActivity;

import java.util.ArrayList;
import java.util.List;

public class ArticalListActivity extends PresenterActivity<ArticalListActContract.Presenter> implements ArticalListActContract.View {
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * The presenter's list replaces this one on success. The adapter takes its page count from
     * here, so it must only grow together with mFragments.
     */
    private List<ArticalCategoriesModel.CategoriesListBean> categoriesList=new ArrayList<>();
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    public static void show(Context context) {
        context.startActivity(new Intent(context, ArticalListActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_article_list;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initToolbar("文章列表");
        imgRight.setVisibility(View.VISIBLE);
        // Both lists are still empty here, so no pages or tabs show until the categories load.
        viewPager.setAdapter(new ArticalListActivity.MyPagerAdapter(getSupportFragmentManager()));
        slidingTabLayout.setViewPager(viewPager);
    }

    @Override
    protected void initData() {
        super.initData();
        // The result comes back later through getArticalCagegoriesSuccess, which builds the pages.
        mPresenter.getArticalCagegories();
    }

    @OnClick(R.id.img_right)
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_right:
                SearchArticalActivity.show(this);
                break;
            default:
                break;
        }
    }

    private void initSubFragment() {
        for (ArticalCategoriesModel.CategoriesListBean categoriesListBean : categoriesList) {
            mFragments.add(ArticleClassificationFragment.newInstance(categoriesListBean));
        }
        // A new adapter is set instead of notifying the old one, and the tab strip is bound again
        // so it reads the new titles.
        viewPager.setAdapter(new ArticalListActivity.MyPagerAdapter(getSupportFragmentManager()));
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Keeps every category page alive. For example, 5 categories plus "全部" gives a limit of 6,
        // so swiping never recreates a fragment.
        viewPager.setOffscreenPageLimit(mFragments.size());
    }

    @Override
    public void getArticalCagegoriesSuccess(ArticalCategoriesModel articalCategoriesModel) {
        categoriesList = articalCategoriesModel.getCategoriesList();
        // A bean with only a name set is inserted at index 0, so it becomes the first tab. It is
        // added straight into the list returned by the model.
        ArticalCategoriesModel.CategoriesListBean categoriesListBean=new ArticalCategoriesModel.CategoriesListBean();
        categoriesListBean.setName("全部");
        categoriesList.add(0,categoriesListBean);
        initSubFragment();
    }

    @Override
    protected ArticalListActContract.Presenter initPresenter() {
        return new ArticalListActPresenter(this);
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // This index matches categoriesList because the fragments were built in the same loop
            // order.
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categoriesList.get(position).getName();

        }

        @Override
        public int getCount() {
            // The count follows categoriesList, not mFragments, so getItem relies on both lists
            // having equal size.
            return categoriesList.size();
        }
    }
}
