/*
 * Loads the font asset from fonts/STKaiti.ttf once and keeps it in a public static field. Later
 * calls return that same Typeface whatever context they pass.
 */
package com.welmenix.flycotablayout_lib.widget;

import android.content.Context;
import android.graphics.Typeface;

public class CustomTextViewUtil {
    public static Typeface tf;

    public static Typeface getTypeface(Context context) {
        if (tf == null) {
            tf = Typeface.createFromAsset(context.getAssets(), "fonts/STKaiti.ttf");
        }
        return tf;
    }
}
