/*
 * Hosts a LiveNewFragment inside the activity_live layout: show() launches the screen, and
 * initData places a fresh fragment into the layout's frame container with one committed
 * transaction.
 */
package com.welmenix.yiyiyishu.ui.customization;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Activity;

public class LiveActivity extends Activity {
    @BindView(R.id.frame)
    FrameLayout frameLayout;
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_live;
    }

    /**
     * Static so callers can open this screen from any Context without building the Intent
     * themselves.
     */
    public static void show(Context context){
        context.startActivity(new Intent(context,LiveActivity.class));
    }

    @Override
    protected void initData() {
        super.initData();
        FragmentManager fragmentManager =getSupportFragmentManager();
        FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
        // The R.id.frame container must exist in activity_live, or adding the fragment fails.
        fragmentTransaction.add(R.id.frame,LiveNewFragment.newInstance());
        fragmentTransaction.commit();
    }
}
