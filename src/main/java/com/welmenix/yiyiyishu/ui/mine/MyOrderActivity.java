package com.welmenix.yiyiyishu.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.welmenix.factory.base.FactoryApplication;
import com.welmenix.factory.base.MessageEvent;
import com.welmenix.factory.model.ConfirmOrderRspModel;
import com.welmenix.factory.net.UserInfoManager;
import com.welmenix.factory.presenter.mine.MyOrderActContract;
import com.welmenix.factory.presenter.mine.MyOrderActPresenter;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Application;
import com.welmenix.yiyiyishu.base.PresenterActivity;
import com.welmenix.yiyiyishu.ui.shop.PayMethodActivity;
import com.welmenix.yiyiyishu.util.UiTool;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的订单WebView加载界面
 * type：1-商城订单，2-定制订单；index：打开时选中的订单状态标签（0-全部，1-待付款，2-待发货，3-待收货，4-待评价，5-售后）
 * 点击网页中的付款链接时,根据url中的orderId获取订单信息,再跳转到选择支付方式的界面.
 */
public class MyOrderActivity extends PresenterActivity<MyOrderActContract.Presenter> implements MyOrderActContract.View {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progress)
    ProgressBar progress;

    public static final String KEY_TYPE = "KEY_TYPE";
    public static final String KEY_INDEX = "KEY_INDEX";
    private String type;
    private int index;

    public static void show(Context context, String type, int index) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_INDEX, index);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_h5_normal;
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        type = bundle.getString(KEY_TYPE);
        index = bundle.getInt(KEY_INDEX);
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initToolbar("2".equals(type) ? "我的定制" : "我的订单");
    }

    @Override
    protected void initToolbar(String title) {
        super.initToolbar(title);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        UiTool.initWebSetting(webView.getSettings());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 支付链接交给原生支付页处理
                if (url.startsWith("https://shop.example/app/myPay?id=")) {
                    String[] split = url.split("=");
                    if (split.length != 2) {
                        Application.showToast("参数有误");
                    } else {
                        String orderId = split[1];
                        mPresenter.getOrderInformation(orderId);
                    }
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    progress.setVisibility(View.GONE);
                } else {
                    if (progress.getVisibility() == View.GONE) {
                        progress.setVisibility(View.VISIBLE);
                    }
                    progress.setProgress(newProgress);
                }
            }
        });
        webView.loadUrl("https://shop.example/app/order.html?token=" + UserInfoManager.getInstance().getToken()
                + "&type=" + type + "&index=" + index);
    }

    @Override
    public void getOrderInformationSuccess(ConfirmOrderRspModel confirmOrderRspModel) {
        FactoryApplication.isPayAuctonSuccess = false;
        PayMethodActivity.show(this, confirmOrderRspModel);
        finish();
    }

    @Override
    protected MyOrderActContract.Presenter initPresenter() {
        return new MyOrderActPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(new MessageEvent(MineFragment.REFRESH_MINE_FRAGMENT));
    }
}
