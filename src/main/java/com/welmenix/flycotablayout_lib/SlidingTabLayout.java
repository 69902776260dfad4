/*
 * A horizontal scrolling strip of text tabs that follows a ViewPager. setViewPager builds one
 * TextView per adapter page inside an inner LinearLayout and registers this view as the pager's
 * page-change listener. A tab click moves the pager, and the pager's onPageSelected then records
 * the index, recolors the titles, scrolls the strip and schedules a redraw. onDraw paints the
 * indicator under the child at mCurrentTab. setViewPager must run before setCurrentTab, which goes
 * straight to the pager.
 */
package com.welmenix.flycotablayout_lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmenix.flycotablayout_lib.listener.OnTabSelectListener;

/**
 * 与 ViewPager 联动的滑动标题栏：标题取自 ViewPager 适配器的 getPageTitle，选中的标题下画指示线
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * Selected titles and the indicator bar share this color.
     */
    private static final int TEXT_SELECT_COLOR = Color.parseColor("#c63535");
    private static final int TEXT_UNSELECT_COLOR = Color.parseColor("#333333");

    /**
     * Holds the tab TextViews in adapter order, so child index equals page position.
     */
    private LinearLayout mTabsContainer;
    private ViewPager mViewPager;
    /**
     * Set only from the pager, in setViewPager and onPageSelected, never directly by a click.
     */
    private int mCurrentTab;
    private OnTabSelectListener mListener;
    private Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels per dp, used to size the padding and the indicator.
     */
    private float mDensity;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the weighted tabs across the whole width when together they are
        // narrower than the view.
        setFillViewport(true);
        // Makes sure onDraw runs, so the indicator gets painted.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mDensity = getResources().getDisplayMetrics().density;
        mIndicatorPaint.setColor(TEXT_SELECT_COLOR);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 关联 ViewPager，按其适配器生成标题
     */
    public void setViewPager(ViewPager vp) {
        this.mViewPager = vp;
        // Removing before adding keeps exactly one registration when setViewPager is called again
        // with the same pager.
        mViewPager.removeOnPageChangeListener(this);
        mViewPager.addOnPageChangeListener(this);
        // Tabs are rebuilt from scratch. The pager must already have an adapter, because
        // getAdapter() is dereferenced without a check.
        mTabsContainer.removeAllViews();
        int count = mViewPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = mViewPager.getAdapter().getPageTitle(i);
            TextView tabView = new TextView(getContext());
            tabView.setText(title);
            tabView.setGravity(Gravity.CENTER);
            tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // 12dp of side padding; at density 3.0 this is 36 px, and the int cast truncates any
            // fraction.
            int padding = (int) (12 * mDensity);
            tabView.setPadding(padding, 0, padding, 0);
            // A final copy of i, because the anonymous listener can only read final locals.
            final int position = i;
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click on another page moves the pager and reports onTabSelect. A click on
                    // the page already shown reports onTabReselect. The highlight itself changes
                    // later, in onPageSelected.
                    if (mViewPager.getCurrentItem() != position) {
                        mViewPager.setCurrentItem(position);
                        if (mListener != null) {
                            mListener.onTabSelect(position);
                        }
                    } else if (mListener != null) {
                        mListener.onTabReselect(position);
                    }
                }
            });
            // Weight 1 with a WRAP_CONTENT width shares the leftover space, so a few tabs spread
            // evenly and many tabs overflow into scrolling.
            mTabsContainer.addView(tabView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        // The pager fires no selection event for the page it already shows, so the starting
        // highlight is set here.
        mCurrentTab = mViewPager.getCurrentItem();
        updateTabSelection();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.mListener = listener;
    }

    /**
     * 切换到某个 Tab
     */
    public void setCurrentTab(int currentTab, boolean smoothScroll) {
        // Only forwards to the pager; mCurrentTab and the colors follow through onPageSelected.
        // mViewPager is null until setViewPager has run.
        mViewPager.setCurrentItem(currentTab, smoothScroll);
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        mCurrentTab = position;
        updateTabSelection();
        View tabView = mTabsContainer.getChildAt(position);
        // The scroll target centers the tab: in a 1080 px strip, a 200 px tab at left 1500 scrolls
        // to 1500 - (1080 - 200) / 2 = 1060. smoothScrollTo clamps targets outside the scroll
        // range.
        if (tabView != null) {
            //让选中的标题尽量居中显示
            smoothScrollTo(tabView.getLeft() - (getWidth() - tabView.getWidth()) / 2, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void updateTabSelection() {
        // The cast relies on every child being a TextView, which holds because setViewPager is the
        // only code that adds children.
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            ((TextView) mTabsContainer.getChildAt(i))
                    .setTextColor(i == mCurrentTab ? TEXT_SELECT_COLOR : TEXT_UNSELECT_COLOR);
        }
        // Schedules onDraw so the indicator moves under the new tab.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getChildAt returns null when there are no tabs or the index is out of range, and then
        // only the default drawing happens.
        View tabView = mTabsContainer.getChildAt(mCurrentTab);
        if (tabView == null) {
            return;
        }
        //指示线：选中标题下方，宽 20dp、高 2dp
        float indicatorWidth = 20 * mDensity;
        // Centers the bar under the tab. At density 3, a 200 px tab at left 300 gets a 60 px bar
        // from 370 to 430 across the bottom 6 px. Drawing uses content coordinates, so the bar
        // scrolls with the tabs.
        float left = tabView.getLeft() + (tabView.getWidth() - indicatorWidth) / 2;
        canvas.drawRect(left, getHeight() - 2 * mDensity, left + indicatorWidth, getHeight(), mIndicatorPaint);
    }
}
