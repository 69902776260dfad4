/*
 * Six-digit PIN entry view. It builds six equal-width boxes in ll_pass and a 12-key grid from
 * KEYS. Each key tap goes to onKey, which edits the password buffer and redraws the boxes as dots
 * up to its length. When the buffer reaches six characters, onKey passes it to the
 * OnPasswordInputFinish listener.
 */
package com.welmenix.yiyiyishu.psdKeyboard.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.psdKeyboard.OnPasswordInputFinish;

/**
 * 支付密码输入：6 个密码格加数字键盘，输满 6 位时回调 OnPasswordInputFinish
 */
public class PasswordView extends LinearLayout {

    /**
     * Sizes tvList and caps the buffer length.
     */
    public static final int PASSWORD_LENGTH = 6;
    //键盘：1-9，空，0，删除
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};

    private TextView[] tvList = new TextView[PASSWORD_LENGTH];
    private StringBuilder password = new StringBuilder();
    private OnPasswordInputFinish onPasswordInputFinish;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        LayoutInflater.from(context).inflate(R.layout.layout_password_view, this, true);
        LinearLayout llPass = findViewById(R.id.ll_pass);
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(20);
            tv.setBackgroundColor(Color.parseColor("#f2f2f2"));
            // A width of 0 with weight 1 makes the six boxes share the row equally.
            LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            lp.setMargins(4, 0, 4, 0);
            llPass.addView(tv, lp);
            tvList[i] = tv;
        }
        GridView gridView = findViewById(R.id.gv_keyboard);
        gridView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, KEYS));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes KEYS because the adapter was built from the same array.
                onKey(KEYS[position]);
            }
        });
    }

    private void onKey(String key) {
        if ("删除".equals(key)) {
            if (password.length() > 0) {
                password.deleteCharAt(password.length() - 1);
            }
        } else if (!key.isEmpty() && password.length() < PASSWORD_LENGTH) {
            password.append(key);
        } else {
            return;
        }
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            tvList[i].setText(i < password.length() ? "●" : "");
        }
        // Fires each time the length reaches 6. The buffer is not cleared, so deleting one digit
        // and entering another fires the callback again with the new value.
        if (password.length() == PASSWORD_LENGTH && onPasswordInputFinish != null) {
            onPasswordInputFinish.inputFinish(password.toString());
        }
    }

    /**
     * 设置输入完成的监听
     */
    public void setOnFinishInput(OnPasswordInputFinish pass) {
        this.onPasswordInputFinish = pass;
    }

    /**
     * 关闭按钮
     */
    public View getCloseView() {
        // Returns the close button so the caller can attach its own dismiss handling.
        return findViewById(R.id.tv_pass_close);
    }
}
