/*
 * Builds, without showing, a two-button alert dialog and a non-cancelable loading dialog. Each
 * alert button dismisses the dialog and then forwards to the optional DialogButtonClickListener,
 * which receives the already-dismissed dialog. Cancelling by back or by an outside touch, when
 * allowed, calls neither listener method. The caller must call show and, for the loading dialog,
 * dismiss.
 */
package com.welmenix.yiyiyishu.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ProgressBar;

/**
 * 对话框工具
 */
public class DialogUtil {

    /**
     * 确定/取消 按钮的回调
     */
    public interface DialogButtonClickListener {
        void onPositiveButtonClick(DialogInterface dialog);

        void onNegativeButtonClick(DialogInterface dialog);
    }

    /**
     * 创建提示对话框（调用者自行 show）
     */
    public static AlertDialog createAlertDialog(Context context, String title, String message,
                                                String positiveText, String negativeText, boolean cancelable,
                                                final DialogButtonClickListener listener) {
        // Uses the framework AlertDialog, not the support-library one.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismissed before the callback, so the listener cannot keep the dialog
                        // open; with a null listener the button only closes it.
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onPositiveButtonClick(dialog);
                        }
                    }
                })
                .setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onNegativeButtonClick(dialog);
                        }
                    }
                })
                .create();
    }

    /**
     * 创建加载中对话框
     */
    public static Dialog createLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        // Back cannot dismiss it; the caller has to dismiss it once loading ends.
        dialog.setCancelable(false);
        return dialog;
    }
}
