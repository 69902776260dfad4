/*
 * AppCompat edit text with only the two standard constructors, usable from layouts and adding no
 * behaviour of its own.
 */
package com.welmenix.yiyiyishu.util.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * 应用统一使用的输入框
 */
public class CustomEditText extends AppCompatEditText {

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
