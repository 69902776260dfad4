/*
 * Presses keys on PopEnterPassword's keyboard grid by position and collects each password handed
 * to its finish callback.
 */
package com.welmenix.yiyiyishu.psdKeyboard;

import android.widget.GridView;

import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.psdKeyboard.widget.PopEnterPassword;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * 支付密码键盘：输满 6 位时交出密码，删除键退一位
 */
@RunWith(RobolectricTestRunner.class)
public class PopEnterPasswordTest {

    @Test
    public void handsOverTheSixDigitsWhenComplete() {
        final List<String> passwords = new ArrayList<>();
        PopEnterPassword pop = new PopEnterPassword(RuntimeEnvironment.getApplication());
        pop.pwdView.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish(String password) {
                passwords.add(password);
            }
        });
        GridView keyboard = pop.pwdView.findViewById(R.id.gv_keyboard);
        // 键位：1-9 在 0-8，空 9，0 在 10，删除 11
        for (int key : new int[]{0, 1, 2, 3, 11, 3, 4, 10}) {
            // Positions 0, 1, 2 and 3 type 1234, position 11 deletes the 4, and positions 3, 4 and
            // 10 type 450. That makes six digits, 123450, so the callback fires exactly once.
            keyboard.performItemClick(null, key, key);
        }
        assertEquals("[123450]", passwords.toString());
    }
}
