/*
 * A popup window for a customizable good in which the user picks a value in each attribute group,
 * sees the matching variant's stock, price and image, adjusts a quantity and submits an order
 * calculation. The constructor binds views and then fills defaults from the whole goods model.
 * Attribute taps go through the adapter's listener into CustomPopHelper, which rebuilds the list
 * and, once every group has a value, resolves one variant whose stock is cached for the plus
 * button. onClick checks the typed quantity before any button acts, and confirm hands a single
 * GoodsBean to the presenter.
 */
package com.welmenix.yiyiyishu.ui.customization.pop;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welmenix.factory.base.MessageEvent;
import com.welmenix.factory.model.CustomDetailsModel;
import com.welmenix.factory.model.CustomOrderCalculateModel;
import com.welmenix.factory.presenter.custom.CustomDetailPresenter;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Application;
import com.welmenix.yiyiyishu.common.GlideApp;
import com.welmenix.yiyiyishu.ui.customization.adapter.CustomTypeAdapter;
import com.welmenix.yiyiyishu.util.widget.CustomButton;
import com.welmenix.yiyiyishu.util.widget.CustomEditText;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 定制详情界面弹窗
 */
public class CustomPop extends BasePopupWindow implements View.OnClickListener {


    private CustomTextView tvRepertory;
    private CustomEditText etQuantity;
    private ImageView imageGoodsPhoto;
    private CustomTextView tvPrice;
    private RecyclerView recyclerView;

    private Context mContext;
    private View popupView;

    /**
     * Last accepted quantity, starting at 1; it is written back into the field whenever the typed
     * input is rejected.
     */
    private int CurrentQuantity = 1;
    private CustomDetailPresenter mPresenter;
    private CustomDetailsModel mCustomDetailsModel;
    private CustomTypeAdapter adapter;
    private LinearLayout llContent;
    private EditText etContent;
    private String goodsId;
    /**
     * Set only in the attribute-tap callback when a full selection resolves a variant; the plus
     * button compares against it.
     */
    private int selectSingleGoodsStock;

