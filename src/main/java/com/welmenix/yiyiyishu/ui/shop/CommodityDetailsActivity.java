/*
 * Shows one shop product in an X5 web view and lets the user share it, add it to the cart, buy it
 * now, open the cart or reach customer service. The goods bean passed in through show is read in
 * initArgs. Its id drives the page address, the share link and the presenter's detail request, so
 * it must be set before initWidget and initData run. Presenter results come back through the View
 * callbacks: the details model unlocks the purchase popups, and cart counts update the badge. Both
 * add-to-cart and buy-now open a quantity popup that is handed the presenter.
 */
package com.welmenix.yiyiyishu.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmenix.factory.model.CommodityModel;
import com.welmenix.factory.model.GoodsDetailsModel;
import com.welmenix.factory.model.OrderCalculateModel;
import com.welmenix.factory.model.OrderCalculateRspModel;
import com.welmenix.factory.model.ShoppingCartCountsModel;
import com.welmenix.factory.model.ShoppingCartModel;
import com.welmenix.factory.net.UserInfoManager;
import com.welmenix.factory.presenter.shop.CommodityDetailContract;
import com.welmenix.factory.presenter.shop.CommodityDetailPresenter;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Application;
import com.welmenix.yiyiyishu.base.PresenterActivity;
import com.welmenix.yiyiyishu.ui.common.MyUMShareListener;
import com.welmenix.yiyiyishu.ui.common.SharePop;
import com.welmenix.yiyiyishu.ui.shop.pop.PurchaseQuantityPop;
import com.welmenix.yiyiyishu.util.ServiceUtils;
import com.welmenix.yiyiyishu.util.UiTool;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Collections;

