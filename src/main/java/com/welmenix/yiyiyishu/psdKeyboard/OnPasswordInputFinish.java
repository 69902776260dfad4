/*
 * A single-method callback that receives the entered password string.
 */
package com.welmenix.yiyiyishu.psdKeyboard;

/**
 * 支付密码输入完成（6 位）的回调
 */
public interface OnPasswordInputFinish {
    void inputFinish(String password);
}
