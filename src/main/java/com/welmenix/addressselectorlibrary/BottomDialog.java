/*
 * Bottom-anchored dialog that hosts a Selector's view: the constructor drops the title bar, then
 * init installs the content and sizes the window to full width and a fixed 256dp height.
 */
package com.welmenix.addressselectorlibrary;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 从底部弹出的地址选择对话框
 */
public class BottomDialog extends Dialog {

    public BottomDialog(Context context) {
        super(context);
        // Must run before any content is set, because Android rejects window feature requests once
        // content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * 放入选择器的界面，宽度撑满、高 256dp、位于底部
     */
    public void init(Context context, Selector selector) {
        setContentView(selector.getView());
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // dp to px, truncated by the cast: density 2.625 gives 672.
        params.height = (int) (256 * context.getResources().getDisplayMetrics().density);
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
    }
}
