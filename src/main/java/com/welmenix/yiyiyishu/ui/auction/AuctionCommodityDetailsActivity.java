/*
 * Shows one auction lot: a WebView page for the lot, a share popup, a reminder action and a bottom
 * button whose label, colour and click action depend on the lot details the presenter returns.
 * Details are fetched on startup and again on a refresh event, and
 * `getAuctionCommodityDetailsSuccess` either stores them and restyles the button or, when fetched
 * for bidding, opens the bid dialog. A timer fires at the lot's start time to switch the stored
 * status to 1. The button then routes through the presenter either to a deposit calculation, which
 * opens the deposit payment screen, or to a fresh details fetch that opens the bid dialog.
 */
package com.welmenix.yiyiyishu.ui.auction;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmenix.factory.base.MessageEvent;
import com.welmenix.factory.model.AuctionCommodityDetailsModel;
import com.welmenix.factory.model.AuctionListModel;
import com.welmenix.factory.model.CalculateDepositRspModel;
import com.welmenix.factory.net.UserInfoManager;
import com.welmenix.factory.presenter.auction.AuctionCommodityDetailsContract;
import com.welmenix.factory.presenter.auction.AuctionCommodityDetailsPresenter;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Application;
import com.welmenix.yiyiyishu.base.PresenterActivity;
import com.welmenix.yiyiyishu.ui.auction.pop.DialogPop;
import com.welmenix.yiyiyishu.ui.common.MyUMShareListener;
import com.welmenix.yiyiyishu.ui.common.SharePop;
import com.welmenix.yiyiyishu.util.DateUtil;
import com.welmenix.yiyiyishu.util.ServiceUtils;
import com.welmenix.yiyiyishu.util.UiTool;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.text.ParseException;
import java.util.Collections;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 拍品详情
 */
