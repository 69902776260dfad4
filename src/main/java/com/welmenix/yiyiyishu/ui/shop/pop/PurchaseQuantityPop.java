/*
 * Bottom popup for choosing a quantity, either for a shop item (add to cart or buy now) or for a
 * limited-time sale item (buy now only). Each constructor fills one model and presenter pair and
 * leaves the other null, and the null checks in initData, getStock, getRestrictionCount and
 * onClick pick the branch from that. init finds child views in popupView, which onCreatePopupView
 * assigns. onClick parses the typed amount, applies plus or minus within stock and the purchase
 * limit, and on confirm builds the matching request for the presenter and then dismisses.
 */
package com.welmenix.yiyiyishu.ui.shop.pop;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.welmenix.factory.model.GoodsDetailsModel;
import com.welmenix.factory.model.LimitSalesDetailsModel;
import com.welmenix.factory.model.LimitSalesOrderCalculateModel;
import com.welmenix.factory.model.OrderCalculateModel;
import com.welmenix.factory.presenter.first.LimitSalesDetailsActPresenter;
import com.welmenix.factory.presenter.shop.CommodityDetailPresenter;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Application;
import com.welmenix.yiyiyishu.common.GlideApp;
import com.welmenix.yiyiyishu.util.widget.CustomButton;
import com.welmenix.yiyiyishu.util.widget.CustomEditText;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 购买数量弹窗：商品详情（加入购物车/立即购买）、限时抢购详情（立即购买）
 */
public class PurchaseQuantityPop extends BasePopupWindow implements View.OnClickListener {

    private CustomTextView tvRepertory;
    private CustomEditText etQuantity;
    private ImageView imageGoodsPhoto;
    private CustomTextView tvPrice;

    private Context mContext;
    private View popupView;

    /**
     * Last accepted quantity, starting at 1; it is written back into the field whenever the typed
     * input is rejected.
     */
    private int CurrentQuantity = 1;
    /**
     * Used only for shop items; a sale item always goes to buy now.
     */
    private boolean isBuyNow;

    // 商城商品
    private GoodsDetailsModel mGoodsDetailsModel;
    private CommodityDetailPresenter mPresenter;
    private String goodsId;

    // 限时抢购商品
    private LimitSalesDetailsModel mLimitSalesDetailsModel;
    private LimitSalesDetailsActPresenter mLimitSalesPresenter;

    public PurchaseQuantityPop(Context context, GoodsDetailsModel goodsDetailsModel, CommodityDetailPresenter presenter, String goodsId, boolean isBuyNow) {
        super(context);
        this.mContext = context;
        this.mGoodsDetailsModel = goodsDetailsModel;
        this.mPresenter = presenter;
        this.goodsId = goodsId;
        this.isBuyNow = isBuyNow;
        // init must run before initData, which writes into the views that init finds.
        init();
        initData();
    }

    public PurchaseQuantityPop(Context context, LimitSalesDetailsModel limitSalesDetailsModel, LimitSalesDetailsActPresenter presenter, boolean isBuyNow) {
        super(context);
        this.mContext = context;
        this.mLimitSalesDetailsModel = limitSalesDetailsModel;
        this.mLimitSalesPresenter = presenter;
        this.isBuyNow = isBuyNow;
        init();
        initData();
    }

