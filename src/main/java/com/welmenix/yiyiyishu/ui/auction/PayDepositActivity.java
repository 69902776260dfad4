/*
 * Lets the user pay an auction deposit whose fee and order id arrive as a serialized model in the
 * launching intent. initData reads the fee and the user's available cash, shows either the
 * UnionPay box alone (for users with a company name) or the WeChat and Alipay boxes, and prints
 * both amounts. Balance payment goes through a password popup, then checkPassword, then
 * checkPasswordSuccess, then balancePay. The other methods first request a sign string through
 * getSignInfo, and getSignInfoSuccess hands it to the SDK matching the box still checked. Each
 * result opens a success or failure screen, and every destruction posts a refresh event.
 */
package com.welmenix.yiyiyishu.ui.auction;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.welmenix.factory.Factory;
import com.welmenix.factory.base.FactoryApplication;
import com.welmenix.factory.base.MessageEvent;
import com.welmenix.factory.model.CalculateDepositRspModel;
import com.welmenix.factory.model.WeiXinPayModel;
import com.welmenix.factory.model.pay.PayResult;
import com.welmenix.factory.net.UserInfoManager;
import com.welmenix.factory.presenter.shop.PayMethodContract;
import com.welmenix.factory.presenter.shop.PayMethodPresenter;
import com.welmenix.factory.util.GsonUtil;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Application;
import com.welmenix.yiyiyishu.base.PresenterActivity;
import com.welmenix.yiyiyishu.psdKeyboard.OnPasswordInputFinish;
import com.welmenix.yiyiyishu.psdKeyboard.widget.PopEnterPassword;
import com.welmenix.yiyiyishu.ui.shop.PayFailedActivity;
import com.welmenix.yiyiyishu.ui.shop.PaySuccessActivity;
import com.welmenix.yiyiyishu.util.widget.CustomButton;
import com.welmenix.yiyiyishu.util.widget.CustomCheckbox;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.utils.DeviceConfig;
import com.unionpay.UPPayAssistEx;

import java.util.HashMap;
import java.util.Map;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;

import org.greenrobot.eventbus.EventBus;

public class PayDepositActivity extends PresenterActivity<PayMethodContract.Presenter> implements PayMethodContract.View {
    /**
     * Filled in initArgs from the intent extra; initData reads its fee and the pay paths read its
     * order id.
     */
    private CalculateDepositRspModel calculateDepositRspModel;
    //缴纳金额
    private double deposit;
    /**
     * Passed unchanged as the last argument to UPPayAssistEx.startPay.
     */
    String MODE_TYPE = "0";
    /**
     * Stays 0 when no user info is loaded, so balance payment is refused for any positive deposit.
     */
    private double availableCash;
    /**
     * Shared by show and initArgs, so writing and reading the extra use the same key.
     */
    public static final String KEY_CALCULATE_DEPOSIT_RSP_MODEL = "KEY_CALCULATE_DEPOSIT_RSP_MODEL";
    /**
     * Message text of the event posted from onDestroy.
     */
    public static final String REFRESH_AUCTION_DETAILS = "REFRESH_AUCTION_DETAILS";

    /**
     * The model is read back with getSerializable in initArgs.
     */
    public static void show(Context context, CalculateDepositRspModel calculateDepositRspModel) {
        Intent intent = new Intent(context, PayDepositActivity.class);
        intent.putExtra(KEY_CALCULATE_DEPOSIT_RSP_MODEL, calculateDepositRspModel);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_pay_deposit;
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // If the extra is absent this is null, and initData would then throw when reading the fee.
        calculateDepositRspModel = (CalculateDepositRspModel) bundle.getSerializable(KEY_CALCULATE_DEPOSIT_RSP_MODEL);
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initToolbar("缴纳保证金");
    }

