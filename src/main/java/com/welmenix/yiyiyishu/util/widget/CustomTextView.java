/*
 * AppCompat text view with only the two standard constructors; it serves as the base for app text
 * views such as the strike-through one.
 */
package com.welmenix.yiyiyishu.util.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 应用统一使用的文本
 */
public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
