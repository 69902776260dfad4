/*
 * Shows a product's customization page in an X5 WebView, lets the user share it to WeChat, WeChat
 * Moments, QQ or Weibo, and starts the custom-order flow. The goods bean passed in through the
 * intent supplies the id for three things: the presenter's detail request, the page URL and the
 * share link. The presenter answers through two callbacks. One stores the detail model that the
 * buy button needs. The other, after a price calculation, opens order confirmation. Sharing reads
 * the UMWeb built in initData.
 */
package com.welmenix.yiyiyishu.ui.customization;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmenix.factory.model.CommodityModel;
import com.welmenix.factory.model.CustomCalculateRspModel;
import com.welmenix.factory.model.CustomDetailsModel;
import com.welmenix.factory.model.CustomOrderCalculateModel;
import com.welmenix.factory.net.UserInfoManager;
import com.welmenix.factory.presenter.custom.CustomDetailContract;
import com.welmenix.factory.presenter.custom.CustomDetailPresenter;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Application;
import com.welmenix.yiyiyishu.base.PresenterActivity;
import com.welmenix.yiyiyishu.ui.common.MyUMShareListener;
import com.welmenix.yiyiyishu.ui.common.SharePop;
import com.welmenix.yiyiyishu.ui.customization.pop.CustomPop;
import com.welmenix.yiyiyishu.ui.shop.ConfirmOrderActivity;
import com.welmenix.yiyiyishu.util.ServiceUtils;
import com.welmenix.yiyiyishu.util.UiTool;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Collections;

public class CustomDetailsActivity extends PresenterActivity<CustomDetailContract.Presenter> implements CustomDetailContract.View {

