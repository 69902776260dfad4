/*
 * Inflates the fragment_auctioon_finished layout and adds no behaviour beyond the base fragment.
 */
package com.welmenix.yiyiyishu.ui.mine;

import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Fragment;

public class AuctioonFinishedFragment extends Fragment {

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_auctioon_finished;
    }
}
