/*
 * A text label styled entirely in code as a badge: a solid background with fully rounded ends and
 * small, white, centered text.
 */
package com.welmenix.flycotablayout_lib.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 未读消息提示：红底白字的圆角标签（数字为空时是小圆点）
 */
public class MsgView extends TextView {

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#F43530"));
        // A radius larger than half the view's height makes GradientDrawable draw semicircular
        // ends, so short text sits in a pill.
        background.setCornerRadius(100 * getResources().getDisplayMetrics().density);
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        // Without font padding, the text stays centered in the small height.
        setIncludeFontPadding(false);
    }
}
