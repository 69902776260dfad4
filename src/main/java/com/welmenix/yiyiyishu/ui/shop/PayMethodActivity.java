/*
 * Lets the user choose how to pay for a confirmed order, then carries out that payment. The order
 * model comes in through the intent extra set by show. initData fills in the order number, the
 * amount due and the user's available balance, and picks the visible payment options by whether
 * the user has a company name. Checking an option clears the others; the pay button sends the
 * checked option to the presenter, which handles password-then-balance, offline payment, or
 * signing for WeChat, Alipay and UnionPay. Signed data is passed to the matching payment SDK, and
 * presenter callbacks and activity results open the success or failure screen and finish this one.
 */
package com.welmenix.yiyiyishu.ui.shop;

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
import com.welmenix.factory.model.ConfirmOrderRspModel;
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
import com.welmenix.yiyiyishu.util.DialogUtil;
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

/**
 * 选择支付方式
 */
public class PayMethodActivity extends PresenterActivity<PayMethodContract.Presenter>
        implements PayMethodContract.View {

    /**
     * Intent extra key that show writes and initArgs reads back.
     */
    public static final String KEY_CONFIRM_ORDER_RSP_MODEL = "KEY_CONFIRM_ORDER_RSP_MODEL";
    @BindView(R.id.tv_order_number)
    CustomTextView tvOrderNumber;
    @BindView(R.id.linear_my_wallet)
    LinearLayout linearMyWallet;
    //计划付款金额
    @BindView(R.id.tv_pay_fee)
    CustomTextView tvPayFee;
    @BindView(R.id.cb_wechat_pay)
    CustomCheckbox cbWechatPay;
    @BindView(R.id.cb_alipay)
    CustomCheckbox cbAlipay;
    @BindView(R.id.cb_bank_pay)
    CustomCheckbox cbBankPay;
    @BindView(R.id.cb_balance)
    CustomCheckbox cbBalance;
    @BindView(R.id.linear_root)
    LinearLayout linearRoot;
    @BindView(R.id.cb_yl_pay)
    CustomCheckbox cbYlPay;
    @BindView(R.id.linear_line)
    LinearLayout linearLine;

    /**
     * Null when the extra was missing; initData then leaves the order, amount and balance labels
     * untouched.
     */
    private ConfirmOrderRspModel confirmOrderRspModel;
    /**
     * Amount due, copied from the order model in initData; stays 0 when no model was passed.
     */
    private double payFee;
    /**
     * User's spendable balance from UserInfoManager; stays 0 when no user info is loaded, so with
     * a 0 payFee the balance still counts as enough.
     */
    private double availableCash;

    /**
     * The order model travels as a Serializable extra, and initArgs casts it back to
     * ConfirmOrderRspModel.
     */
    public static void show(Context context, ConfirmOrderRspModel confirmOrderRspModel) {
        Intent intent = new Intent(context, PayMethodActivity.class);
        intent.putExtra(KEY_CONFIRM_ORDER_RSP_MODEL, confirmOrderRspModel);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_pay_method;
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        confirmOrderRspModel = (ConfirmOrderRspModel) bundle.getSerializable(KEY_CONFIRM_ORDER_RSP_MODEL);
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initToolbar("选择支付方式");
    }

    @Override
    protected void initToolbar(String title) {
        super.initToolbar(title);
        // The toolbar back arrow goes through onBackPressed so it also asks for confirmation
        // instead of closing directly.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击标题左侧返回
                onBackPressed();
            }
        });
    }

    /**
     * Asks before leaving. Only the positive button posts the cancel-payment event and closes the
     * screen; the negative button keeps the user here.
     */
    @Override
    public void onBackPressed() {
        DialogUtil.createAlertDialog(this, "",
                "确认放弃支付",
                "确定", "取消", false, new DialogUtil.DialogButtonClickListener() {
                    @Override
                    public void onPositiveButtonClick(DialogInterface dialog) {
                        //取消订单回调
                        EventBus.getDefault().post(new MessageEvent("KEY_AUCTION_ORDER_CANCEL_PAY"));
                        // Closes only after the cancel event has been posted on the default
                        // EventBus.
                        finish();
                    }

                    @Override
                    public void onNegativeButtonClick(DialogInterface dialog) {

                    }
                }).show();
    }

    @Override
    protected void initData() {
        super.initData();
        if (confirmOrderRspModel != null) {
            tvOrderNumber.setText(confirmOrderRspModel.getOrderNo());

            //支付金额
            payFee = confirmOrderRspModel.getPayFee();
            // shop_price is a format string filled with the double payFee, for example 128.5.
            tvPayFee.setText(String.format(Application.getStringText(R.string.shop_price), payFee));

            //可用余额
            if (UserInfoManager.getInstance().getUserInfo() != null) {
                availableCash = UserInfoManager.getInstance().getUserInfo().getAvailableCash();
            }
            cbBalance.setText(String.format(Application.getStringText(R.string.can_pay), availableCash));
        }

        // Company users get UnionPay as the only online option, and personal users get Alipay and
        // WeChat with the separator line. The balance and offline options are left as the layout
        // sets them in both cases.
        if (UserInfoManager.getInstance().getUserInfo() != null
                && UserInfoManager.getInstance().getUserInfo().getCompanyName() != null
                && !TextUtils.isEmpty(UserInfoManager.getInstance().getUserInfo().getCompanyName())) {
            //有企业信息的用户
            cbAlipay.setVisibility(View.GONE);
            cbWechatPay.setVisibility(View.GONE);
            linearLine.setVisibility(View.GONE);
            cbYlPay.setVisibility(View.VISIBLE);
        }else{
            //个人用户
            cbAlipay.setVisibility(View.VISIBLE);
            cbWechatPay.setVisibility(View.VISIBLE);
            cbYlPay.setVisibility(View.GONE);
            linearLine.setVisibility(View.VISIBLE);
        }



    }


    /**
     * Handles the pay button and all five payment checkboxes in one switch.
     */
    @OnClick({R.id.btn_pay, R.id.cb_wechat_pay, R.id.cb_alipay, R.id.cb_bank_pay, R.id.cb_balance,R.id.cb_yl_pay})
    void onViewClick(View view) {

        // Recomputed on every click. For example, availableCash 100 and payFee 120 give -20, so
        // the balance option is refused.
        boolean isBalanceEnough = false;
        if (availableCash - payFee >= 0) {
            isBalanceEnough = true;
        }

        switch (view.getId()) {
            case R.id.btn_pay:
                //立即支付
                if (!cbBankPay.isChecked() && !cbAlipay.isChecked() && !cbWechatPay.isChecked() && !cbBalance.isChecked()
                        && !cbYlPay.isChecked()) {
                    Application.showToast("请选择支付方式");
                }

                // Balance payment is two steps: the password is verified first, and
                // checkPasswordSuccess then asks the presenter for the balance payment itself.
                if (cbBalance.isChecked()) {
                    //余额支付
                    PopEnterPassword popEnterPassword = new PopEnterPassword(this);
                    popEnterPassword.showAtLocation(linearRoot, Gravity.CENTER, 0, 0);
                    popEnterPassword.pwdView.setOnFinishInput(new OnPasswordInputFinish() {
                        @Override
                        public void inputFinish(String password) {
                            // The popup is dismissed right after the password is handed over,
                            // before the verification result is known.
                            mPresenter.checkPassword(password);
                            popEnterPassword.dismiss();
                        }
                    });

                }else if (cbYlPay.isChecked()) {
                    //银联支付 需要签名
                    Map<String, Object> map = new HashMap<>();
                    map.put("PaymentCode", "unionpay");
                    map.put("OrderId", confirmOrderRspModel.getOrderId());
                    map.put("UseBalance", 0);
                    map.put("PayType", "2");
                    mPresenter.getSignInfo(map);
                }else if (cbWechatPay.isChecked()) {
                    //微信支付 需要签名
                    Map<String, Object> map = new HashMap<>();
                    map.put("PaymentCode", "weixin ");
                    map.put("OrderId", confirmOrderRspModel.getOrderId());
                    map.put("UseBalance", 0);
                    map.put("PayType", "2");
                    mPresenter.getSignInfo(map);
                } else if (cbAlipay.isChecked()) {
                    //支付宝支付 需要签名
                    Map<String, Object> map = new HashMap<>();
                    map.put("PaymentCode", "alipay ");
                    map.put("OrderId", confirmOrderRspModel.getOrderId());
                    map.put("UseBalance", 0);
                    map.put("PayType", "2");
                    mPresenter.getSignInfo(map);
                } else if (cbBankPay.isChecked()) {
                    //线下支付
                    mPresenter.underlinePay(confirmOrderRspModel.getOrderId());
                }
                break;
            // In this and the checkbox cases below, checking an option clears every other option,
            // so at most one method stays selected. Unchecking an option leaves the others as they
            // are.
            case R.id.cb_wechat_pay:
                //微信支付
                if (cbWechatPay.isChecked()) {
                    cbAlipay.setChecked(false);
                    cbBankPay.setChecked(false);
                    cbBalance.setChecked(false);
                    cbYlPay.setChecked(false);
                }
                break;
            case R.id.cb_alipay:
                //支付宝支付
                if (cbAlipay.isChecked()) {
                    cbBalance.setChecked(false);
                    cbWechatPay.setChecked(false);
                    cbBankPay.setChecked(false);
                    cbYlPay.setChecked(false);
                }
                break;
            case R.id.cb_bank_pay:
                //线下支付
                if (cbBankPay.isChecked()) {
                    cbBalance.setChecked(false);
                    cbAlipay.setChecked(false);
                    cbWechatPay.setChecked(false);
                    cbYlPay.setChecked(false);
                }
                break;
            // The balance option stays checked only if availableCash covers payFee; otherwise it
            // is unchecked again and a toast is shown.
            case R.id.cb_balance:
                //余额支付
                if (cbBalance.isChecked()) {
                    //是否足够
                    if (isBalanceEnough) {
                        //足够时取消其他支付方式
                        cbAlipay.setChecked(false);
                        cbWechatPay.setChecked(false);
                        cbBankPay.setChecked(false);
                        cbYlPay.setChecked(false);
                    } else {
                        //不足的时候 提示使用其他方式
                        cbBalance.setChecked(false);
                        Application.showToast("余额不足，请使用其他支付方式");
                    }
                }
                break;
            case R.id.cb_yl_pay:
                //银联支付
                if(cbYlPay.isChecked()){
                    cbBalance.setChecked(false);
                    cbAlipay.setChecked(false);
                    cbWechatPay.setChecked(false);
                    cbBankPay.setChecked(false);
                }
                break;
        }
    }

    @Override
    protected PayMethodContract.Presenter initPresenter() {
        return new PayMethodPresenter(this);
    }

    @Override
    public void paySuccess() {
        // Replaces this screen with the success screen, not marked as a bond payment.
        finish();
        PaySuccessActivity.show(this, false);
    }

    @Override
    public void PayFailed() {
        finish();
        PayFailedActivity.show(this);
    }


    @Override
    public void getSignInfoSuccess(String signInfo) {

        if (cbWechatPay.isChecked()) {
            //微信支付
            final WeiXinPayModel weiXinPayModel=GsonUtil.parseJson(signInfo,WeiXinPayModel.class);
            // The PayReq is filled from the server-provided fields and sent to the WeChat app on a
            // new thread. No result comes back to this screen, which clears
            // FactoryApplication.isPayBond and finishes straight away.
            final IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, null); //初始化微信api
            iwxapi.registerApp("YOUR_WECHAT_APP_ID"); //注册appid

                Runnable payRunnable = new Runnable() {  //这里注意要放在子线程
                    @Override
                    public void run() {
                        PayReq request = new PayReq(); //调起微信APP的对象
                        //设置后台返回的支付参数
                        request.appId = weiXinPayModel.getAppid();
                        request.partnerId = weiXinPayModel.getPartnerid();
                        request.prepayId = weiXinPayModel.getPrepayid();
                        request.packageValue = weiXinPayModel.getPackageX();
                        request.nonceStr = weiXinPayModel.getNoncestr();
                        request.timeStamp =weiXinPayModel.getTimestamp();
                        request.sign = weiXinPayModel.getSign();
                        iwxapi.sendReq(request);//发送调起微信的请求
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            FactoryApplication.isPayBond=false;
            finish();

        } else if (cbAlipay.isChecked()) {
            //支付宝支付

            Factory.runOnAsync(new Runnable() {
                @Override
                public void run() {
                    // payV2 blocks until the Alipay flow ends, so it runs through
                    // Factory.runOnAsync, and its result map is handed back to the UI thread.
                    PayTask alipay = new PayTask(PayMethodActivity.this);
                    Map<String, String> result = alipay.payV2(signInfo,true);
                    Run.onUiAsync(new Action() {
                        @Override
                        public void call() {
                            PayResult payResult = new PayResult(result);
                            // Only the status string "9000" opens the success screen; any other
                            // status opens the failure screen.
                            if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                                PaySuccessActivity.show(PayMethodActivity.this, false);
                                finish();
                            } else {
                                PayFailedActivity.show(PayMethodActivity.this);
                                finish();
                            }
                        }
                    });
                }
            });

        }else if(cbYlPay.isChecked()){
            //银联支付
            unionPaySuccess(signInfo);
        }
    }

    /**
     * Passes isUnderLinePay true so the success screen shows the offline-application text.
     */
    @Override
    public void underlinePaySuccess() {
        PaySuccessActivity.show(this, false, true);
        finish();
    }

    @Override
    public void underlinePayError() {
        PayFailedActivity.show(this);
        finish();
    }


    @Override
    public void checkPasswordSuccess() {
        // Runs only after the presenter has verified the password entered in the balance popup.
        mPresenter.balancePay(confirmOrderRspModel.getOrderId());
    }

    /**
     * Mode string passed unchanged to UPPayAssistEx.startPay.
     */
    String MODE_TYPE="0";
    /**
     * PLUGIN_NOT_INSTALLED and PLUGIN_NEED_UPGRADE are the startPay results that bring up the
     * install prompt.
     */
    int PLUGIN_VALID=0;
    int PLUGIN_NOT_INSTALLED=-1;
    int PLUGIN_NEED_UPGRADE=2;
    /**
     * Also called by getSignInfoSuccess with the signed UnionPay data.
     */
    @Override
    public void unionPaySuccess(String data) {
        // Any other return value leaves the UnionPay flow to report back through onActivityResult.
        int ret=UPPayAssistEx.startPay(this,null,null,data,MODE_TYPE);
        //控件未安装或需要升级时提示安装
        if (ret == PLUGIN_NEED_UPGRADE || ret == PLUGIN_NOT_INSTALLED) {
            Log.e("ylPay"," plugin not found or need upgrade!!!");
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("完成购买需要安装银联支付控件，是否安装？");
            // The button that installs the UnionPay plugin is registered as the negative button;
            // the positive button only closes the dialog.
            builder.setNegativeButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 安装银联支付控件
                            UPPayAssistEx.installUPPayPlugin(DeviceConfig.context);
                            dialog.dismiss();
                        }
                    }); builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.create().show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request code 10 with RESULT_OK is handled. The pay_result "success" opens the
        // success screen, "fail" opens the failure screen, and "cancel" shows an error; each of
        // these closes this screen. Any other value leaves it open, and super is always called.
        if( requestCode == 10 && resultCode == RESULT_OK) {
            if (intent == null) {
                return;
            }
            String str = intent.getExtras().getString("pay_result");
            if (str.equals("success")) {
                PaySuccessActivity.show(this,false);
                finish();
            } else if (str.equals("fail")) {
                PayFailedActivity.show(this);
                finish();
            } else if (str.equals("cancel")) {
                String msg = "取消支付";
                showError(msg);
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }
}