    /**
     * Extra key under which show stores the goods bean and initArgs reads it back.
     */
    public static final String KEY_GOODS_BEAN = "KEY_GOODS_BEAN";
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progress)
    ProgressBar progress;
    private CommodityModel.GoodsBean goodsBean;
    private CustomDetailsModel mCustomDetailsModel;

    /**
     * Puts the bean in as a Serializable extra, so GoodsBean must be Serializable for the cast in
     * initArgs to succeed.
     */
    public static void show(Context context, CommodityModel.GoodsBean goodsBean) {
        Intent intent = new Intent(context, CustomDetailsActivity.class);
        intent.putExtra(KEY_GOODS_BEAN, goodsBean);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_custom_details;
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // The bean is read from the intent arguments. initWidget and initData call getId on it
        // without a null check, so the activity must be opened through show with a non-null bean.
        goodsBean = (CommodityModel.GoodsBean) bundle.getSerializable(KEY_GOODS_BEAN);
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initToolbar("商品详情");
        // The details arrive later through getCustomDetailsSuccess. Until then mCustomDetailsModel
        // stays null and the buy button only shows a toast.
        mPresenter.getCustomDetails(goodsBean.getId());
    }

    @Override
    protected CustomDetailContract.Presenter initPresenter() {
        return new CustomDetailPresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        UiTool.initX5WebSetting(webView.getSettings());

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Every navigation is loaded in this same WebView. Returning true stops the
                // default handling from also acting on the URL.
                webView.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // At 100 the bar is hidden. Any lower value shows it again if it was hidden, so a
                // later page load shows progress once more.
                if (i == 100) {
                    progress.setVisibility(View.GONE);
                } else {
                    if (progress.getVisibility() == View.GONE)
                        progress.setVisibility(View.VISIBLE);
                    progress.setProgress(i);
                }
            }
        });
        // For an id of 42 the page URL is product_custom_made.html?id=42, and the share link below
        // becomes the same URL with &type=share appended.
        String detailsUrl = "https://shop.example/custom/product_custom_made.html?id=" + goodsBean.getId();
        Log.d("shc", "shouldOverrideUrlLoading: id=" + goodsBean.getId());
        //令牌放在请求头里（与接口一样），不进网址：网址会经 Referer、历史记录带到别的网站
        webView.loadUrl(detailsUrl, Collections.singletonMap("Token", UserInfoManager.getInstance().getToken()));
        // The share link is built from the page URL alone, without the Token header, and it is
        // built only after the page load starts.
        mShareWeb = new UMWeb(detailsUrl.concat("&type=share"));
        mShareWeb.setTitle("一乙艺术");
        // The launcher icon is the thumbnail when there is no bean or no image. When the image's
        // relative path is null or empty, the thumbnail also falls back to the icon.
        if (goodsBean == null || goodsBean.getImage() == null) {
            mShareWeb.setThumb(new UMImage(this, R.mipmap.ic_launcher_icon));
        } else {
            String imgUrl = goodsBean.getImage().getRelativePath();
            if (!TextUtils.isEmpty(imgUrl)) {
                mShareWeb.setThumb(new UMImage(this, imgUrl));
            } else mShareWeb.setThumb(new UMImage(this, R.mipmap.ic_launcher_icon));
        }
        mShareWeb.setDescription("一乙艺术");
    }

    /**
     * Set in initData and read by every share button, so sharing relies on initData having run.
     */
    private UMWeb mShareWeb;
    /**
     * A single listener instance receives the callbacks from all four share platforms.
     */
    private UMShareListener mUmShareListener = new MyUMShareListener();

    @OnClick({R.id.img_share, R.id.tv_service, R.id.buy_now})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_share:// 分享
                // Each tap on share builds a fresh popup. Each of the four entries shares the same
                // UMWeb to its platform and then dismisses the popup. Any other id leaves the
                // popup open.
                final SharePop sharePop = new SharePop(this);
                sharePop.setOnClickListener(new SharePop.OnClickListener() {
                    @Override
                    public void onViewClick(View view) {
                        switch (view.getId()) {
                            case R.id.tv_share_circle_friend:
                                new ShareAction(CustomDetailsActivity.this)
                                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                        .withMedia(mShareWeb)
                                        .setCallback(mUmShareListener)
                                        .share();
                                sharePop.dismiss();
                                break;
                            case R.id.tv_share_wechart:
                                new ShareAction(CustomDetailsActivity.this)
                                        .setPlatform(SHARE_MEDIA.WEIXIN)
                                        .withMedia(mShareWeb)
                                        .setCallback(mUmShareListener)
                                        .share();
                                sharePop.dismiss();
                                break;
                            case R.id.tv_share_qq:
                                new ShareAction(CustomDetailsActivity.this)
                                        .setPlatform(SHARE_MEDIA.QQ)
                                        .withMedia(mShareWeb)
                                        .setCallback(mUmShareListener)
                                        .share();
                                sharePop.dismiss();
                                break;
                            case R.id.tv_share_sina:
                                new ShareAction(CustomDetailsActivity.this)
                                        .setPlatform(SHARE_MEDIA.SINA)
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
            case R.id.buy_now:// 购买商品

                // Guards against opening the customization popup before the detail request has
                // returned.
                if (mCustomDetailsModel == null) {
                    Application.showToast("请加载完成后再试");
                    return;
                }
                // The cast holds because initPresenter always returns a CustomDetailPresenter. The
                // popup gets the presenter so it can send requests whose results come back to this
                // view.
                CustomPop pop = new CustomPop(this, mCustomDetailsModel, (CustomDetailPresenter) mPresenter, goodsBean.getId());
                pop.showPopupWindow();
                break;
            case R.id.tv_service:
                ServiceUtils.openServiceActivity(this);
                break;
        }
    }


    @Override
    public void getCustomDetailsSuccess(CustomDetailsModel customDetailsModel) {
        mCustomDetailsModel = customDetailsModel;
    }

    /**
     * Receives the presenter's calculation response together with the request model it was
     * calculated from. Both are handed to ConfirmOrderActivity.
     */
    @Override
    public void customCalculateSuccess(CustomCalculateRspModel customCalculateRspModel, CustomOrderCalculateModel customOrderCalculateMode) {
        ConfirmOrderActivity.show(this, customCalculateRspModel, customOrderCalculateMode);
    }
}
