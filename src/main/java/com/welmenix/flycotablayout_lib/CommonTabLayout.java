/*
 * Horizontal bar of icon-and-title tabs, rebuilt from a CustomTabEntity list by setTabData, where
 * child view i corresponds to entity i. updateTabSelection gives each child the selected or
 * unselected title color and icon. Tapping another tab moves the selection and then calls
 * onTabSelect; tapping the current tab calls onTabReselect; setCurrentTab changes the selection
 * without notifying. Each tab view holds a MsgView badge that showMsg, hideMsg and setMsgMargin
 * find by position.
 */
package com.welmenix.flycotablayout_lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmenix.flycotablayout_lib.listener.CustomTabEntity;
import com.welmenix.flycotablayout_lib.listener.OnTabSelectListener;
import com.welmenix.flycotablayout_lib.utils.UnreadMsgUtils;
import com.welmenix.flycotablayout_lib.widget.MsgView;
import com.welmenix.yiyiyishu.R;

import java.util.ArrayList;

/**
 * 图标加标题的 Tab 栏（等分宽度），每个 Tab 可显示未读消息提示
 */
public class CommonTabLayout extends LinearLayout {

    private static final int TEXT_SELECT_COLOR = Color.parseColor("#c63535");
    private static final int TEXT_UNSELECT_COLOR = Color.parseColor("#333333");

    /**
     * Kept aligned with the child views; updateTabSelection reads entity i for child i.
     */
    private ArrayList<CustomTabEntity> mTabEntitys = new ArrayList<>();
    private int mCurrentTab;
    private OnTabSelectListener mListener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * 设置 Tab 数据并重新生成 Tab
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        // Entities are copied into this list, so later edits to the caller's list don't shift the
        // tab indexes.
        mTabEntitys.clear();
        mTabEntitys.addAll(tabEntitys);
        // Old tabs are removed first so that child index i again matches entity i.
        removeAllViews();
        for (int i = 0; i < mTabEntitys.size(); i++) {
            // attachToRoot is false because the view is added explicitly below, after its click
            // listener is set.
            View tabView = LayoutInflater.from(getContext()).inflate(R.layout.layout_flyco_tab, this, false);
            ((TextView) tabView.findViewById(R.id.tv_tab_title)).setText(mTabEntitys.get(i).getTabTitle());
            final int position = i;
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection is updated before the listener runs, so getCurrentTab inside
                    // onTabSelect already returns the new position.
                    if (mCurrentTab != position) {
                        setCurrentTab(position);
                        if (mListener != null) {
                            mListener.onTabSelect(position);
                        }
                    } else if (mListener != null) {
                        mListener.onTabReselect(position);
                    }
                }
            });
            addView(tabView);
        }
        // Applies colors and icons to the freshly built children using the existing mCurrentTab,
        // which setTabData does not reset.
        updateTabSelection();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.mListener = listener;
    }

    /**
     * 选中某个 Tab（不回调监听）
     */
    public void setCurrentTab(int currentTab) {
        this.mCurrentTab = currentTab;
        updateTabSelection();
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    private void updateTabSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            View tabView = getChildAt(i);
            boolean isSelect = i == mCurrentTab;
            // Assumes the child count equals the entity count, which holds because children are
            // only added by setTabData.
            CustomTabEntity entity = mTabEntitys.get(i);
            ((TextView) tabView.findViewById(R.id.tv_tab_title))
                    .setTextColor(isSelect ? TEXT_SELECT_COLOR : TEXT_UNSELECT_COLOR);
            ((ImageView) tabView.findViewById(R.id.iv_tab_icon))
                    .setImageResource(isSelect ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
        }
    }

    /**
     * 显示未读消息
     *
     * @param position 显示 Tab 位置
     * @param num      num 小于等于 0 显示红点，大于 0 显示数字
     */
    public void showMsg(int position, int num) {
        UnreadMsgUtils.show(getMsgView(position), num);
    }

    /**
     * 隐藏未读消息
     */
    public void hideMsg(int position) {
        getMsgView(position).setVisibility(View.GONE);
    }

    /**
     * 设置未读消息偏移（dp）：相对图标右上角向右 leftPadding、向上 bottomPadding
     */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        MsgView msgView = getMsgView(position);
        // The dp values become pixels. At density 2, leftPadding 4 gives a leftMargin of 8 px, and
        // bottomPadding 6 gives a topMargin of -12 px, which lifts the badge.
        float density = getResources().getDisplayMetrics().density;
        // The cast requires the badge's parent in layout_flyco_tab to be a RelativeLayout.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) msgView.getLayoutParams();
        lp.leftMargin = (int) (leftPadding * density);
        lp.topMargin = (int) (-bottomPadding * density);
        msgView.setLayoutParams(lp);
    }

    /**
     * 获取某个 Tab 的未读消息提示
     */
    public MsgView getMsgView(int position) {
        // position must name an existing tab; getChildAt returns null otherwise.
        return getChildAt(position).findViewById(R.id.rtv_msg_tip);
    }
}
