/*
 * Implements all three TextWatcher callbacks as no-ops, so a subclass overrides only the callback
 * it needs and the others do nothing.
 */
package com.welmenix.yiyiyishu.ui.common;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 文本变化监听的空实现，按需重写
 */
public class TextWatcherAdapter implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
