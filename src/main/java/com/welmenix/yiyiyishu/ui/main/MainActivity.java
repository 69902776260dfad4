/*
 * Hosts the app's five main sections behind a bottom tab bar and switches among them with
 * fragments that are created on first use and afterwards only hidden and shown. The show methods
 * pass the starting tab and, optionally, a start mode for the first section or an auction id;
 * initArgs stores them, and initData builds the tabs and opens the starting tab through
 * switchFragment. initWidget subscribes to EventBus and asks the presenter for version info, whose
 * success callback runs the update check; onDestroy unsubscribes. A login from another app can
 * arrive as an event and is passed to the presenter. Quitting takes two back presses within two
 * seconds.
 */
package com.welmenix.yiyiyishu.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.welmenix.factory.base.MessageEvent;
import com.welmenix.factory.model.FarmInfoModel;
import com.welmenix.factory.model.VersionInfoModel;
import com.welmenix.factory.net.UserInfoManager;
import com.welmenix.factory.presenter.main.MainActivityContract;
import com.welmenix.factory.presenter.main.MainActivityPresenter;
import com.welmenix.flycotablayout_lib.CommonTabLayout;
import com.welmenix.flycotablayout_lib.listener.CustomTabEntity;
import com.welmenix.flycotablayout_lib.listener.OnTabSelectListener;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Application;
import com.welmenix.yiyiyishu.base.Fragment;
import com.welmenix.yiyiyishu.base.PresenterActivity;
import com.welmenix.yiyiyishu.ui.account.LoginActivity;
import com.welmenix.yiyiyishu.ui.auction.AuctionFragment;
import com.welmenix.yiyiyishu.ui.customization.CustomizationFragment;
import com.welmenix.yiyiyishu.ui.first.FirstFragment;
import com.welmenix.yiyiyishu.ui.mine.MineFragment;
import com.welmenix.yiyiyishu.ui.shop.ShopFragment;
import com.welmenix.yiyiyishu.util.AppManager;
import com.welmenix.yiyiyishu.versionUpdate.manager.UpdateManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends PresenterActivity<MainActivityContract.Presenter> implements MainActivityContract.View {

    @BindView(R.id.commonTabLayout)
    CommonTabLayout commonTabLayout;
    /**
     * Titles and both icon arrays are parallel, and their indexes are the tab positions FIRST
     * through MINE; initData reads them by the same index, so all three must keep the same length
     * and order.
     */
    private String[] mTitles = {"首页", "拍卖", "定制", "商城", "我的"};
    private int[] mIconUnselectedIds = {R.mipmap.img_first_unselected, R.mipmap.img_auctin_unselected,
            R.mipmap.img_customization_unselected, R.mipmap.img_shop_unselected, R.mipmap.img_mine_unselected};
    private int[] mIconSelectedIds = {R.mipmap.img_first_selected, R.mipmap.img_auction_selected,
            R.mipmap.img_customization_selected, R.mipmap.img_shop_selected, R.mipmap.img_mine_selected};

    private AuctionFragment mAuctinFragment;
    private FirstFragment mFirstFragment;
    private CustomizationFragment mCustomizatinFragment;
    private ShopFragment mShopFragment;
    private MineFragment mMineFragment;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Tab opened at start; it stays 0, which is FIRST, when no extra is given.
     */
    private int modular = 0;
    /**
     * Time in ms of the last back press that showed the exit hint; starting at 0 makes the first
     * press always show the hint.
     */
    private long firstTime = 0;
    /**
     * Read only when FirstFragment is first created in switchFragment, so it affects only the
     * first visit to that tab.
     */
    private int firstFrgModel = 0;
    /**
     * Passed to AuctionFragment.newInstance on the first visit to the auction tab; initArgs can
     * replace the empty default with null when the intent has extras but no auction id.
     */
    private String auctionId = "";

    public static final String KEY_MODULAR = "KEY_MODULAR";
    public static final String KEY_FIRST_FRG_MODULAR = "KEY_FIRST_FRG_MODULAR";
    public static final String KEY_AUCTION_ID = "KEY_AUCTION_ID";
    public static final String KEY_CUSTOM_ID = "KEY_CUSTOM_ID";

    public static final int FIRST = 0;
    public static final int AUCTIN = 1;
    public static final int CUSTMIZATION = 2;
    public static final int SHOP = 3;
    public static final int MINE = 4;

    /**
     * Section shown now, null until the first switch; switchFragment hides it before showing the
     * next one, so only one section is visible at a time.
     */
    private Fragment currentFragment;

    public static void show(Context context, int modular) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(KEY_MODULAR, modular);
        context.startActivity(intent);
    }

    /**
     * 可选择首页跳转模块
     */
    public static void show(Context context, int modular, int firstFrgModel) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(KEY_MODULAR, modular);
        intent.putExtra(KEY_FIRST_FRG_MODULAR, firstFrgModel);
        context.startActivity(intent);
    }

    /**
     * 可选择拍卖跳转模块
     */
    public static void show(Context context, int modular, String auctionId) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(KEY_MODULAR, modular);
        intent.putExtra(KEY_AUCTION_ID, auctionId);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // With a null bundle the defaults remain: tab 0, first-section mode 0 and an empty auction
        // id; getInt also gives 0 for a missing key.
        if (bundle != null) {
            modular = bundle.getInt(KEY_MODULAR);
            firstFrgModel = bundle.getInt(KEY_FIRST_FRG_MODULAR);
            auctionId = bundle.getString(KEY_AUCTION_ID);
        }
        return super.initArgs(bundle);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Paired with unregister in onDestroy; without this registration doEvent receives no
        // events.
        EventBus.getDefault().register(this);
        mPresenter.getVersionInfo("ANDROID");
    }

    /**
     * 接收其他界面发送的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doEvent(MessageEvent messageEvent) {
        // Only this message string is handled, and its object is cast to FarmInfoModel, so a
        // sender using it must attach that type. Both phone and user id must be non-empty,
        // otherwise no login request is sent.
        if (messageEvent.getMessage().equals("KET_OTHER_BEAN")) {
             FarmInfoModel farmInfoModel = (FarmInfoModel) messageEvent.getObject();
             if (farmInfoModel != null && !TextUtils.isEmpty(farmInfoModel.getPhone()) &&
                            !TextUtils.isEmpty(farmInfoModel.getUserid())) {
                Map<String, Object> map = new HashMap<>();
                map.put("phone", farmInfoModel.getPhone());
                map.put("gameUserId", farmInfoModel.getUserid());
                // The same three keys as in WelcomeActivity, with the device given by the JPush
                // registration id.
                map.put("device", JPushInterface.getRegistrationID(this));
                if (mPresenter != null) {
                    mPresenter.loginFromOther(map);
                }
            }
        }
    }


    @Override
    protected void initData() {
        super.initData();
        // Index i picks the title and both icons for tab i, giving five entries in tab order.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectedIds[i], mIconUnselectedIds[i]));
        }
        commonTabLayout.setTabData(mTabEntities);
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switchFragment(position);
                // Position 0 is the first section, so its video stops whenever another tab is
                // chosen.
                if (position != 0 && mFirstFragment != null) {
                    mFirstFragment.stopVideo();
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // The starting tab comes from modular, 0 when no extra was passed, and the direct
        // switchFragment call shows the fragment for it.
        commonTabLayout.setCurrentTab(modular);
        switchFragment(modular);
    }


    private void switchFragment(int position) {
        // Choosing the mine tab while logged out opens LoginActivity with "MINE" and finishes this
        // activity, so no fragment transaction is made.
        if (position == MINE && UserInfoManager.getInstance().isLogin() == false) {
            LoginActivity.show(this, "MINE");
            MainActivity.this.finish();
        } else {
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            // On the first call nothing is hidden, since currentFragment is still null.
            if (currentFragment != null) beginTransaction.hide(currentFragment);
            // In each case the first visit creates the fragment and adds it to R.id.frame, and
            // later visits show the kept instance, so its state survives tab changes. A position
            // outside 0–4 matches no case: the old fragment is hidden, currentFragment keeps
            // pointing at it, and nothing new is shown.
            switch (position) {
                case FIRST:
                    if (mFirstFragment == null) {
                        mFirstFragment = FirstFragment.newInstance(firstFrgModel);
                        beginTransaction.add(R.id.frame, mFirstFragment);
                    } else {
                        beginTransaction.show(mFirstFragment);
                    }
                    currentFragment = mFirstFragment;
                    break;
                case AUCTIN:
                    if (mAuctinFragment == null) {
                        mAuctinFragment = AuctionFragment.newInstance(auctionId);
                        beginTransaction.add(R.id.frame, mAuctinFragment);
                    } else {
                        beginTransaction.show(mAuctinFragment);
                    }
                    currentFragment = mAuctinFragment;
                    break;
                case CUSTMIZATION:
                    if (mCustomizatinFragment == null) {
                        mCustomizatinFragment = new CustomizationFragment();
                        beginTransaction.add(R.id.frame, mCustomizatinFragment);
                    } else {
                        beginTransaction.show(mCustomizatinFragment);
                    }
                    currentFragment = mCustomizatinFragment;
                    break;
                case SHOP:
                    if (mShopFragment == null) {
                        mShopFragment = new ShopFragment();
                        beginTransaction.add(R.id.frame, mShopFragment);
                    } else {
                        beginTransaction.show(mShopFragment);
                    }
                    currentFragment = mShopFragment;
                    break;
                case MINE:
                    if (mMineFragment == null) {
                        mMineFragment = new MineFragment();
                        beginTransaction.add(R.id.frame, mMineFragment);
                    } else {
                        beginTransaction.show(mMineFragment);
                    }
                    currentFragment = mMineFragment;
                    break;
            }
            beginTransaction.commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with null data are dropped, and the rest are passed only to the mine fragment,
        // and only once it has been created.
        if (data != null && mMineFragment != null)
            mMineFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected MainActivityContract.Presenter initPresenter() {
        return new MainActivityPresenter(this);
    }

    @Override
    public void getVersionInfoSuccess(VersionInfoModel versionInfoModel) {
        // A null model means no update check is made.
        if (versionInfoModel != null) {
            UpdateManager manager = new UpdateManager(this);
            manager.checkUpdate(versionInfoModel);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                long secondTime = System.currentTimeMillis();
                // The test is strictly greater than 2000 ms. Example: with firstTime 0, a press at
                // 10000 gives 10000 > 2000, so the hint shows and firstTime becomes 10000; a
                // second press at 11500 gives 1500, so the app exits.
                if (secondTime - firstTime > 2000) {
                    Application.showToast("再按一次退出程序");
                    firstTime = System.currentTimeMillis();
                    return true;
                } else {
                    AppManager.getAppManager().AppExit(this);
                }
                break;
        }
        return super.onKeyUp(keyCode, event);
    }
}
