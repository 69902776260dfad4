/*
 * Shows the payment-failure result and routes the user onward. The toolbar back arrow and the
 * give-up action both finish every activity AppManager tracks and reopen MainActivity on its SHOP
 * tab. Repay instead opens an order list chosen by a global flag.
 */
package com.welmenix.yiyiyishu.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.welmenix.factory.base.FactoryApplication;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Activity;
import com.welmenix.yiyiyishu.ui.main.MainActivity;
import com.welmenix.yiyiyishu.ui.mine.AuctionOrderActivity;
import com.welmenix.yiyiyishu.ui.mine.MyOrderActivity;
import com.welmenix.yiyiyishu.util.AppManager;

public class PayFailedActivity extends Activity {
    public static void show(Context context) {
        Intent intent = new Intent(context, PayFailedActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_pay_failed;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initToolbar("付款结果");
    }

    @Override
    protected void initToolbar(String title) {
        super.initToolbar(title);
        // Replaces the default back behaviour, so leaving goes to the shop tab instead of the
        // previous screen.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppManager.getAppManager().finishAllActivity();
                MainActivity.show(PayFailedActivity.this, MainActivity.SHOP);
            }
        });
    }

    @OnClick({R.id.tv_give_up, R.id.tv_repay})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_give_up:
                AppManager.getAppManager().finishAllActivity();
                MainActivity.show(this, MainActivity.SHOP);
                break;

            case R.id.tv_repay:
                // This global flag set elsewhere opens auction orders when true and the general
                // order list otherwise. This screen is not finished on this path.
                if (FactoryApplication.isPayAuctonSuccess) {
                    AuctionOrderActivity.show(this);
                } else {
                    MyOrderActivity.show(this, "1", 1);
                }

                break;
        }
    }
}