public class CommodityDetailsActivity extends PresenterActivity<CommodityDetailContract.Presenter> implements CommodityDetailContract.View {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.frame_shopping_cart_spot)
    FrameLayout frameShoppingCartSpot;
    @BindView(R.id.tv_shopping_cart_count)
    CustomTextView tvShoppingCartCount;

    /**
     * Bean passed by the caller; its id keys the detail request, the page address, the share link
     * and both purchase popups.
     */
    private CommodityModel.GoodsBean goodsBean;
    /**
     * Stays null until getGoodsDetailsSuccess runs, so the two purchase buttons check it and show
     * a toast until then.
     */
    private GoodsDetailsModel mGoodsDetailsModel;

    /**
     * Share payload built once in initData and reused by every platform option in the share popup.
     */
    private UMWeb mShareWeb;

    public static final String KEY_GOODS_BEAN = "KEY_GOODS_BEAN";

    /**
     * Stores the bean under KEY_GOODS_BEAN, which initArgs reads back with getSerializable.
     */
    public static void show(Context context, CommodityModel.GoodsBean goodsBean) {
        Intent intent = new Intent(context, CommodityDetailsActivity.class);
        intent.putExtra(KEY_GOODS_BEAN, goodsBean);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_commodity_details;
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        goodsBean = (CommodityModel.GoodsBean) bundle.getSerializable(KEY_GOODS_BEAN);
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        initToolbar("商品详情");
        // The details request always runs, but the cart count is fetched only for a logged-in
        // user. Otherwise the badge keeps whatever visibility the layout gives it.
        mPresenter.getGoodsDetails(goodsBean.getId());
        if (UserInfoManager.getInstance().isLogin()){
            mPresenter.getShoppingCartGoodsCount();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        UiTool.initX5WebSetting(webView.getSettings());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Every navigation is loaded inside this same view instead of leaving it.
                // Returning true tells the view the link was handled here.
                webView.loadUrl(url);
                return true;//返回true,使用X5内核被拦截
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                // Example: 40 shows the bar and sets it to 40, and a later 100 hides it.
                // Visibility is changed only from GONE, so repeated updates just move the bar.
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
        String loadUrlStr="https://shop.example/store/product_info.html?id=" + goodsBean.getId();
        Log.d("shc", "shouldOverrideUrlLoading: id="+goodsBean.getId());
        //令牌放在请求头里（与接口一样），不进网址：网址会经 Referer、历史记录带到别的网站
        webView.loadUrl(loadUrlStr, Collections.singletonMap("Token", UserInfoManager.getInstance().getToken()));
        String shareUrlStr = "https://shop.example/store/product_info.html?id=" + goodsBean.getId();
        // The share link is the same product page with &type=share appended to its query.
        mShareWeb= new UMWeb(shareUrlStr.concat("&type=share"));
        mShareWeb.setTitle("示例画廊");
        String imgUrl;
        // Thumbnail falls back to the launcher icon when the bean, its image, or the image's
        // relative path is missing or empty.
        if (goodsBean!=null&&goodsBean.getImage()!=null){
            imgUrl=goodsBean.getImage().getRelativePath();
            if (!TextUtils.isEmpty(imgUrl)) {
                mShareWeb.setThumb(new UMImage(this, imgUrl));
            } else mShareWeb.setThumb(new UMImage(this, R.mipmap.ic_launcher_icon));
        }else {
            mShareWeb.setThumb(new UMImage(this, R.mipmap.ic_launcher_icon));
        }
        mShareWeb.setDescription("示例画廊");
    }

    @OnClick({R.id.img_share, R.id.add_to_shopping_cart, R.id.buy_now, R.id.tv_shopping_cart,R.id.tv_service})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_share:
                // A new popup is made on each tap. Each of the four platform options shares
                // mShareWeb with the common listener and then dismisses the popup; any other view
                // id leaves it open.
                SharePop sharePop=new SharePop(this);
                sharePop.setOnClickListener(new SharePop.OnClickListener() {
                    @Override
                    public void onViewClick(View view) {
                        switch (view.getId()){
                            case R.id.tv_share_wechart:
                                new ShareAction(CommodityDetailsActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                        .withMedia(mShareWeb).setCallback(mUmShareListener).share();
                                sharePop.dismiss();
                                break;
                            case R.id.tv_share_circle_friend:
                                new ShareAction(CommodityDetailsActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                        .withMedia(mShareWeb).setCallback(mUmShareListener).share();
                                sharePop.dismiss();
                                break;
                            case R.id.tv_share_sina:
                                new ShareAction(CommodityDetailsActivity.this).setPlatform(SHARE_MEDIA.SINA)
                                        .withMedia(mShareWeb).setCallback(mUmShareListener).share();
                                sharePop.dismiss();
                                break;
                            case R.id.tv_share_qq:
                                new ShareAction(CommodityDetailsActivity.this).setPlatform(SHARE_MEDIA.QQ)
                                        .withMedia(mShareWeb).setCallback(mUmShareListener).share();
                                sharePop.dismiss();
                                break;
                        }
                    }
                });
                sharePop.showPopupWindow();
                break;
            case R.id.tv_service:
                ServiceUtils.openServiceActivity(this);
                break;
            case R.id.add_to_shopping_cart://加入购物车
                // Guards against a tap before the details response has arrived, since the popup
                // needs the details model.
                if (mGoodsDetailsModel == null) {
                    Application.showToast("请加载完成后再试");
                    break;
                }
                // The cast holds because initPresenter returns a CommodityDetailPresenter. The
                // final false is the only argument that differs from the buy-now popup.
                PurchaseQuantityPop purchaseQuantityPop = new PurchaseQuantityPop(this, mGoodsDetailsModel, (CommodityDetailPresenter) mPresenter, goodsBean.getId(), false);
                purchaseQuantityPop.showPopupWindow();
                break;
            case R.id.buy_now:
                if (mGoodsDetailsModel == null) {
                    Application.showToast("请加载完成后再试");
                    break;
                }
                // The check reads the type on the bean from the list, not on the loaded details.
                // For TYPE_CUSTOM the tap ends with no message.
                if (!goodsBean.getType().equals("TYPE_CUSTOM")) {//定做类型商品隐藏此功能
                    PurchaseQuantityPop purchaseQuantity = new PurchaseQuantityPop(this, mGoodsDetailsModel, (CommodityDetailPresenter) mPresenter, goodsBean.getId(), true);
                    purchaseQuantity.showPopupWindow();
                }
                break;
            case R.id.tv_shopping_cart:
                ShoppingCartActivity.show(this);
                break;
        }
    }

    /**
     * Shared by all four share actions; it is set at field initialization, before any click can
     * reach it.
     */
    private UMShareListener mUmShareListener = new MyUMShareListener();

    @Override
    protected CommodityDetailContract.Presenter initPresenter() {
        return new CommodityDetailPresenter(this);
    }

    @Override
    public void getGoodsDetailsSuccess(GoodsDetailsModel goodsDetailsModel) {
        // Only stores the model; nothing on screen changes, since the web page already renders the
        // product.
        mGoodsDetailsModel = goodsDetailsModel;
    }

    @Override
    public void addToShoppingCartSuccess(ShoppingCartModel shoppingCartModel) {
        // The add response carries the new cart total, so the badge updates without a separate
        // count request.
        initShoppingCartCount(shoppingCartModel.getCartCount());
        Application.showToast("添加成功");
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
    public void orderCalculationSuccess(OrderCalculateRspModel orderCalculateRspModel, OrderCalculateModel orderCalculateModel) {
        // Opens order confirmation with the calculation result and the input model passed back by
        // the presenter.
        ConfirmOrderActivity.show(this, orderCalculateRspModel, orderCalculateModel, false);
    }

    @Override
    public void getShoppingCartGoodsCountSuccess(ShoppingCartCountsModel shoppingCartCountsModel) {
        // Same badge path as after adding to the cart, fed by the count fetched at start for a
        // logged-in user.
        initShoppingCartCount(shoppingCartCountsModel.getCartsCount());
    }

    /**
     * Example: 3 shows the spot with "3", while 0 or a negative count hides the whole spot and
     * leaves any older text in place.
     */
    private void initShoppingCartCount(int count) {
        if (count > 0) {//有数量
            frameShoppingCartSpot.setVisibility(View.VISIBLE);
            tvShoppingCartCount.setText(String.valueOf(count));
        } else {//无数量
            frameShoppingCartSpot.setVisibility(View.GONE);
        }
    }
}
