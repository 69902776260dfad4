/*
 * Shows the auction order web page in a WebView and intercepts links clicked inside it. An order
 * link has its id taken from the URL and passed to the presenter. When the presenter reports the
 * auction details, the activity opens either the order confirmation screen or the payment method
 * screen, depending on which kind of link was clicked, and then finishes. Between initWidget and
 * onDestroy it is registered on EventBus and reloads the page when a cancel-pay message arrives.
 */
package com.welmenix.yiyiyishu.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.welmenix.factory.base.FactoryApplication;
import com.welmenix.factory.base.MessageEvent;
import com.welmenix.factory.model.AuctionDetailsModel;
import com.welmenix.factory.model.ConfirmOrderRspModel;
import com.welmenix.factory.net.UserInfoManager;
import com.welmenix.factory.presenter.mine.AuctionOrderActContract;
import com.welmenix.factory.presenter.mine.AuctionOrderActPresenter;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Application;
import com.welmenix.yiyiyishu.base.PresenterActivity;
import com.welmenix.yiyiyishu.ui.auction.ConfirmOrderAuctionActivity;
import com.welmenix.yiyiyishu.ui.shop.PayMethodActivity;
import com.welmenix.yiyiyishu.util.ServiceUtils;
import com.welmenix.yiyiyishu.util.UiTool;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 拍卖订单WebView加载界面
 * 点击网页中的订单链接时,根据url中的orderId获取拍卖详情,
 * 再跳转到确认订单界面或选择支付方式的界面.
 */
public class AuctionOrderActivity extends PresenterActivity<AuctionOrderActContract.Presenter> implements AuctionOrderActContract.View {


    @BindView(R.id.webView)
    WebView webView;


    @BindView(R.id.progress)
    ProgressBar progress;

    /**
     * Set in shouldOverrideUrlLoading before the detail request and read in
     * getAuctionDetailSuccess, so the kind of link clicked most recently decides which screen
     * opens.
     */
    private boolean isPay = false;
    /**
     * doEvent compares a received MessageEvent's text with this key; only a matching message
     * reloads the page.
     */
    public static final String KEY_AUCTION_ORDER_CANCEL_PAY = "KEY_AUCTION_ORDER_CANCEL_PAY";

    public static void show(Context context) {
        context.startActivity(new Intent(context, AuctionOrderActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_h5_normal;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Paired with the unregister in onDestroy so events stop reaching this activity once it is
        // destroyed.
        EventBus.getDefault().register(this);
        initToolbar("拍卖订单");
    }


    /**
     * 收到取消支付的消息时刷新网页
     *
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doEvent(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals(KEY_AUCTION_ORDER_CANCEL_PAY)) {
            webView.reload();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initToolbar(String title) {
        super.initToolbar(title);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar back button walks the WebView history first and leaves the screen
                // only when no earlier page remains.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    onBackPressed();
                    finish();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        UiTool.initWebSetting(webView.getSettings());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {


                // The order id is whatever follows "=". For example, ".../gotrue?id=123" splits
                // into two parts and gives "123". A URL with a second "=" (another query
                // parameter) splits into more parts and shows the error toast instead.
                if (url.startsWith("https://h5.example/web/gotrue?id")) {
                    isPay = false;
                    String[] split = url.split("=");

                    if (split.length != 2) {
                        Application.showToast("参数有误");
                    } else {
                        String orderId = split[1];
                        Map<String, Object> map = new HashMap<>();
                        map.put("orderId", orderId);
                        mPresenter.getAuctionDetail(map);
                    }

                } else if (url.startsWith("https://h5.example/web/auction_pay?id")) {
                    // Same parsing as the link above, but it marks the request so the result goes
                    // to payment instead of order confirmation.
                    isPay = true;
                    String[] split = url.split("=");

                    if (split.length != 2) {
                        Application.showToast("参数有误");
                    } else {
                        String orderId = split[1];
                        Map<String, Object> map = new HashMap<>();
                        map.put("orderId", orderId);
                        mPresenter.getAuctionDetail(map);
                    }
                } else if (url.startsWith("https://h5.example/web/qq?id=")) {
                    // This link opens the service screen and does not load a page.
                    ServiceUtils.openServiceActivity(AuctionOrderActivity.this);

                } else {
                    // Any other link is loaded in this same WebView rather than handed to another
                    // app.
                    view.loadUrl(url);
                }

                // Returning true for every URL stops the WebView from loading on its own, so a
                // page loads only through the loadUrl call above.
                return true;
            }


        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar is hidden when loading completes and shown again when a later load
                // reports less than 100.
                if (newProgress == 100) {
                    progress.setVisibility(View.GONE);
                } else {
                    if (progress.getVisibility() == View.GONE)
                        progress.setVisibility(View.VISIBLE);
                    progress.setProgress(newProgress);
                }
            }
        });


        // The user's token is appended as a query parameter so the page can identify the user.
        webView.loadUrl("https://h5.example/web/auction.html?token=" + UserInfoManager.getInstance().getToken());


    }


    @Override
    public void getAuctionDetailSuccess(AuctionDetailsModel auctionDetailsModel) {

        // For payment, only the creation time, id, order number and unpaid fee are copied into a
        // ConfirmOrderRspModel; the unpaid fee becomes the pay fee.
        if (isPay) {
            //选择支付方式,然后支付
            ConfirmOrderRspModel confirmOrderRspModel = new ConfirmOrderRspModel();
            confirmOrderRspModel.setCreateTime(auctionDetailsModel.getCreateTime());
            confirmOrderRspModel.setOrderId(auctionDetailsModel.getId());
            confirmOrderRspModel.setOrderNo(auctionDetailsModel.getOrderNo());
            confirmOrderRspModel.setPayFee(auctionDetailsModel.getUnpayFee());
            PayMethodActivity.show(this, confirmOrderRspModel);
        } else {

//            跳转到确认订单界面
            ConfirmOrderAuctionActivity.show(this, auctionDetailsModel);
        }
        // The flag is set in both branches, then the activity closes so that back from the next
        // screen does not return here.
        FactoryApplication.isPayAuctonSuccess = true;
        finish();


    }

    @Override
    protected AuctionOrderActContract.Presenter initPresenter() {
        return new AuctionOrderActPresenter(this);
    }
}