public class AuctionCommodityDetailsActivity extends PresenterActivity<AuctionCommodityDetailsContract.Presenter> implements AuctionCommodityDetailsContract.View {
    /**
     * Intent extra key for the serialized list item; `show` writes it and `initArgs` reads it
     * back.
     */
    public final static String KEY_AUCTION_MODEL = "KEY_AUCTION_MODEL";
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tv_remind)
    CustomTextView tvRemind;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * List item passed in by the caller; its id drives every details fetch, the page URL and the
     * share URL.
     */
    private AuctionListModel.ListBean listBean;
    private UMWeb mShareWeb;
    /**
     * Latest details fetched with isBid false; stays null until the first fetch returns, and each
     * click path checks for that.
     */
    private AuctionCommodityDetailsModel auctionCommdityDetailsModel;
    private UMShareListener mUmShareListener = new MyUMShareListener();
    /**
     * Bid dialog state: `startPrice` is the floor the minus button cannot go below, and
     * `currentPrice` is the amount shown and changed by plus and minus.
     */
    private double startPrice, currentPrice;
    /**
     * Set only when the item has a start time; `onDestroy` cancels it so a pending task does not
     * run after the screen is gone.
     */
    private Timer timer;

    /**
     * Entry point for other screens: puts the list item into the intent, so the item type must be
     * Serializable.
     */
    public static void show(Context context, AuctionListModel.ListBean listBean) {
        Intent intent = new Intent(context, AuctionCommodityDetailsActivity.class);
        intent.putExtra(KEY_AUCTION_MODEL, listBean);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_auction_commodity_details;
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // The cast assumes the extra was written by `show`; without it `listBean` is null and the
        // id lookups in `initWidget` and `initData` fail.
        listBean = (AuctionListModel.ListBean) bundle.getSerializable(KEY_AUCTION_MODEL);
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // Registration is required for `doEvent` to receive refresh events; `onDestroy` undoes it.
        EventBus.getDefault().register(this);

        initToolbar("商品详情");
        // The false flag makes the result go to `initBtnSubmit` rather than the bid dialog.
        mPresenter.getAuctionCommodityDetails(listBean.getId(), false);
        if (listBean.getStartTime() != null) {
            try {
                // The start time is parsed into a Date so the timer can fire once at that moment;
                // a parse failure only logs and no timer is created.
                Date date = DateUtil.stampToDate(listBean.getStartTime());
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (auctionCommdityDetailsModel != null) {
                            // Status 1 makes a later button click follow the bid path; the label
                            // is not redrawn, only the background colour below.
                            auctionCommdityDetailsModel.setStatus(1);
                            Run.onUiAsync(new Action() {
                                @Override
                                public void call() {
                                    btnSubmit.setBackgroundColor(Color.parseColor("#CB4444"));
                                }
                            });
                        }
                    }
                }, date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here keeps the event bus from holding and calling a destroyed activity.
        EventBus.getDefault().unregister(this);
        if (timer != null) timer.cancel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doEvent(MessageEvent messageEvent) {
        // Any other event message is ignored; a match refetches with isBid false, so the stored
        // model and the button are refreshed.
        if (messageEvent.getMessage().equals("REFRESH_AUCTION_DETAILS")) {
            mPresenter.getAuctionCommodityDetails(listBean.getId(), false);
        }
    }

    @Override
    protected void initData() {
        super.initData();

        /**
         * 初始化webview
         */
        UiTool.initWebSetting(webView.getSettings());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links starting with the bid-record page address open in a separate screen; every
                // other link loads in this same WebView. Returning true in both cases means the
                // WebView never navigates on its own.
                if (url.startsWith("https://auction.example/web/bid.html")) {
                    BidRecordkActivity.show(AuctionCommodityDetailsActivity.this, url);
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
                // At 100 the bar is hidden; any lower value makes it visible again and shows the
                // progress, so a second page load brings the bar back.
                if (newProgress == 100) {
                    progress.setVisibility(View.GONE);
                } else {
                    if (progress.getVisibility() == View.GONE) progress.setVisibility(View.VISIBLE);
                    progress.setProgress(newProgress);
                }

            }
        });

        String url = "https://auction.example/web/product_auction.html?id=" + listBean.getId();
        Log.d("shc", "shouldOverrideUrlLoading: id=" + listBean.getId());
        //令牌放在请求头里（与接口一样），不进网址：网址会经 Referer、历史记录带到别的网站
        webView.loadUrl(url, Collections.singletonMap("Token", UserInfoManager.getInstance().getToken()));
        // The share link is the page URL plus a share type flag, so it carries the lot id but not
        // the token that goes only in the request header.
        mShareWeb = new UMWeb(url.concat("&type=share"));
        mShareWeb.setTitle("示例商城");//标题
        // The thumbnail falls back to the launcher icon when there is no image object or its
        // relative path is empty.
        if (listBean != null && listBean.getImage() != null) {
            String imgUrl = listBean.getImage().getRelativePath();
            if (!TextUtils.isEmpty(imgUrl)) {
                mShareWeb.setThumb(new UMImage(this, imgUrl));  //缩略图
            } else {
                mShareWeb.setThumb(new UMImage(this, R.mipmap.ic_launcher_icon));
            }
        } else {
            mShareWeb.setThumb(new UMImage(this, R.mipmap.ic_launcher_icon));
        }
        mShareWeb.setDescription("示例商城");//描述
    }

    @OnClick({R.id.img_share, R.id.tv_remind, R.id.tv_service, R.id.btn_submit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_share:
                SharePop sharePop = new SharePop(this);
                // Each share target builds a fresh share action with the same prepared web media
                // and callback, then closes the popup; taps on other views leave it open.
                sharePop.setOnClickListener(new SharePop.OnClickListener() {
                    @Override
                    public void onViewClick(View view) {
                        switch (view.getId()) {
                            case R.id.tv_share_sina:
                                new ShareAction(AuctionCommodityDetailsActivity.this).setPlatform(SHARE_MEDIA.SINA)
                                        .withMedia(mShareWeb)
                                        .setCallback(mUmShareListener).share();
                                sharePop.dismiss();
                                break;
                            case R.id.tv_share_wechart:
                                new ShareAction(AuctionCommodityDetailsActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                        .withMedia(mShareWeb)
                                        .setCallback(mUmShareListener).share();
                                sharePop.dismiss();
                                break;
                            case R.id.tv_share_circle_friend:
                                new ShareAction(AuctionCommodityDetailsActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                        .withMedia(mShareWeb)
                                        .setCallback(mUmShareListener).share();
                                sharePop.dismiss();
                                break;
                            case R.id.tv_share_qq:
                                new ShareAction(AuctionCommodityDetailsActivity.this).setPlatform(SHARE_MEDIA.QQ)
                                        .withMedia(mShareWeb)
                                        .setCallback(mUmShareListener).share();
                                sharePop.dismiss();
                                break;
                        }
                    }
                });
                sharePop.showPopupWindow();
                break;
            case R.id.tv_remind:
                // Ignored until details have loaded, since the reminder needs the detail id.
                if (auctionCommdityDetailsModel != null) {
                    mPresenter.remind(auctionCommdityDetailsModel.getId());
                }
                break;
            case R.id.tv_service:
                ServiceUtils.openServiceActivity(this);
                break;
            case R.id.btn_submit:
                if (auctionCommdityDetailsModel != null) {
                    // Status 0: when the user has applied or no deposit is needed, only a "not
                    // started yet" toast shows; otherwise the deposit is calculated. Status 1:
                    // applied or no deposit refetches details with isBid true to open the bid
                    // dialog; otherwise the deposit is calculated. Status 2 shows the "auction has
                    // ended" toast. Other values do nothing.
                    switch (auctionCommdityDetailsModel.getStatus()) {
                        case 0:
                            if (auctionCommdityDetailsModel.isHasApply() || auctionCommdityDetailsModel.getDeposit() <= 0) {
                                Application.showToast("尚未开始");
                            } else {
                                mPresenter.calculateDeposit(auctionCommdityDetailsModel.getId());
                            }
                            break;
                        case 1:
                            if (auctionCommdityDetailsModel.isHasApply() || auctionCommdityDetailsModel.getDeposit() <= 0){
                                mPresenter.getAuctionCommodityDetails(auctionCommdityDetailsModel.getId(), true);
                            }else{
                                mPresenter.calculateDeposit(auctionCommdityDetailsModel.getId());
                            }
                            break;
                        case 2:
                            Application.showToast("本场拍卖已结束");
                            break;
                    }
                }
                break;
        }
    }

    @Override
    protected AuctionCommodityDetailsContract.Presenter initPresenter() {
        return new AuctionCommodityDetailsPresenter(this);
    }

    @Override
    public void collectionSuccess() {
        Application.showToast("收藏成功");
    }

    @Override
    public void unCollectionSuccess() {
        Application.showToast("取消收藏成功");
    }

    @Override
    public void calculateDepositSuccess(CalculateDepositRspModel calculateDepositRspModel) {
        // The deposit result from the presenter is passed straight to the payment screen.
        PayDepositActivity.show(this, calculateDepositRspModel);
    }

    @Override
    public void remiindSuccess() {
        Application.showToast("提醒成功");
    }

    @Override
    public void bidSuccess() {
        //刷新竞拍记录
        webView.loadUrl("javascript:refreshRecord()");
        Application.showToast("出价成功");
    }

    @Override
    public void getAuctionCommodityDetailsSuccess(AuctionCommodityDetailsModel auctionCommdityDetailsModel, boolean isBid) {
        // The icon is only ever switched to the reminded image here; a later result without the
        // flag does not switch it back.
        if (auctionCommdityDetailsModel.isHasRemaind()) {
            tvRemind.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.img_remend_red, 0, 0);
        }

        // A bid fetch opens the dialog with fresh prices but does not replace the stored model, so
        // the button keeps its last state.
        if (!isBid) {
            this.auctionCommdityDetailsModel = auctionCommdityDetailsModel;
            initBtnSubmit();
        } else {
            intBidPop(auctionCommdityDetailsModel);
        }

    }

    private void intBidPop(AuctionCommodityDetailsModel auctionCommdityDetailsModel) {
        // With no bid above the start, both values become the starting price, e.g. start 100,
        // current 0 gives floor 100 and shown 100. With a higher current bid the floor and shown
        // amount are current plus one increment, e.g. start 100, current 150, increase 10 gives
        // 160 for both.
        startPrice=Math.max(auctionCommdityDetailsModel.getStartingPrice(), auctionCommdityDetailsModel.getCurrentPrice());
    if (auctionCommdityDetailsModel.getCurrentPrice() <=auctionCommdityDetailsModel.getStartingPrice()){
        currentPrice = auctionCommdityDetailsModel.getStartingPrice();
    }else {
        currentPrice = Math.max(auctionCommdityDetailsModel.getStartingPrice(), auctionCommdityDetailsModel.getCurrentPrice()) + auctionCommdityDetailsModel.getPriceIncrease();
        startPrice = currentPrice; //已有出价时最低只能出到当前价加一个加价幅度
    }
        DialogPop dialogPop = new DialogPop(this);
        dialogPop.setPrice(currentPrice);
        dialogPop.setOnClickListener(new DialogPop.OnClickListener() {
            @Override
            public void onViewClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_confirm:
                        // An amount of zero is rejected with a toast and the dialog stays open;
                        // otherwise the bid is sent and the dialog closes.
                        if(dialogPop.getPrice()==0){
                            Application.showToast("请输入正确的金额");
                        }else{
                            mPresenter.bid(auctionCommdityDetailsModel.getId(), dialogPop.getPrice());
                            dialogPop.dismiss();
                        }
                        break;
                    case R.id.tv_cancel:
                        dialogPop.dismiss();
                        break;
                    case R.id.img_plus:
                        // Plus has no upper limit; each tap adds one increment to the shown
                        // amount.
                        currentPrice = currentPrice + auctionCommdityDetailsModel.getPriceIncrease();
                        dialogPop.setPrice(currentPrice);
                        break;
                    case R.id.img_minus:
                        // Minus is allowed only while above the floor. In the 160 example, two
                        // plus taps give 180, and two minus taps bring it back to 160, where a
                        // further tap only shows the toast.
                        if (currentPrice > startPrice) {
                            currentPrice = currentPrice - auctionCommdityDetailsModel.getPriceIncrease();
                            dialogPop.setPrice(currentPrice);
                        } else {
                            Application.showToast("不可继续减价");
                        }
                        break;
                }
            }
        });
        dialogPop.showPopupWindow();
    }

    private void initBtnSubmit() {
        // Text is set to white for every status; each case then sets its own label and background.
        btnSubmit.setTextColor(Color.parseColor("#ffffff"));
        switch (auctionCommdityDetailsModel.getStatus()) {
            case 0:
                // Status 0: an applicant sees the bid label on the grey #C8C8C8 background, while
                // a non-applicant sees the prepaid-deposit text with the deposit amount on
                // #CB4444.
                if (auctionCommdityDetailsModel.isHasApply()) {//已报名显示 我要出价
                    btnSubmit.setText("我要出价");
                    btnSubmit.setBackgroundColor(Color.parseColor("#C8C8C8"));
                } else {//未报名 显示预交保证金
                    btnSubmit.setBackgroundColor(Color.parseColor("#CB4444"));
                    String text = String.format(Application.getStringText(R.string.prepaid_deposit), auctionCommdityDetailsModel.getDeposit());
                    btnSubmit.setText(text);
                }
                break;
            case 1:
                if (auctionCommdityDetailsModel.isHasApply()) {//已报名需出价 我要出价
                    btnSubmit.setText("我要出价");
                    btnSubmit.setBackgroundColor(Color.parseColor("#CB4444"));
                } else {
                    // Status 1 without applying: no deposit shows the bid label, otherwise the
                    // pay-deposit text with the amount, all on #CB4444.
                    if (auctionCommdityDetailsModel.getDeposit() <= 0) {//不需要保证金 显示我要出价
                        btnSubmit.setBackgroundColor(Color.parseColor("#CB4444"));
                        btnSubmit.setText("我要出价");
                    } else {
                        btnSubmit.setBackgroundColor(Color.parseColor("#CB4444"));
                        String text = String.format(Application.getStringText(R.string.pay_deposit), auctionCommdityDetailsModel.getDeposit());
                        SpannableString textSpan = new SpannableString(text);
                        // The format string must contain a full-width '（'; from that index to the
                        // end the text is set to 40 pixels, so the bracketed part gets its own
                        // size.
                        int index = text.indexOf('（');
                        textSpan.setSpan(new AbsoluteSizeSpan(40), index, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        btnSubmit.setText(textSpan);
                    }
                }

                break;
            case 2:
                // Status 2 keeps the bid label but uses the grey background; a click then only
                // shows the ended toast.
                btnSubmit.setText("我要出价");
                btnSubmit.setBackgroundColor(Color.parseColor("#C8C8C8"));
                break;
        }
    }

}
