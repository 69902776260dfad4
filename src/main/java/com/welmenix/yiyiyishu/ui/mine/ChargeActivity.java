/*
 * Charges an amount typed by the user, paid through WeChat Pay or Alipay. Confirming checks the
 * amount and asks the presenter to create a charge order. chargeOrderSuccess then requests signing
 * data for that order, and getSignInfoSuccess hands the data to the chosen payment SDK. The two
 * checkboxes work as a pair, and at each step the WeChat checkbox decides the route, with Alipay
 * used whenever it is unchecked.
 */
package com.welmenix.yiyiyishu.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.welmenix.factory.Factory;
import com.welmenix.factory.base.FactoryApplication;
import com.welmenix.factory.model.ChargeOrderRspModel;
import com.welmenix.factory.model.WeiXinPayModel;
import com.welmenix.factory.model.pay.PayResult;
import com.welmenix.factory.presenter.mine.ChargeActContract;
import com.welmenix.factory.presenter.mine.ChargeActPresenter;
import com.welmenix.factory.util.GsonUtil;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Application;
import com.welmenix.yiyiyishu.base.PresenterActivity;
import com.welmenix.yiyiyishu.ui.shop.PayFailedActivity;
import com.welmenix.yiyiyishu.ui.shop.PaySuccessActivity;
import com.welmenix.yiyiyishu.util.widget.CustomCheckbox;
import com.welmenix.yiyiyishu.util.widget.CustomEditText;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;

/**
 * 充值
 */
public class ChargeActivity extends PresenterActivity<ChargeActContract.Presenter> implements ChargeActContract.View {

    @BindView(R.id.edt_charge_amount)
    CustomEditText edtChargeAmount;
    @BindView(R.id.cb_wechat_pay)
    CustomCheckbox cbWechatPay;
    @BindView(R.id.cb_alipay)
    CustomCheckbox cbAlipay;

    public static void show(Context context) {
        context.startActivity(new Intent(context, ChargeActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_charge;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initToolbar("充值");
    }

    @OnClick({R.id.btn_confirm, R.id.cb_wechat_pay, R.id.cb_alipay})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.cb_wechat_pay:
                // Clicking one option sets the other to the opposite of its state, which keeps the
                // pair exclusive: checking WeChat unchecks Alipay, and unchecking WeChat checks
                // Alipay.
                if (cbWechatPay.isChecked()) {
                    cbAlipay.setChecked(false);
                } else {
                    cbAlipay.setChecked(true);
                }
                break;
            case R.id.cb_alipay:


                if (cbAlipay.isChecked()) {
                    cbWechatPay.setChecked(false);
                } else {
                    cbWechatPay.setChecked(true);
                }
                break;
            case R.id.btn_confirm:


                // Empty input, or text that Double.parseDouble rejects, stops with a toast before
                // any request is sent; for example "12.5" passes as 12.5, while "abc" shows the
                // amount error.
                String amountContent = edtChargeAmount.getText().toString().trim();
                if (TextUtils.isEmpty(amountContent)) {
                    Application.showToast("参数有误");
                    return;
                }
                Double amount;
                try {
                    amount = Double.parseDouble(amountContent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Application.showToast("金额有误");
                    return;
                }

                mPresenter.chargeOrder(amount);
                break;
        }

    }

    @Override
    public void chargeOrderSuccess(ChargeOrderRspModel chargeOrderRspModel) {


        // Both branches send the same order id and PayType "1"; only PaymentCode differs with the
        // selected method.
        if (cbWechatPay.isChecked()) {
            Map<String, Object> map = new HashMap<>();
            map.put("PaymentCode", "weixin ");
            map.put("OrderId", chargeOrderRspModel.getId());
            map.put("PayType", "1");
            mPresenter.getSignInfo(map);
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("PaymentCode", "alipay ");
            map.put("OrderId", chargeOrderRspModel.getId());
            map.put("PayType", "1");
            mPresenter.getSignInfo(map);
        }

    }

    @Override
    public void getSignInfoSuccess(String signInfo) {


        // The route is chosen by the checkbox state at the moment the signing data arrives, not
        // when the order was created.
        if (cbWechatPay.isChecked()) {
            // For WeChat the signing data is JSON, and its fields are copied one by one into the
            // PayReq sent through the registered IWXAPI.
            WeiXinPayModel weiXinPayModel = GsonUtil.parseJson(signInfo, WeiXinPayModel.class);
            final IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, null);
            iwxapi.registerApp("YOUR_WECHAT_APP_ID");


            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayReq request = new PayReq();
                    request.appId = weiXinPayModel.getAppid();
                    request.partnerId = weiXinPayModel.getPartnerid();
                    request.prepayId = weiXinPayModel.getPrepayid();
                    request.packageValue = weiXinPayModel.getPackageX();
                    request.nonceStr = weiXinPayModel.getNoncestr();
                    request.timeStamp = weiXinPayModel.getTimestamp();
                    request.sign = weiXinPayModel.getSign();
                    iwxapi.sendReq(request);
                }
            };
            // The request goes out on a new thread and the screen closes right after, without
            // waiting for the WeChat result; isPayBond is cleared before finishing.
            Thread payThread = new Thread(payRunnable);
            payThread.start();
            FactoryApplication.isPayBond = false;
            finish();

        } else {
            //调起支付宝
            Factory.runOnAsync(new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(ChargeActivity.this);
                    final Map<String, String> result = alipay.payV2(signInfo, true);

                    Run.onUiAsync(new Action() {
                        @Override
                        public void call() {
                            PayResult payResult = new PayResult(result);
                            // Only result status 9000 opens the success screen; every other status
                            // opens the failure screen.
                            if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                                PaySuccessActivity.show(ChargeActivity.this, false);
                            } else {
                                PayFailedActivity.show(ChargeActivity.this);
                            }

                        }
                    });


                }
            });

        }

    }

    @Override
    protected ChargeActContract.Presenter initPresenter() {
        return new ChargeActPresenter(this);
    }
}
