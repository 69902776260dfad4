/*
 * AppCompat radio button with just the context and attribute constructors, so layouts can inflate
 * it; it adds nothing else.
 */
package com.welmenix.yiyiyishu.util.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

/**
 * 应用统一使用的单选按钮
 */
public class CustomRadioButton extends AppCompatRadioButton {

    public CustomRadioButton(Context context) {
        super(context);
    }

    public CustomRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
