/*
 * Shows one timed-sale product as a web page and lets the user share it, buy it, contact service
 * or toggle it as a favorite. The product arrives as a serialized GoodsBean in the launching
 * intent. Its id drives the details request to the presenter, the product page URL and the share
 * link. The presenter reports back through callbacks. The details result enables or greys out the
 * buy button and is kept for the quantity popup. Collection results re-enable the checkbox, and
 * the order calculation opens the confirm-order screen.
 */
package com.welmenix.yiyiyishu.ui.first;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmenix.factory.model.LimitSalesDetailsModel;
import com.welmenix.factory.model.LimitSalesOrderCalculateModel;
import com.welmenix.factory.model.LimitSalesRspModel;
import com.welmenix.factory.model.OrderCalculateRspModel;
import com.welmenix.factory.net.UserInfoManager;
import com.welmenix.factory.presenter.first.LimitSalesDetailsActContract;
import com.welmenix.factory.presenter.first.LimitSalesDetailsActPresenter;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Application;
import com.welmenix.yiyiyishu.base.PresenterActivity;
import com.welmenix.yiyiyishu.ui.common.MyUMShareListener;
import com.welmenix.yiyiyishu.ui.common.SharePop;
import com.welmenix.yiyiyishu.ui.shop.ConfirmOrderActivity;
import com.welmenix.yiyiyishu.ui.shop.pop.PurchaseQuantityPop;
import com.welmenix.yiyiyishu.util.ServiceUtils;
import com.welmenix.yiyiyishu.util.UiTool;
import com.welmenix.yiyiyishu.util.widget.CustomButton;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Collections;

/**
 * 限时促销商品详情
 */
public class LimitSalesDetailsActivity extends PresenterActivity<LimitSalesDetailsActContract.Presenter> implements LimitSalesDetailsActContract.View {