    /**
     * 初始化
     */
    private void init() {
        tvRepertory = (CustomTextView) popupView.findViewById(R.id.tv_repertory);
        ImageView imgPlus = (ImageView) popupView.findViewById(R.id.img_plus);
        etQuantity = (CustomEditText) popupView.findViewById(R.id.et_quantity);
        ImageView imgMinus = (ImageView) popupView.findViewById(R.id.img_minus);
        ImageView imgClose = (ImageView) popupView.findViewById(R.id.img_close);
        tvPrice = (CustomTextView) popupView.findViewById(R.id.tv_price);
        imageGoodsPhoto = (ImageView) popupView.findViewById(R.id.image_goods_photo);
        CustomButton btnConfirm = (CustomButton) popupView.findViewById(R.id.btn_confirm);
        imgPlus.setOnClickListener(this);
        imgMinus.setOnClickListener(this);
        imgClose.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    /**
     * 初始化默认数据
     */
    private void initData() {
        // Stays empty when the model has no image.
        String imgPath = "";
        if (mGoodsDetailsModel != null) {
            tvRepertory.setText(String.format(Application.getStringText(R.string.repertory), mGoodsDetailsModel.getStock()));
            // Purchase type 3 is marked in the code as points-only and shows reward points in
            // place of the shop price.
            if (mGoodsDetailsModel.getPurchaseType() == 3) {//纯积分
                tvPrice.setText(String.format(Application.getStringText(R.string.shopping_cart_total_integral), mGoodsDetailsModel.getRewardIntegral()));
            } else {
                tvPrice.setText(String.format(Application.getStringText(R.string.shop_price), mGoodsDetailsModel.getShopPrice()));
            }
            // Uses the first image of the list when the list has any; otherwise it falls back to
            // the single image.
            if (mGoodsDetailsModel.getImages() != null && mGoodsDetailsModel.getImages().size() > 0) {
                imgPath = mGoodsDetailsModel.getImages().get(0).getSmallThumbnail();
            } else if (mGoodsDetailsModel.getImage() != null) {
                imgPath = mGoodsDetailsModel.getImage().getSmallThumbnail();
            }
        } else if (mLimitSalesDetailsModel != null) {
            tvRepertory.setText(String.format(Application.getStringText(R.string.repertory), mLimitSalesDetailsModel.getStock()));
            tvPrice.setText(String.format(Application.getStringText(R.string.shop_price), mLimitSalesDetailsModel.getLimitPrice()));
            if (mLimitSalesDetailsModel.getMainImage() != null && mLimitSalesDetailsModel.getMainImage().size() > 0) {
                imgPath = mLimitSalesDetailsModel.getMainImage().get(0).getSmallThumbnail();
            }
        }
        GlideApp.with(mContext).load(imgPath).centerCrop().placeholder(R.mipmap.img_goods_empty).into(imageGoodsPhoto);
        etQuantity.setText(String.valueOf(CurrentQuantity));
    }

    /**
     * 库存
     */
    private int getStock() {
        if (mGoodsDetailsModel != null) {
            return mGoodsDetailsModel.getStock();
        } else if (mLimitSalesDetailsModel != null) {
            return mLimitSalesDetailsModel.getStock();
        }
        // With neither model set, stock is 0, so plus always warns of low stock.
        return 0;
    }

    /**
     * 限购数量，0为不限购
     */
    private int getRestrictionCount() {
        // Only sale items carry a limit; shop items return 0, which means no limit.
        if (mLimitSalesDetailsModel != null) {
            return mLimitSalesDetailsModel.getRestrictionCount();
        }
        return 0;
    }

    @Override
    public void onClick(View view) {
        String quantityContent = etQuantity.getText().toString().trim();
        // Empty text or text with a leading zero, such as "0" or "05", is rejected before parsing.
        // Close still dismisses, and the field returns to the last accepted value.
        if (quantityContent.isEmpty() || quantityContent.startsWith("0")) {
            if (view.getId() == R.id.img_close) dismiss();//关闭不看数量
            else Application.showToast("输入数据不合法");
            etQuantity.setText(String.valueOf(CurrentQuantity));
            return;
        }
        // The typed value becomes current before the button is handled, so typing 7 and tapping
        // plus starts from 7.
        CurrentQuantity = Integer.valueOf(quantityContent);
        switch (view.getId()) {
            case R.id.img_plus:
                // Stock is checked before the limit. With stock 10 and limit 3, a current 3 shows
                // the limit toast, a current 10 shows the stock toast, and a current 2 becomes 3.
                if (CurrentQuantity >= getStock()) {
                    Application.showToast("库存不足");
                } else if (getRestrictionCount() > 0 && CurrentQuantity >= getRestrictionCount()) {
                    Application.showToast("限购" + getRestrictionCount() + "件");
                } else {
                    CurrentQuantity++;
                }
                break;
            case R.id.img_minus:
                if (CurrentQuantity > 1) {
                    CurrentQuantity--;
                }
                break;
            case R.id.img_close:
                dismiss();
                break;
            case R.id.btn_confirm:
                // Confirm uses strictly greater-than, so a quantity equal to stock or to the limit
                // passes; with stock 5, 5 is accepted and 6 is rejected.
                if (CurrentQuantity > getStock()) {
                    Application.showToast("库存不足");
                    return;
                }
                if (getRestrictionCount() > 0 && CurrentQuantity > getRestrictionCount()) {
                    Application.showToast("限购" + getRestrictionCount() + "件");
                    return;
                }
                // The sale model is checked first, so isBuyNow has no effect for sale items.
                if (mLimitSalesDetailsModel != null) {//限时抢购：立即购买
                    List<LimitSalesOrderCalculateModel.GoodsBean> goodsBeans = new ArrayList<>();
                    // One entry carrying the goods id, the chosen quantity and the sale's own id.
                    goodsBeans.add(new LimitSalesOrderCalculateModel.GoodsBean(mLimitSalesDetailsModel.getGoodsId(), CurrentQuantity, mLimitSalesDetailsModel.getId()));
                    LimitSalesOrderCalculateModel model = new LimitSalesOrderCalculateModel();
                    model.setGoods(goodsBeans);
                    mLimitSalesPresenter.limitSalesOrderCalculate(model);
                } else if (isBuyNow) {//立即购买
                    List<OrderCalculateModel.GoodsBean> goodsBeans = new ArrayList<>();
                    goodsBeans.add(new OrderCalculateModel.GoodsBean(goodsId, CurrentQuantity));
                    mPresenter.orderCalculation(new OrderCalculateModel(false, goodsBeans, true, true));
                } else {//加入购物车
                    mPresenter.addToShoppingCart(goodsId, CurrentQuantity);
                }
                // Dismisses right after handing off to the presenter, without waiting for its
                // result; the return skips the field rewrite below.
                dismiss();
                return;
        }
        // Reached after plus, minus and close, writing the possibly changed quantity back into the
        // field.
        etQuantity.setText(String.valueOf(CurrentQuantity));
    }

    @Override
    protected Animation initShowAnimation() {
        // Slides in from one full height below to its resting place in 500 ms; the exit animation
        // reverses it.
        return getTranslateVerticalAnimation(1f, 0f, 500);
    }

    @Override
    protected Animation initExitAnimation() {
        return getTranslateVerticalAnimation(0f, 1f, 500);
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        // Kept in a field so init can find the child views; it is also returned as the popup's
        // content.
        popupView = createPopupById(R.layout.layout_pop_purchase_quantity);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }
}
