/*
 * Base activity that registers itself with AppManager when created and removes itself when
 * destroyed. Setup runs in a fixed chain: initWindows before any content, then initArgs on the
 * intent extras. Only if initArgs returns true does it set the layout from getContentLayoutId and
 * call initBefore, initWidget (which binds ButterKnife views) and initData; otherwise it finishes.
 * Subclasses override these hooks and call super.initWidget first so bound fields exist. It also
 * offers toolbar setup, an Observable of a view's clicks and a lazily created loading dialog
 * shared by showLoading and hideLoading.
 */
package com.welmenix.yiyiyishu.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.common.SmartRefHelper;
import com.welmenix.yiyiyishu.util.AppManager;
import com.welmenix.yiyiyishu.util.DialogUtil;
import com.welmenix.yiyiyishu.util.widget.EmptyView;

import butterknife.ButterKnife;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

/**
 * Activity 模板：
 * onCreate -> initWindows -> initArgs -> setContentView(getContentLayoutId)
 * -> initBefore -> initWidget -> initData
 */
public abstract class Activity extends AppCompatActivity {

    //标题栏（见 layout_toolbar），调用 initToolbar 后赋值
    protected Toolbar mToolbar;
    /**
     * These stay null until initToolbar runs, and also if the layout lacks the matching IDs.
     */
    protected TextView tvTitle;
    protected TextView tvRight;
    protected ImageView imgRight;
    //分页加载帮助类（列表界面使用）
    protected SmartRefHelper smartRefHelper;
    //占位布局（空数据时显示）
    protected EmptyView mPlaceHolderView;
    //加载框
    private Dialog mLoadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        // 在界面未初始化之前调用的初始化窗口
        initWindows();

        // When initArgs returns false, no layout is set and none of the later hooks run; the
        // activity simply closes.
        if (initArgs(getIntent().getExtras())) {
            // 得到界面Id并设置到Activity界面中
            int layId = getContentLayoutId();
            setContentView(layId);
            initBefore();
            initWidget();
            initData();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any open loading dialog so it isn't left attached to the destroyed activity's
        // window.
        hideLoading();
        AppManager.getAppManager().removeActivity(this);
    }

    /**
     * 初始化控件调用之前
     */
    protected void initBefore() {

    }

    /**
     * 初始化窗口
     */
    protected void initWindows() {

    }

    /**
     * 初始化相关参数
     *
     * @param bundle 参数Bundle（Intent 的 extras，可能为 null）
     * @return 如果参数正确返回True，错误返回False
     */
    protected boolean initArgs(Bundle bundle) {
        return true;
    }

    /**
     * 得到当前界面的资源文件Id
     */
    protected abstract int getContentLayoutId();

    /**
     * 初始化控件
     */
    protected void initWidget() {
        // Must run after setContentView, since ButterKnife looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    /**
     * 初始化数据
     */
    protected void initData() {

    }

    /**
     * 初始化标题栏（布局 include 的 layout_toolbar：Toolbar、标题 tv_title、右侧文字 tv_right 与图标 img_right），
     * 点击返回按钮关闭界面
     */
    protected void initToolbar(String title) {
        mToolbar = findViewById(R.id.toolbar);
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_right);
        imgRight = findViewById(R.id.img_right);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        if (mToolbar != null) {
            // The Toolbar's own title is blanked because tv_title shows the text instead.
            mToolbar.setTitle("");
            mToolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * 设置占位布局
     */
    public void setPlaceHolderView(EmptyView placeHolderView) {
        this.mPlaceHolderView = placeHolderView;
    }

    /**
     * 控件的点击事件流
     */
    protected Observable<Object> click(final View view) {
        // Each subscription replaces the view's click listener, including one set by @OnClick.
        // Disposing the subscription clears the listener through the cancellable, so only the
        // latest subscriber receives clicks.
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicks after disposal are dropped rather than emitted.
                        if (!emitter.isDisposed()) {
                            emitter.onNext(v);
                        }
                    }
                });
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        view.setOnClickListener(null);
                    }
                });
            }
        });
    }

    /**
     * 显示加载框
     */
    public void showLoading() {
        // The dialog is created once and reused for later calls.
        if (mLoadingDialog == null) {
            mLoadingDialog = DialogUtil.createLoadingDialog(this);
        }
        // Doesn't show the dialog when it is already visible or the activity is finishing.
        if (!mLoadingDialog.isShowing() && !isFinishing()) {
            mLoadingDialog.show();
        }
    }

    /**
     * 隐藏加载框
     */
    public void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
