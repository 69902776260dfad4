/*
 * AppCompat button with just the two standard constructors, so it inflates from layouts and adds
 * no behaviour of its own.
 */
package com.welmenix.yiyiyishu.util.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * 应用统一使用的按钮
 */
public class CustomButton extends AppCompatButton {

    public CustomButton(Context context) {
        super(context);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
