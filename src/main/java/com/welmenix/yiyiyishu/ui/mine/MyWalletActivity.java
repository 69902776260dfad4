/*
 * Shows the wallet screen: available and frozen balances loaded through a MyWalletContract
 * presenter, plus entries to recharge, withdraw and see balance details. initPresenter binds a
 * MyWalletPresenter to this view. initData asks that presenter for the wallet, and the result
 * comes back through walletSuccess, which fills the two balance fields.
 */
package com.welmenix.yiyiyishu.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmenix.factory.model.WalletModel;
import com.welmenix.factory.presenter.mine.MyWalletContract;
import com.welmenix.factory.presenter.mine.MyWalletPresenter;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Application;
import com.welmenix.yiyiyishu.base.PresenterActivity;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;

public class MyWalletActivity extends PresenterActivity<MyWalletContract.Presenter> implements MyWalletContract.View {


    @BindView(R.id.tv_account_balance)
    CustomTextView tvAccountBalance;
    @BindView(R.id.tv_freeze_balance)
    CustomTextView tvFreezeBalance;

    public static void show(Context context) {
        context.startActivity(new Intent(context, MyWalletActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initToolbar("我的钱包");
        mToolbar.setNavigationIcon(R.mipmap.img_back_white);
        // White title and right-hand text match the white back icon set just above.
        tvTitle.setTextColor(Color.parseColor("#ffffff"));
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(Color.parseColor("#ffffff"));
        tvRight.setText("余额明细");
    }

    @Override
    protected void initData() {
        super.initData();
        // Requests the wallet with arguments 1 and 10. mPresenter is dereferenced here, so it has
        // to be assigned before initData runs.
        mPresenter.wallet(1, 10);
    }

    /**
     * One handler serves three bound views, and the switch picks the destination by view id.
     * tv_right is the toolbar text 余额明细 made visible in initWidget.
     */
    @OnClick({R.id.tv_recharge, R.id.tv_right, R.id.tv_withdrawals})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge:
                ChargeActivity.show(this);
                break;
            case R.id.tv_withdrawals:
                WithdrawActivity.show(this);
                break;
            case R.id.tv_right:
                BalanceDetailsActivity.show(this);
                break;
        }
    }

    @Override
    public void walletSuccess(WalletModel walletModel) {
        // A null model leaves both fields unchanged. The available amount is shown as plain
        // String.valueOf text, while the frozen amount is inserted into the freeze_balance string
        // resource by String.format.
        if (walletModel != null) {
            tvAccountBalance.setText(String.valueOf(walletModel.getAvailable()));
            tvFreezeBalance.setText(String.format(Application.getStringText(R.string.freeze_balance), walletModel.getFrozen()));
        }
    }

    @Override
    protected MyWalletContract.Presenter initPresenter() {
        return new MyWalletPresenter(this);
    }
}
