/*
 * Parses a "yyyy-MM-dd HH:mm:ss" string with a fresh formatter on each call; text that does not
 * match throws ParseException.
 */
package com.welmenix.yiyiyishu.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtil {

    /**
     * 将时间字符串（yyyy-MM-dd HH:mm:ss）转换为 Date
     */
    public static Date stampToDate(String time) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
    }
}
