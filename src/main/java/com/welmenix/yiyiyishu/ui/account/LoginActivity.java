/*
 * Login screen that shows two login pages in a swipeable pager with a sliding tab strip, and keeps
 * the module the user came from. A caller starts it with show, which puts the module name into the
 * intent, and initArgs reads it back into modular. initData fills the fragment list and then
 * attaches the adapter, which pairs each fragment with the title at the same index. Pressing back
 * always goes to the main screen's FIRST tab instead of returning to the screen that opened login.
 */
package com.welmenix.yiyiyishu.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.welmenix.flycotablayout_lib.SlidingTabLayout;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Activity;
import com.welmenix.yiyiyishu.ui.main.MainActivity;

import java.util.ArrayList;

/**
 * 登录（密码登录与快捷登录）
 */
public class LoginActivity extends Activity {

    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Intent extra key that show writes and initArgs reads; both sides must use it for the module
     * name to arrive.
     */
    public static final String KEY_MODULAR = "KEY_MODULAR";
    //从哪个模块进入的登录，登录成功后据此返回
    public String modular;

    /**
     * Tab titles; the adapter's getCount uses this array's length, so it must match the fragment
     * list one to one.
     */
    private String[] mTitles = {"密码登录", "快捷登录"};
    /**
     * Filled only in initData; position i is shown under mTitles[i], so both lists must keep the
     * same order.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    public static void show(Context context, String modular) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(KEY_MODULAR, modular);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // getString gives null when the extra is missing, so modular can be null.
        modular = bundle.getString(KEY_MODULAR);
        return super.initArgs(bundle);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initToolbar("");
    }

    @Override
    protected void initData() {
        super.initData();
        // Fragments are added before the adapter is set, because getItem reads straight from this
        // list by position.
        mFragments.add(new PasswordLoginFragment());
        mFragments.add(new FastLoginFragment());
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        slidingTabLayout.setViewPager(viewPager);
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }
    }

    /**
     * 点返回的时候
     */
    @Override
    public void onBackPressed() {
        // Back always opens the main screen on its FIRST tab and closes login, whatever screen
        // started it.
        MainActivity.show(this, MainActivity.FIRST);
        finish();
    }
}
