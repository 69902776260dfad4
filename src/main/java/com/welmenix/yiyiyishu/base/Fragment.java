/*
 * A base fragment that keeps its inflated root in mRoot across view recreations. When the fragment
 * returns from the back stack it reuses the same views and ButterKnife bindings instead of
 * inflating again. Subclasses supply the layout id and fill in the empty hooks. The loading dialog
 * is created lazily for the host activity and dismissed in onDestroy. click exposes a view's
 * clicks as an RxJava stream.
 */
package com.welmenix.yiyiyishu.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welmenix.yiyiyishu.common.SmartRefHelper;
import com.welmenix.yiyiyishu.util.DialogUtil;
import com.welmenix.yiyiyishu.util.widget.EmptyView;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

/**
 * Fragment 模板：
 * onAttach -> initArgs(getArguments)；onCreateView -> 加载 getContentLayoutId 布局 -> initWidget(root)；
 * onViewCreated -> 首次 onFirstInit -> initData
 */
public abstract class Fragment extends android.support.v4.app.Fragment {

    /**
     * Once set, this cached root is returned by every later onCreateView.
     */
    protected View mRoot;
    protected Unbinder mRootUnBinder;
    //占位布局（空数据时显示）
    protected EmptyView mPlaceHolderView;
    //分页加载帮助类（列表界面使用）
    protected SmartRefHelper smartRefHelper;
    // 标示是否第一次初始化数据
    protected boolean mIsFirstInitData = true;
    //加载框
    private Dialog mLoadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // 初始化参数
        initArgs(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation and initWidget happen only on this first pass, so setup done in initWidget
        // persists for the fragment's lifetime.
        if (mRoot == null) {
            int layId = getContentLayoutId();
            // 初始化当前的根布局，但是不在创建时就添加到container里边
            View root = inflater.inflate(layId, container, false);
            initWidget(root);
            mRoot = root;
        } else {
            // A reused root may still sit in its old container, and Android throws
            // IllegalStateException when a view that has a parent is added again.
            if (mRoot.getParent() != null) {
                // 把当前Root从其父控件中移除
                ((ViewGroup) mRoot.getParent()).removeView(mRoot);
            }
        }
        return mRoot;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onFirstInit runs once per fragment instance, before initData. initData runs every time a
        // view is created, including when the cached root is reused, so it must cope with repeated
        // calls.
        if (mIsFirstInitData) {
            // 触发一次以后就不会触发
            mIsFirstInitData = false;
            // 触发
            onFirstInit();
        }
        // 当View创建完成后初始化数据
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog so it is not left showing after the fragment is gone.
        hideLoading();
    }

    /**
     * 初始化相关参数（Fragment 的 arguments，可能为 null）
     */
    protected void initArgs(Bundle bundle) {

    }

    /**
     * 得到当前界面的资源文件Id
     */
    protected abstract int getContentLayoutId();

    /**
     * 初始化控件
     */
    protected void initWidget(View root) {
        // Subclasses that override initWidget must call super, or their @BindView fields stay
        // null.
        mRootUnBinder = ButterKnife.bind(this, root);
    }

    /**
     * 初始化数据
     */
    protected void initData() {

    }

    /**
     * 当首次初始化数据的时候会调用的方法
     */
    protected void onFirstInit() {

    }

    /**
     * 返回按键触发时调用
     *
     * @return 返回True代表我已处理返回逻辑，Activity不用自己finish。
     */
    public boolean onBackPressed() {
        return false;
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
        // Subscribing installs the view's click listener, replacing any existing one, and each
        // click emits the clicked view. Disposal clears the listener through setCancellable, and
        // the stream never completes on its own.
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Drops clicks that arrive after disposal but before the listener has been
                        // cleared.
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
        // With no host activity there is no window for the dialog, so the call is ignored.
        if (getActivity() == null) {
            return;
        }
        // Created once and reused; the isShowing check means repeated calls show it only once.
        if (mLoadingDialog == null) {
            mLoadingDialog = DialogUtil.createLoadingDialog(getActivity());
        }
        if (!mLoadingDialog.isShowing()) {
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
