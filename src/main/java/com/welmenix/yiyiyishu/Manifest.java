/*
 * Holds the app's custom permission name as a string constant.
 */
package com.welmenix.yiyiyishu;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.welmenix.yiyiyishu.permission.JPUSH_MESSAGE";
    }
}