    @Override
    protected void initData() {
        super.initData();

        deposit = calculateDepositRspModel.getPayFee();
        if (UserInfoManager.getInstance().getUserInfo() != null) {
            // Without user info the cash stays at its previous value, 0 on first load.
            availableCash = UserInfoManager.getInstance().getUserInfo().getAvailableCash();
        }
        // A non-empty company name switches the options to UnionPay only; TextUtils.isEmpty
        // already covers null.
        if (UserInfoManager.getInstance().getUserInfo() != null && UserInfoManager.getInstance().getUserInfo().getCompanyName() != null && !TextUtils.isEmpty(UserInfoManager.getInstance().getUserInfo().getCompanyName())) {
            cbWechatPay.setVisibility(View.GONE);
            cbAlipay.setVisibility(View.GONE);
            cbYlPay.setVisibility(View.VISIBLE);
        } else {
            cbWechatPay.setVisibility(View.VISIBLE);
            cbAlipay.setVisibility(View.VISIBLE);
            cbYlPay.setVisibility(View.GONE);
        }

        // Both amounts are formatted into resource strings, so these strings need a placeholder
        // that accepts a double.
        tvDeposit.setText(String.format(Application.getStringText(R.string.sale_price), deposit));
        cbBalance.setText(String.format(Application.getStringText(R.string.can_pay), availableCash));
    }

    /**
     * One handler serves the four check boxes and the pay button, and it reads each box's
     * isChecked state at click time.
     */
    @OnClick({R.id.cb_alipay, R.id.cb_yl_pay, R.id.cb_balance, R.id.btn_pay, R.id.cb_wechat_pay})
    public void onViewClick(View view) {
        //判断余额是否满足
        boolean isBalanceEnough = true;
        // Example: cash 300 and deposit 500 give -200, so the balance is not enough; with cash
        // exactly 500 it counts as enough.
        if (availableCash - deposit >= 0) {
            isBalanceEnough = true;
        } else {
            isBalanceEnough = false;
        }
        switch (view.getId()) {
            case R.id.cb_alipay://选择支付宝
                // The boxes act as a single choice. Checking one clears the rest, while unchecking
                // one leaves every box clear.
                if (cbAlipay.isChecked()) {
                    cbBalance.setChecked(false);
                    cbWechatPay.setChecked(false);
                    cbYlPay.setChecked(false);
                }
                break;
            case R.id.cb_balance://使用余额
                if (cbBalance.isChecked()) {
                    if (isBalanceEnough) {
                        cbAlipay.setChecked(false);
                        cbWechatPay.setChecked(false);
                        cbYlPay.setChecked(false);
                    } else {
                        // Reverts the user's check so that balance can never stay selected without
                        // enough cash.
                        cbBalance.setChecked(false);
                        Application.showToast("余额不足，请使用其他支付方式");
                    }
                }
                break;
            case R.id.cb_wechat_pay:
                if (cbWechatPay.isChecked()) {
                    cbAlipay.setChecked(false);
                    cbBalance.setChecked(false);
                    cbYlPay.setChecked(false);
                }
                break;
            case R.id.cb_yl_pay:
                if (cbYlPay.isChecked()) {
                    cbAlipay.setChecked(false);
                    cbBalance.setChecked(false);
                    cbWechatPay.setChecked(false);
                }

                break;
            case R.id.btn_pay:
                // There is no break after the toast; with nothing checked, none of the branches
                // below match and no request is sent.
                if (!cbAlipay.isChecked() && !cbWechatPay.isChecked() && !cbBalance.isChecked() && !cbYlPay.isChecked()) {
                    Application.showToast("请选择支付方式");
                }
                if (cbBalance.isChecked()) {//使用余额支付
                    final PopEnterPassword popEnterPassword = new PopEnterPassword(this);
                    popEnterPassword.showAtLocation(linearRoot, Gravity.CENTER, 0, 0);
                    // The entered password goes to the presenter; a verified password comes back
                    // through checkPasswordSuccess.
                    popEnterPassword.pwdView.setOnFinishInput(new OnPasswordInputFinish() {
                        @Override
                        public void inputFinish(String password) {
                            mPresenter.checkPassword(password);
                            popEnterPassword.dismiss();
                        }
                    });
                } else if (cbWechatPay.isChecked()) {//微信支付
                    // The three sign requests differ only in PaymentCode. The returned sign string
                    // arrives in getSignInfoSuccess.
                    Map<String, Object> signInfoMap = new HashMap<>();
                    signInfoMap.put("PaymentCode", "weixin ");
                    signInfoMap.put("OrderId", calculateDepositRspModel.getOrderId());
                    signInfoMap.put("UseBalance", 0);
                    signInfoMap.put("PayType", "2");
                    mPresenter.getSignInfo(signInfoMap);

                } else if (cbAlipay.isChecked()) {//支付宝支付
                    Map<String, Object> signInfoMap = new HashMap<>();
                    signInfoMap.put("PaymentCode", "alipay ");
                    signInfoMap.put("OrderId", calculateDepositRspModel.getOrderId());
                    signInfoMap.put("UseBalance", 0);
                    signInfoMap.put("PayType", "2");
                    mPresenter.getSignInfo(signInfoMap);

                } else if (cbYlPay.isChecked()) {//银联支付
                    Map<String, Object> signInfoMap = new HashMap<>();
                    signInfoMap.put("PaymentCode", "unionpay");
                    signInfoMap.put("OrderId", calculateDepositRspModel.getOrderId());
                    signInfoMap.put("UseBalance", 0);
                    signInfoMap.put("PayType", "2");
                    mPresenter.getSignInfo(signInfoMap);
                }
                break;
        }
    }

