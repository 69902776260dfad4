/*
 * Tests that CountDownTimerUtils counts down on a TextView under Robolectric's main looper. While
 * counting, the view is not clickable and shows the seconds left. After the full time, it is
 * clickable again and shows the text for getting a new code.
 */
package com.welmenix.yiyiyishu.util;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 短信验证码倒计时：计时中按钮不可点、显示剩余秒数，结束后恢复可点
 */
@RunWith(RobolectricTestRunner.class)
public class CountDownTimerUtilsTest {

    @Test
    public void countsDownOnTheButtonAndReleasesItAtTheEnd() {
        TextView button = new TextView(RuntimeEnvironment.getApplication());
        button.setClickable(true);
        // The timer runs for 60000 ms with a 1000 ms tick.
        new CountDownTimerUtils(button, 60000, 1000).start();
        // Idling runs the first tick, so the text reads 60 seconds at once.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(button.isClickable());
        assertEquals("60秒后重新发送", button.getText().toString());

        // After 10 more seconds the text reads 50, so one second is taken off per tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("50秒后重新发送", button.getText().toString());
        assertFalse(button.isClickable());

        // 10 + 51 = 61 seconds passes the 60-second total, so the finish step has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(51));
        assertEquals("重新获取验证码", button.getText().toString());
        assertTrue(button.isClickable());
    }
}
