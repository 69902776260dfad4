/*
 * Supplies one tab's title plus its selected and unselected drawable resource ids.
 */
package com.welmenix.flycotablayout_lib.listener;

import android.support.annotation.DrawableRes;

public interface CustomTabEntity {
    String getTabTitle();

    @DrawableRes
    int getTabSelectedIcon();

    @DrawableRes
    int getTabUnselectedIcon();
}
