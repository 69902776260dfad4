/*
 * AppCompat checkbox with only the context and attribute constructors; it adds no behaviour and
 * can be inflated from layouts.
 */
package com.welmenix.yiyiyishu.util.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;

/**
 * 应用统一使用的复选框
 */
public class CustomCheckbox extends AppCompatCheckBox {

    public CustomCheckbox(Context context) {
        super(context);
    }

    public CustomCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
