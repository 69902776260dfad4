/*
 * Text view that draws all its text struck through and smoothed by anti-aliasing.
 */
package com.welmenix.yiyiyishu.util.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * 带删除线的文本（原价）
 */
public class LineTextView extends CustomTextView {

    public LineTextView(Context context) {
        this(context, null);
    }

    public LineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ORing keeps the existing paint flags; the one-argument constructor reaches here too,
        // with null attributes.
        getPaint().setFlags(getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