    /**
     * Intent extra key under which show stores the GoodsBean and initArgs reads it back.
     */
    public static final String KEY_LIMIT_SALES_GOODS_BEAN = "KEY_LIMIT_SALES_GOODS_BEAN";

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.buy_now)
    CustomButton btnBuyNow;
    @BindView(R.id.cb_collection)
    CheckBox cbCollection;

    /**
     * Stays null until getLimitSalesDetailsSuccess stores the presenter's result; the buy-now
     * popup is built from it.
     */
    private LimitSalesDetailsModel limitSalesDetailsModel;

    /**
     * Read from the intent in initArgs; initWidget and initData both read its id.
     */
    private LimitSalesRspModel.GoodsBean goodsBean;
    // 分享的网页内容
    private UMWeb mShareWeb;

    public static void show(Context context, LimitSalesRspModel.GoodsBean goodsBean) {
        Intent intent = new Intent(context, LimitSalesDetailsActivity.class);
        intent.putExtra(KEY_LIMIT_SALES_GOODS_BEAN, goodsBean);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_limit_sales_details;
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // The extra was stored with putExtra as a Serializable, so it comes back through
        // getSerializable and is cast to the same type.
        goodsBean = (LimitSalesRspModel.GoodsBean) bundle.getSerializable(KEY_LIMIT_SALES_GOODS_BEAN);
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        initToolbar("商品详情");

        // The details request starts as soon as the widgets are set up; its result arrives later
        // in getLimitSalesDetailsSuccess.
        mPresenter.getLimitSalesDetails(goodsBean.getId());
    }

    @Override
    protected void initData() {
        super.initData();

        UiTool.initWebSetting(webView.getSettings());
        // Links followed inside the page load in this same WebView instead of leaving the screen;
        // returning true tells WebView the load was handled here.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                // At 100 the bar hides. Below that it is shown again if hidden and then updated,
                // so a later navigation reporting 30 brings the bar back at 30.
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

        String url = "https://shop.example/yywenhua/product_active.html?id=" + goodsBean.getId();
        Log.d("shc", "shouldOverrideUrlLoading: id=" + goodsBean.getId());

        //令牌放在请求头里（与接口一样），不进网址：网址会经 Referer、历史记录带到别的网站
        webView.loadUrl(url, Collections.singletonMap("Token", UserInfoManager.getInstance().getToken()));

        // 分享链接附加 type=share 参数
        mShareWeb = new UMWeb(url.concat("&type=share"));
        mShareWeb.setTitle("艺品商城");

        // The thumbnail uses the product's main image path when the image object exists and its
        // path is non-empty; a missing image object or an empty path falls back to the launcher
        // icon.
        if (goodsBean != null && goodsBean.getHomeMainImage() != null) {
            String imgUrl = goodsBean.getHomeMainImage().getRelativePath();
            if (!TextUtils.isEmpty(imgUrl)) {
                mShareWeb.setThumb(new UMImage(this, imgUrl));
            } else {
                mShareWeb.setThumb(new UMImage(this, R.mipmap.ic_launcher_icon));
            }
        } else {
            mShareWeb.setThumb(new UMImage(this, R.mipmap.ic_launcher_icon));
        }

        mShareWeb.setDescription("艺品商城");
    }

    /**
     * One handler serves all four clickable views, branched on the view id.
     */
    @OnClick({R.id.img_share, R.id.buy_now, R.id.tv_service, R.id.cb_collection})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_share:

                // Each of the four platform options shares the same mShareWeb with the same
                // mUmShareListener callback and then closes the popup; a tap on any other view in
                // the popup does nothing.
                SharePop sharePop = new SharePop(this);
                sharePop.setOnClickListener(new SharePop.OnClickListener() {
                    @Override
                    public void onViewClick(View view) {
                        switch (view.getId()) {
                            case R.id.tv_share_wechart:

                                new ShareAction(LimitSalesDetailsActivity.this)
                                        .setPlatform(SHARE_MEDIA.WEIXIN)
                                        .withMedia(mShareWeb)
                                        .setCallback(mUmShareListener)
                                        .share();
                                sharePop.dismiss();
                                break;

                            case R.id.tv_share_circle_friend:

                                new ShareAction(LimitSalesDetailsActivity.this)
                                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                        .withMedia(mShareWeb)
                                        .setCallback(mUmShareListener)
                                        .share();
                                sharePop.dismiss();
                                break;

                            case R.id.tv_share_sina:

                                new ShareAction(LimitSalesDetailsActivity.this)
                                        .setPlatform(SHARE_MEDIA.SINA)
                                        .withMedia(mShareWeb)
                                        .setCallback(mUmShareListener)
                                        .share();
                                sharePop.dismiss();
                                break;

                            case R.id.tv_share_qq:

                                new ShareAction(LimitSalesDetailsActivity.this)
                                        .setPlatform(SHARE_MEDIA.QQ)
                                        .withMedia(mShareWeb)
                                        .setCallback(mUmShareListener)
                                        .share();
                                sharePop.dismiss();
                                break;
                        }
                    }
                });
                sharePop.showPopupWindow();

                break;

            case R.id.buy_now:

                // The popup gets the stored details model and the presenter cast to its concrete
                // class; the cast holds because initPresenter always creates a
                // LimitSalesDetailsActPresenter.
                PurchaseQuantityPop purchaseQuantity = new PurchaseQuantityPop(this, limitSalesDetailsModel, (LimitSalesDetailsActPresenter) mPresenter, true);
                purchaseQuantity.showPopupWindow();
                break;

            case R.id.tv_service:
                ServiceUtils.openServiceActivity(this);
                break;

            case R.id.cb_collection:

                // The checkbox has already toggled when the click arrives, so checked means add to
                // favorites and unchecked means remove; both calls send the same fixed type
                // string.
                if (cbCollection.isChecked()) {
                    mPresenter.collection(goodsBean.getId(), "BntWeb-LimitBuy");
                    // Stays disabled until collectionSuccess or unCollectionSuccess turns it back
                    // on, so repeated taps cannot send overlapping requests.
                    cbCollection.setEnabled(false);
                } else {
                    mPresenter.unCollection(goodsBean.getId(), "BntWeb-LimitBuy");
                    cbCollection.setEnabled(false);
                }
                break;
        }
    }

    @Override
    protected LimitSalesDetailsActContract.Presenter initPresenter() {
        return new LimitSalesDetailsActPresenter(this);
    }

    @Override
    public void getLimitSalesDetailsSuccess(LimitSalesDetailsModel limitSalesDetailsModel) {
        this.limitSalesDetailsModel = limitSalesDetailsModel;
        // Status -2, -1 and 0 grey the button out and disable it, and 1 makes it red and
        // clickable; any other value leaves the button as it was.
        switch (limitSalesDetailsModel.getStatus()) {
            case -2:
            case -1:
            case 0:
                // 按钮灰色且不允许点击
                btnBuyNow.setBackgroundColor(Color.parseColor("#C8C8C8"));
                btnBuyNow.setEnabled(false);
                break;
            case 1:
                // 按钮可点击
                btnBuyNow.setBackgroundColor(Color.parseColor("#cb4444"));
                btnBuyNow.setEnabled(true);
                break;
        }
    }

    @Override
    public void collectionSuccess() {
        // Re-enables the checkbox that the click handler disabled while the request was pending.
        cbCollection.setEnabled(true);

        Application.showToast("收藏成功");
    }

    @Override
    public void unCollectionSuccess() {
        cbCollection.setEnabled(true);

        Application.showToast("取消收藏成功");
    }

    @Override
    public void limitSalesOrderCalculateSuccess(OrderCalculateRspModel orderCalculateRspModel, LimitSalesOrderCalculateModel limitSalesOrderCalculateModel) {
        // Passes both the server's calculation and the request model on to the confirm-order
        // screen.
        ConfirmOrderActivity.show(this, orderCalculateRspModel, limitSalesOrderCalculateModel);
    }

    // 自定义的回调
    private UMShareListener mUmShareListener = new MyUMShareListener();
}
