/*
 * A popup whose whole content is a PasswordView. It spans the full width, takes its height from
 * the content, and closes when the view's close control is clicked.
 */
package com.welmenix.yiyiyishu.psdKeyboard.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 输入支付密码的弹窗；调用者通过 pwdView.setOnFinishInput 取得输入的密码
 */
public class PopEnterPassword extends PopupWindow {

    public PasswordView pwdView;

    public PopEnterPassword(Context context) {
        super(context);
        pwdView = new PasswordView(context);
        setContentView(pwdView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the popup takes key and touch focus and the back key can dismiss it.
        setFocusable(true);
        // A transparent background that is not null lets touches outside dismiss the popup on
        // older Android versions, without changing how the content looks.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        pwdView.getCloseView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
