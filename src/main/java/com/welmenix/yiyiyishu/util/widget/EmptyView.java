/*
 * Shows an image-and-text placeholder while there is no data and hides the views passed to bind,
 * then reverses that once data arrives. The constructor inflates the image and text children and
 * starts the view hidden. Callers bind the data views once, then call triggerEmpty, triggerOk or
 * triggerOkOrEmpty whenever the data state changes. Each trigger gives this view and every bound
 * view opposite visibilities.
 */
package com.welmenix.yiyiyishu.util.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmenix.yiyiyishu.R;

/**
 * 空数据占位布局：没有数据时显示自己（图片+文字）并隐藏绑定的控件，有数据时相反
 */
public class EmptyView extends LinearLayout {

    private ImageView mEmptyImg;
    private TextView mEmptyText;
    /**
     * Views shown only when there is data. This stays null until bind is called, and until then
     * the triggers change only this view.
     */
    private View[] mBindViews;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        //未触发前不显示
        setVisibility(GONE);
        // The layout is attached as children of this LinearLayout, so the vertical, centred
        // settings above apply to the image and text looked up next.
        LayoutInflater.from(context).inflate(R.layout.layout_empty_view, this, true);
        mEmptyImg = findViewById(R.id.img_empty);
        mEmptyText = findViewById(R.id.tv_empty);
    }

    /**
     * 绑定有数据时显示的控件
     */
    public void bind(View... views) {
        // This replaces any earlier set instead of adding to it. Calling bind with no arguments
        // leaves an empty array, so the triggers then touch only this view.
        this.mBindViews = views;
    }

    public void setEmptyImg(@DrawableRes int resId) {
        mEmptyImg.setImageResource(resId);
    }

    public void setEmptyText(@StringRes int resId) {
        mEmptyText.setText(resId);
    }

    /**
     * 显示空布局
     */
    public void triggerEmpty() {
        setVisibility(VISIBLE);
        changeBindViewVisibility(GONE);
    }

    /**
     * 有数据，隐藏空布局
     */
    public void triggerOk() {
        setVisibility(GONE);
        changeBindViewVisibility(VISIBLE);
    }

    /**
     * 根据是否有数据显示或隐藏空布局
     */
    public void triggerOkOrEmpty(boolean isOk) {
        if (isOk) {
            triggerOk();
        } else {
            triggerEmpty();
        }
    }

    private void changeBindViewVisibility(int visible) {
        if (mBindViews != null) {
            for (View view : mBindViews) {
                view.setVisibility(visible);
            }
        }
    }
}