    @Override
    public void paySuccess() {
        // finish only schedules closing, so this activity can still start the success screen.
        finish();
        PaySuccessActivity.show(this, true);
    }

    @Override
    public void PayFailed() {
        // Mirrors paySuccess, with the failure screen opened instead.
        finish();
        PayFailedActivity.show(this);
    }

    @BindView(R.id.tv_deposit)
    CustomTextView tvDeposit;
    @BindView(R.id.cb_balance)
    CustomCheckbox cbBalance;
    @BindView(R.id.cb_wechat_pay)
    CustomCheckbox cbWechatPay;
    @BindView(R.id.cb_yl_pay)
    CustomCheckbox cbYlPay;//银联支付
    @BindView(R.id.cb_alipay)
    CustomCheckbox cbAlipay;
    @BindView(R.id.btn_pay)
    CustomButton btnPay;
    @BindView(R.id.linear_root)
    LinearLayout linearRoot;

    @Override
    public void getSignInfoSuccess(final String signInfo) {
        // Dispatches on the box checked now, not on the request that was sent, so the selection
        // must not change while the request is pending.
        if (cbWechatPay.isChecked()) {
            // The parsed fields are copied one by one into the WeChat PayReq below.
            final WeiXinPayModel weiXinPayModel = GsonUtil.parseJson(signInfo, WeiXinPayModel.class);
            final IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, null); //初始化微信api
            iwxapi.registerApp("WECHAT_APP_ID"); //注册appid
            final Runnable payRunnable = new Runnable() {  //这里注意要放在子线程
                @Override
                public void run() {
                    PayReq request = new PayReq(); //调起微信APP的对象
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
            Thread payThread = new Thread(payRunnable);
            payThread.start();
            // Sets the shared static flag and closes at once; this screen shows no WeChat result
            // of its own.
            FactoryApplication.isPayBond = true;
            finish();
        } else if (cbAlipay.isChecked()) {
            // Alipay's payV2 blocks until the payment ends, so it runs off the main thread and its
            // result is posted back to the UI thread.
            Factory.runOnAsync(new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(PayDepositActivity.this);
                    final Map<String, String> result = alipay.payV2(signInfo, true);
                    Run.onUiAsync(new Action() {
                        @Override
                        public void call() {
                            PayResult payResult = new PayResult(result);
                            String resultStatus = payResult.getResultStatus();
                            // 判断resultStatus 为“9000”则代表支付成功
                            if (TextUtils.equals(resultStatus, "9000")) {
                                PaySuccessActivity.show(PayDepositActivity.this, true);
                            } else {
                                PayFailedActivity.show(PayDepositActivity.this);
                            }
                            // Closes only after the result screen has been started, for success
                            // and failure alike.
                            finish();
                        }
                    });
                }
            });
        } else if (cbYlPay.isChecked()) {
            // The sign string is used directly as the UnionPay transaction number.
            unionPaySuccess(signInfo);
        }
    }

    /**
     * Left empty: this screen takes no action on these callbacks.
     */
    @Override
    public void underlinePaySuccess() {

    }

    @Override
    public void underlinePayError() {

    }

    @Override
    public void checkPasswordSuccess() {
        // Runs only after the password check passes; the outcome returns through paySuccess or
        // PayFailed.
        mPresenter.balancePay(calculateDepositRspModel.getOrderId());
    }

    /**
     * 发起银联支付，未安装或需升级控件时提示安装
     */
    @Override
    public void unionPaySuccess(String tn) {
        // The return code is compared with the PLUGIN constants declared below.
        int ret = UPPayAssistEx.startPay(this, null, null, tn, MODE_TYPE);
        // Only these two codes open the install dialog; any other return value needs no action
        // here.
        if (ret == PLUGIN_NEED_UPGRADE || ret == PLUGIN_NOT_INSTALLED) {
            Log.e("ylPay", " plugin not found or need upgrade!!!");
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("完成购买需要安装银联支付控件，是否安装？");
            // "确定" is wired as the negative button and starts the plugin install with
            // DeviceConfig.context. "取消" on the positive button only closes the dialog.
            builder.setNegativeButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            UPPayAssistEx.installUPPayPlugin(DeviceConfig.context);
                            dialog.dismiss();
                        }
                    });
            builder.setPositiveButton("取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
            builder.create().show();
        }
    }

    /**
     * These values are compared against UPPayAssistEx.startPay's return code in unionPaySuccess.
     */
    int PLUGIN_VALID = 0;
    int PLUGIN_NOT_INSTALLED = -1;
    int PLUGIN_NEED_UPGRADE = 2;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 10 is treated as the UnionPay result; every other code goes straight
        // to super.
        if (requestCode == 10) {
            // 银联支付
            if (resultCode == Activity.RESULT_OK) {
                // Returning here also skips the super call at the end.
                if (data == null) {
                    return;
                }
                String msg = "";
                /*
                 * 支付控件返回字符串:success、fail、cancel
                 *       分别代表支付成功，支付失败，支付取消
                 */
                String str = data.getExtras().getString("pay_result");
                // Each of the three known strings closes the screen. Any other value keeps it open
                // with no message.
                if (str.equals("success")) {
                    PaySuccessActivity.show(this, true);
                    finish();
                } else if (str.equals("fail")) {
                    PayFailedActivity.show(this);
                    finish();
                } else if (str.equals("cancel")) {
                    msg = "取消支付";
                    showError(msg);
                    finish();
                }

            }
        }

        // Reached for every request code unless data was null on a RESULT_OK UnionPay result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("depositLog", "REFRESH_AUCTION_DETAILS");
        // Posted on every destroy, whether the user paid, failed or just left, so listeners
        // refresh the auction details each time.
        EventBus.getDefault().post(new MessageEvent(REFRESH_AUCTION_DETAILS));
    }

    @Override
    protected PayMethodContract.Presenter initPresenter() {
        // The presenter takes this activity as its view, which receives the sign, password and
        // payment callbacks above.
        PayMethodPresenter presenter = new PayMethodPresenter(this);
        return presenter;
    }

}
