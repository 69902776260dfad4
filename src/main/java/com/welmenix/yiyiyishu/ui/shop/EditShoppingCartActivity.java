/*
 * Lets the user edit the shopping cart: remove chosen items, clear invalid goods, or toggle
 * selection for all items. The list shows the items held in ShoppingCartActivity.cartsBeans
 * through an EditShopCartAdapter, which is given cartsBeansSelected as the list of checked items.
 * The select-all checkbox does not change items directly: it posts SELECT_ALL or SELECT_NULL on
 * EventBus. Deleting and clearing go through the presenter, whose success callbacks post
 * "SHOPPING_CART_REFRESH" and close the screen. The "完成" button posts the same event, so every way
 * of leaving except the back key asks the cart to refresh.
 */
package com.welmenix.yiyiyishu.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmenix.factory.base.MessageEvent;
import com.welmenix.factory.model.ShopCartListModel;
import com.welmenix.factory.presenter.shop.EditShoppingCartContract;
import com.welmenix.factory.presenter.shop.EditShoppingCartPresenter;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Application;
import com.welmenix.yiyiyishu.base.PresenterActivity;
import com.welmenix.yiyiyishu.common.adapter.RecyclerAdapter;
import com.welmenix.yiyiyishu.ui.shop.adapter.EditShopCartAdapter;
import com.welmenix.yiyiyishu.util.widget.CustomButton;
import com.welmenix.yiyiyishu.util.widget.CustomCheckbox;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @描述 购物车
 */
public class EditShoppingCartActivity extends PresenterActivity<EditShoppingCartContract.Presenter>
        implements EditShoppingCartContract.View {
    /**
     * Message texts for the EventBus events posted by the select-all checkbox; they are public so
     * other classes can compare against them.
     */
    public static final String SELECT_ALL = "EDIT_SHOPPING_CART_SELECT_ALL";
    public static final String SELECT_NULL = "EDIT_SHOPPING_CART_SELECT_NULL";
    private RecyclerAdapter<ShopCartListModel.CartsBean> mAdapter;

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.cb_select_all)
    CustomCheckbox cbSelectAll;
    @BindView(R.id.btn_delete)
    CustomButton btnDelete;
    @BindView(R.id.clear_invalid_goods)
    CustomTextView clearInvalidGoods;
    /**
     * The same list instance is passed to the adapter, and the delete button reads ids from it.
     * What it contains at that moment therefore depends on how the adapter updates it.
     */
    private List<ShopCartListModel.CartsBean> cartsBeansSelected = new ArrayList<>();

    public static void show(Context context) {
        Intent intent = new Intent(context, EditShoppingCartActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_edit_shopping_cart;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initToolbar("购物车");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(getResources().getColor(R.color.text_666666));
        tvRight.setText("完成");

        // 初始化Recycler
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(mAdapter = new EditShopCartAdapter(this, cartsBeansSelected));
        // Reads the static list owned by ShoppingCartActivity, so that list must already be filled
        // before this screen opens; if it is empty, the screen shows no rows.
        mAdapter.add(ShoppingCartActivity.cartsBeans);

    }

    @Override
    protected void initData() {
        super.initData();

    }


    @OnClick({R.id.tv_right, R.id.cb_select_all, R.id.btn_delete, R.id.clear_invalid_goods})
    void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                // Posts the refresh event before finishing, so the cart can reload even when
                // nothing was deleted.
                EventBus.getDefault().post(new MessageEvent("SHOPPING_CART_REFRESH"));
                finish();
                break;

            case R.id.cb_select_all:
                // The event is picked from the checkbox state read when the click arrives; checked
                // sends SELECT_ALL and unchecked sends SELECT_NULL.
                if (cbSelectAll.isChecked()) {
                    EventBus.getDefault().post(new MessageEvent(SELECT_ALL));
                } else {
                    EventBus.getDefault().post(new MessageEvent(SELECT_NULL));

                }

                break;
            case R.id.btn_delete:
                // With nothing selected, only a toast is shown and no request is made. With two
                // items selected, two ids are collected in the list's order and sent in a single
                // deleteGoods call.
                if (cartsBeansSelected.size() > 0) {
                    List<String> ids = new ArrayList<>();
                    for (ShopCartListModel.CartsBean cartsBean : cartsBeansSelected) {
                        ids.add(cartsBean.getId());
                    }
                    mPresenter.deleteGoods(ids);
                } else {
                    Application.showToast("没有选中任何商品");
                }
                break;
            case R.id.clear_invalid_goods:
                // No confirmation is asked here; the presenter is called right away.
                mPresenter.clearInvalidGoods();
                break;
            default:
                break;
        }
    }

    @Override
    public void clearInvalidGoodsSuccess() {
        Application.showToast("清除成功");
        EventBus.getDefault().post(new MessageEvent("SHOPPING_CART_REFRESH"));
        finish();
    }

    @Override
    public void deleteGoodsSuccess() {
        Application.showToast("删除成功");
        EventBus.getDefault().post(new MessageEvent("SHOPPING_CART_REFRESH"));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where initWidget never created the adapter. The cast is
        // needed because the field is typed as the base RecyclerAdapter, which has no unregister.
        if (mAdapter != null) ((EditShopCartAdapter) mAdapter).unregister();
    }

    @Override
    protected EditShoppingCartContract.Presenter initPresenter() {
        // The presenter is built with this activity as its View, which is how
        // clearInvalidGoodsSuccess and deleteGoodsSuccess get called back.
        return new EditShoppingCartPresenter(this);
    }
}
