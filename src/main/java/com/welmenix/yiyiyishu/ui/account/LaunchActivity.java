/*
 * An entry screen. On start it asks the presenter for the entry list, and getHomeiconSuccess fills
 * llContent with one inflated item per entry. Tapping an item either asks for its details, which
 * come back through getHomeiconInfoSuccess and show in HomePop, or, for two keys, opens another
 * app by package name. If that app is missing, a download dialog is offered.
 */
package com.welmenix.yiyiyishu.ui.account;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welmenix.factory.model.HomeBeanModel;
import com.welmenix.factory.model.HomeInfoModel;
import com.welmenix.factory.presenter.account.LaunchContract;
import com.welmenix.factory.presenter.account.LaunchPresenter;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Application;
import com.welmenix.yiyiyishu.base.PresenterActivity;
import com.welmenix.yiyiyishu.common.GlideApp;
import com.welmenix.yiyiyishu.ui.account.pop.HomePop;
import com.welmenix.yiyiyishu.ui.account.third.ThirdHelper;
import com.welmenix.yiyiyishu.util.DialogUtil;
import com.welmenix.yiyiyishu.versionUpdate.DownLoadActivity;

import java.util.List;

/**
 * 各平台入口页：艺术的入口弹出首页弹窗，农场、农业打开或下载对应的应用
 */
public class LaunchActivity extends PresenterActivity<LaunchContract.Presenter> implements LaunchContract.View {

    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Starts the screen with a plain explicit intent.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, LaunchActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_launch;
    }

    @Override
    protected void initData() {
        super.initData();
        // Loading starts when the screen initializes, and the answer arrives in
        // getHomeiconSuccess.
        mPresenter.getHomeicon();
    }

    @Override
    public void getHomeiconSuccess(HomeBeanModel homeBeanModel) {
        List<HomeBeanModel.ListBean> list = homeBeanModel.getList();
        // A null list leaves the current items in place. An empty list clears them and adds
        // nothing.
        if (list == null) return;
        // Cleared first, so a repeated answer replaces the items instead of duplicating them.
        llContent.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        // Each click listener captures its own final entry.
        for (final HomeBeanModel.ListBean listBean : list) {
            // Inflated against llContent for its layout params, but not attached yet; addView
            // below attaches it.
            View item = inflater.inflate(R.layout.layout_item_launch, llContent, false);
            ImageView image = item.findViewById(R.id.image);
            TextView tvName = item.findViewById(R.id.tv_name);
            tvName.setText(listBean.getTitle());
            // Without a main image Glide is not called, and the ImageView keeps whatever the
            // layout gives it.
            if (listBean.getMainImage() != null) {
                GlideApp.with(this).load(listBean.getMainImage().getMediumThumbnail()).placeholder(R.mipmap.img_other_empty).into(image);
            }
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //7 农业，8 农场，是其他应用
                    if (listBean.getKey() == 7 || listBean.getKey() == 8) {
                        goToOther(listBean);
                    } else {
                        mPresenter.getHomeiconInfo(listBean.getId());
                    }
                }
            });
            llContent.addView(item);
        }
    }

    @Override
    public void getHomeiconInfoSuccess(HomeInfoModel homeInfoModel) {
        new HomePop(this, homeInfoModel).showPopupWindow();
    }

    private void goToOther(HomeBeanModel.ListBean listBean) {
        // Final because the dialog listener reads it later.
        final String downloadUrl = listBean.getAndroidDownload();
        String packageName = listBean.getAndroidUrl();
        // Without a package name the app can be neither checked nor opened, so only a toast is
        // shown.
        if (TextUtils.isEmpty(packageName)) {
            Application.showToast("包名信息不完整");
        } else {
            boolean isInstall = ThirdHelper.isApkInstalled(this, packageName);
            if (isInstall) {
                ThirdHelper.openThird(this, packageName);
            } else {
                DialogUtil.createAlertDialog(this, "下载应用", "尚未安装此应用，去下载？", "确定", "取消",
                        false, new DialogUtil.DialogButtonClickListener() {
                            @Override
                            public void onPositiveButtonClick(DialogInterface dialog) {
                                DownLoadActivity.show(LaunchActivity.this, "https://" + downloadUrl, true);
                            }

                            @Override
                            public void onNegativeButtonClick(DialogInterface dialog) {
                            }
                        }).show();
            }
        }
    }

    @Override
    protected LaunchContract.Presenter initPresenter() {
        // The presenter gets this activity as its view.
        return new LaunchPresenter(this);
    }
}
