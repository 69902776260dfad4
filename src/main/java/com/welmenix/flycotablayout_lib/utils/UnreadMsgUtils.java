/*
 * Sizes and fills a MsgView badge by count, turning dp into pixels with the screen density. A
 * count of zero or less gives a 5dp empty dot. One digit gives an 18dp square circle. Larger
 * counts give an 18dp-high pill that wraps its text, with 6dp side padding.
 */
package com.welmenix.flycotablayout_lib.utils;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.welmenix.flycotablayout_lib.widget.MsgView;

/**
 * 未读消息提示的显示：num <= 0 显示小圆点，1-99 显示数字，超过 99 显示 99+
 */
public class UnreadMsgUtils {

    public static void show(MsgView msgView, int num) {
        // A null badge is ignored, so callers may pass a lookup result without checking it.
        if (msgView == null) {
            return;
        }
        DisplayMetrics dm = msgView.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams lp = msgView.getLayoutParams();
        msgView.setVisibility(View.VISIBLE);
        //圆点与圆不留边距（圆角矩形的边距在下面另设）
        msgView.setPadding(0, 0, 0, 0);
        if (num <= 0) {
            //圆点
            msgView.setText("");
            // At density 3 the dot is 15 px on each side.
            lp.width = (int) (5 * dm.density);
            lp.height = (int) (5 * dm.density);
        } else {
            lp.height = (int) (18 * dm.density);
            if (num < 10) {
                //圆
                lp.width = (int) (18 * dm.density);
                msgView.setText(String.valueOf(num));
            } else {
                //圆角矩形
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                msgView.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                // For example, 42 shows "42" and 150 shows "99+"; both use the pill shape.
                msgView.setText(num < 100 ? String.valueOf(num) : "99+");
            }
        }
        msgView.setLayoutParams(lp);
    }
}