    /**
     * init dereferences popupView, which is assigned only in onCreatePopupView, so that method
     * must already have run during super(context).
     */
    public CustomPop(Context context, CustomDetailsModel customDetailsModel, CustomDetailPresenter presenter, String goodsId) {
        super(context);
        this.mContext = context;
        this.mCustomDetailsModel = customDetailsModel;
        this.mPresenter = presenter;
        this.goodsId = goodsId;
        // initData writes into views that init binds, so init must come first.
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
        recyclerView = (RecyclerView) popupView.findViewById(R.id.recycler);
        etContent = (EditText) popupView.findViewById(R.id.et_content);
        llContent = (LinearLayout) popupView.findViewById(R.id.ll_content);
        CustomButton btnConfirm = (CustomButton) popupView.findViewById(R.id.btn_confirm);
        initRecycler();
        imgPlus.setOnClickListener(this);
        imgMinus.setOnClickListener(this);
        imgClose.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    /**
     * 初始化recyclerView
     */
    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CustomTypeAdapter(mContext);

        recyclerView.setAdapter(adapter);
        adapter.replace(mCustomDetailsModel.getAttributes());
        adapter.setOnTvClickListener(new CustomTypeAdapter.TvClickListener() {
            @Override
            public void onTvClick(MessageEvent messageEvent) {
                // Runs on every attribute tap; resetRecycler updates the items from the current
                // selection before completeness is checked.
                List<CustomDetailsModel.AttributesBean> items = adapter.getItems();
                List<CustomDetailsModel.SingleGoodsBean.AttributesBeanX> selectValues = CustomPopHelper.getSelectAttrs(adapter);
                CustomPopHelper.resetRecycler(mCustomDetailsModel, items, selectValues);
                // A variant is looked up only when every group has a selected value; for example,
                // with two groups and one chosen, sizes 1 and 2 differ and only the list refresh
                // below runs.
                if (selectValues.size() == items.size()) {
                    CustomDetailsModel.SingleGoodsBean selectSingleGoods = CustomPopHelper.getSelectSingleGoods(mCustomDetailsModel.getSingleGoods(), selectValues);
                    selectSingleGoodsStock = selectSingleGoods.getStock();
                    tvRepertory.setText(String.format(Application.getStringText(R.string.repertory), selectSingleGoods.getStock()));
                    tvPrice.setText(String.format(Application.getStringText(R.string.shop_price), selectSingleGoods.getPrice()));
                    // An empty path is passed when the variant has no medium thumbnail, and the
                    // request carries the placeholder drawable.
                    String imgPath = "";
                    if (selectSingleGoods.getImage() != null && !TextUtils.isEmpty(selectSingleGoods.getImage().getMediumThumbnail())) {
                        imgPath = selectSingleGoods.getImage().getMediumThumbnail();
                    }
                    GlideApp.with(mContext).load(imgPath).centerCrop().placeholder(R.mipmap.img_goods_empty).into(imageGoodsPhoto);
                }
                // Redraws the list whether or not the selection was complete.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View view) {
        String quantityContent = etQuantity.getText().toString().trim();
        // Rejects an empty field or a leading zero, such as "0" or "05"; close still dismisses,
        // other buttons show a toast, and the field is reset to the last accepted quantity.
        if (quantityContent.isEmpty() || quantityContent.startsWith("0")) {
            if (view.getId() == R.id.img_close) dismiss();//关闭不看数量
            else Application.showToast("输入数据不合法");
            etQuantity.setText(String.valueOf(CurrentQuantity));
            return;
        }
        // A hand-typed value becomes the base that plus and minus step from.
        CurrentQuantity = Integer.valueOf(quantityContent);
        switch (view.getId()) {
            case R.id.img_plus:

                // Plus requires a complete selection, so selectSingleGoodsStock has been set by
                // the tap callback.
                if (!CustomPopHelper.isPerfect(adapter)) {
                    Application.showToast("请完善规格");
                    return;
                }
                // With stock 3, quantity 3 gives a toast and stays 3, while quantity 2 becomes 3;
                // the cap applies only when a presenter was given.
                if (mPresenter != null && CurrentQuantity >= selectSingleGoodsStock) {
                    Application.showToast("库存不足");
                } else {

                    CurrentQuantity++;
                }

                break;
            case R.id.img_minus:
                if (!CustomPopHelper.isPerfect(adapter)) {
                    Application.showToast("请完善规格");
                    return;
                }
                // Minus never goes below 1.
                if (CurrentQuantity > 1) {
                    CurrentQuantity--;
                }
                break;
            case R.id.img_close:
                dismiss();
                break;
            case R.id.btn_confirm:
                List<CustomDetailsModel.SingleGoodsBean.AttributesBeanX> selectValues = CustomPopHelper.getSelectAttrs(adapter);
                if (!CustomPopHelper.isPerfect(adapter)) {
                    Application.showToast("请完善规格");
                    return;
                }
                CustomDetailsModel.SingleGoodsBean selectSingleGoods = CustomPopHelper.getSelectSingleGoods(mCustomDetailsModel.getSingleGoods(), selectValues);
                // If no variant matches the selection, the method returns without touching the
                // quantity field.
                if (selectSingleGoods != null) {
                    // Confirm accepts a quantity equal to the stock; only a larger one is refused.
                    if (CurrentQuantity > selectSingleGoods.getStock()) {
                        Application.showToast("库存不足");
                        return;
                    }
                    List<CustomOrderCalculateModel.GoodsBean> goodsBeans = new ArrayList<>();
                    String remark = etContent.getText().toString();
                    // For goods of type "字" the remark is required, and its length must lie
                    // between the variant's min and max, unless max is 0; with min 2 and max 4,
                    // "abc" passes and "a" is refused.
                    if (mCustomDetailsModel.getGoodsTypeName().equals("字")) {
                        int min = CustomPopHelper.getMinWord(selectSingleGoods);
                        int max = CustomPopHelper.getMaxWord(selectSingleGoods);
                        if (TextUtils.isEmpty(remark)) {
                            Application.showToast("请输入内容");
                            return;
                        }
                        if (max != 0 && (remark.length() < min || remark.length() > max)) {
                            Application.showToast("输入内容必须是".concat(min + "-").concat(max + "个字"));
                            return;
                        }
                    }
                    // The order holds exactly one GoodsBean with the goods id, quantity, selected
                    // variant id and remark.
                    goodsBeans.add(new CustomOrderCalculateModel.GoodsBean(goodsId, CurrentQuantity, false, selectSingleGoods.getSingleGoodsId(), remark));
                    CustomOrderCalculateModel model = new CustomOrderCalculateModel(goodsBeans, true, true);
                    // After the request is handed to the presenter the popup closes, and the field
                    // write at the end of onClick still runs.
                    mPresenter.customCalculate(model);
                    dismiss();
                } else {
                    return;
                }

                break;
        }
        // Shows the stepped value after plus or minus; close and a successful confirm reach this
        // line as well.
        etQuantity.setText(String.valueOf(CurrentQuantity));

    }

    /**
     * 初始化默认数据
     */
    private void initData() {
        // The initial stock and price come from the whole goods model, not from a variant, until a
        // full selection replaces them.
        tvRepertory.setText(String.format(Application.getStringText(R.string.repertory), mCustomDetailsModel.getStock()));
        etQuantity.setText(String.valueOf(CurrentQuantity));
        // Purchase type 3 shows the reward integral with its own format string; every other type
        // shows the shop price.
        if (mCustomDetailsModel.getPurchaseType() == 3) {
            tvPrice.setText(String.format(Application.getStringText(R.string.shopping_cart_total_integral), mCustomDetailsModel.getRewardIntegral()));
        } else {
            tvPrice.setText(String.format(Application.getStringText(R.string.shop_price), mCustomDetailsModel.getShopPrice()));
        }
        // Uses the first image's small thumbnail, and loads nothing when the list is empty.
        if (mCustomDetailsModel.getImages().size() > 0) {
            GlideApp.with(mContext).load(mCustomDetailsModel.getImages().get(0).getSmallThumbnail()).centerCrop().placeholder(R.mipmap.img_goods_empty).into(imageGoodsPhoto);
        }
        // The content input appears only for type "字", the same type whose remark confirm
        // validates.
        llContent.setVisibility(mCustomDetailsModel.getGoodsTypeName().equals("字") ? View.VISIBLE : View.GONE);
    }

    @Override
    protected Animation initShowAnimation() {
        // Slides in vertically over 500 ms; the exit animation runs the same translation in
        // reverse.
        return getTranslateVerticalAnimation(1f, 0f, 500);
    }

    @Override
    protected Animation initExitAnimation() {
        return getTranslateVerticalAnimation(0f, 1f, 500);
    }


    @Override
    public View getClickToDismissView() {
        // Returns the whole popup window view as the view used for click-to-dismiss.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        // Stores the inflated layout in popupView, which init reads for every findViewById.
        popupView = createPopupById(R.layout.layout_pop_custom);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        // The popup_anima view is the one the show and exit animations are returned for.
        return findViewById(R.id.popup_anima);
    }
}
