/*
 * Shows the outcome of a successful payment and offers two ways to move on. show writes one or two
 * boolean extras, and initArgs reads them back, getting false for any extra that is absent.
 * initWidget sets the result text and the footer's visibility from these flags. The footer links
 * either restart at the main screen's shop tab or open an order list chosen from shared
 * application flags.
 */
package com.welmenix.yiyiyishu.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmenix.factory.base.FactoryApplication;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Activity;
import com.welmenix.yiyiyishu.base.Application;
import com.welmenix.yiyiyishu.ui.main.MainActivity;
import com.welmenix.yiyiyishu.ui.mine.AuctionOrderActivity;
import com.welmenix.yiyiyishu.ui.mine.MyOrderActivity;
import com.welmenix.yiyiyishu.util.AppManager;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;

public class PaySuccessActivity extends Activity {

    public static final String KEY_IS_PAY_BOND = "KEY_IS_PAY_BOND";
    public static final String KEY_IS_UNDERLINE_PAY="KEY_IS_UNDERLINE_PAY";
    @BindView(R.id.ll_foot)
    LinearLayout llFoot;
    @BindView(R.id.tv_result)
    CustomTextView tvResult;
    private boolean isPayBond;
    private boolean isUnderLinePay;
    /**
     * This form leaves out KEY_IS_UNDERLINE_PAY, so initArgs reads it as false.
     */
    public static void show(Context context, boolean isPayBond) {
        Intent intent = new Intent(context, PaySuccessActivity.class);
        intent.putExtra(KEY_IS_PAY_BOND, isPayBond);
        context.startActivity(intent);
    }
    public static void show(Context context, boolean isPayBond,boolean isUnderLinePay) {
        Intent intent = new Intent(context, PaySuccessActivity.class);
        intent.putExtra(KEY_IS_PAY_BOND, isPayBond);
        intent.putExtra(KEY_IS_UNDERLINE_PAY,isUnderLinePay);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        isPayBond = bundle.getBoolean(KEY_IS_PAY_BOND);
        isUnderLinePay=bundle.getBoolean(KEY_IS_UNDERLINE_PAY);
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initToolbar("付款结果");
        // Bond payments hide the footer in both branches; for other payments only the text differs
        // between an offline application and an ordinary success.
        if(isUnderLinePay){
            if (isPayBond) {
                tvResult.setText("保证金支付成功");
                llFoot.setVisibility(View.GONE);
            } else {
                llFoot.setVisibility(View.VISIBLE);
                tvResult.setText("申请线下支付成功");
            }
        }else{
            if (isPayBond) {
                tvResult.setText("保证金支付成功");
                llFoot.setVisibility(View.GONE);
            } else {
                llFoot.setVisibility(View.VISIBLE);
                tvResult.setText("付款成功");
            }
        }
    }

    @OnClick({R.id.tv_to_first, R.id.tv_check_order})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_to_first:
                //返回首页
                AppManager.getAppManager().finishAllActivity();
                MainActivity.show(this,MainActivity.SHOP);
                finish();
                break;
            case R.id.tv_check_order:
                // Auction orders take priority. Otherwise buyType "1" opens MyOrderActivity with
                // "1", and any other value opens it with "2", both with 2 as the last argument.
                if (FactoryApplication.isPayAuctonSuccess){//拍卖订单
                    AuctionOrderActivity.show(this);
                }else {
                    if (Application.buyType.equals("1")) {
                        MyOrderActivity.show(this,"1",2);
                    } else {
                        MyOrderActivity.show(this,"2",2);
                    }
                }
                finish();
                //查看订单
                break;
        }

    }
}
