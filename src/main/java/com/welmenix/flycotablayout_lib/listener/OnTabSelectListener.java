/*
 * Callbacks for a tab being selected or selected again.
 */
package com.welmenix.flycotablayout_lib.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);
    void onTabReselect(int position);
}
