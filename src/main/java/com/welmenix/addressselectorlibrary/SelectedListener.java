/*
 * Callback that is handed the list of chosen ISelectAble entries.
 */
package com.welmenix.addressselectorlibrary;

import java.util.ArrayList;

public interface SelectedListener {
    void onAddressSelected(ArrayList<ISelectAble> iSelectAbles);
}
