// Stand-in for BubblePopupWindow (com.yuyh.library.BubblePopupWindow, smuyyh's bubble popup), which no registry serves.
// A working replacement over android.widget.PopupWindow: shows the bubble view next to the anchor
// (below it: the app asks for Gravity.BOTTOM only); a touch outside or dismiss() closes it. No bubble arrow is drawn.
package com.yuyh.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class BubblePopupWindow extends PopupWindow {

    private final FrameLayout bubbleView;

    public BubblePopupWindow(Context context) {
        super(context);
        bubbleView = new FrameLayout(context);
        setContentView(bubbleView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setBubbleView(View view) {
        bubbleView.removeAllViews();
        bubbleView.addView(view);
    }

    /**
     * 在 parent 下方显示（本应用只用 Gravity.BOTTOM）
     *
     * @param bubbleOffset 气泡箭头的偏移（这里不画箭头，不用）
     */
    public void show(View parent, int gravity, float bubbleOffset) {
        if (!isShowing()) {
            showAsDropDown(parent);
        }
    }
}
