/*
 * Lets the user withdraw part of the available balance to an account typed in by hand. initData
 * reads the available cash once from the cached user info and shows it, and the withdraw-all link
 * copies that figure into the amount field. On confirm, the four inputs are trimmed, checked for
 * emptiness and the amount parsed; only then does the presenter get the request. withdrawSuccess
 * is the view callback that shows a toast and closes the screen, and the last link opens the
 * payment-password screen.
 */
package com.welmenix.yiyiyishu.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmenix.factory.net.UserInfoManager;
import com.welmenix.factory.presenter.mine.WithdrawActContract;
import com.welmenix.factory.presenter.mine.WithdrawActPresenter;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Application;
import com.welmenix.yiyiyishu.base.PresenterActivity;
import com.welmenix.yiyiyishu.util.widget.CustomButton;
import com.welmenix.yiyiyishu.util.widget.CustomEditText;
import com.welmenix.yiyiyishu.util.widget.CustomTextView;

public class WithdrawActivity extends PresenterActivity<WithdrawActContract.Presenter> implements WithdrawActContract.View {
    @BindView(R.id.edt_withdraw_amount)
    CustomEditText edtWithdrawAmount;
    @BindView(R.id.tv_available_balance)
    CustomTextView tvAvailableBalance;
    @BindView(R.id.tv_withdraw_all)
    CustomTextView tvWithdrawAll;
    @BindView(R.id.edt_name)
    CustomEditText edtName;
    @BindView(R.id.edt_alipay_account)
    CustomEditText edtAlipayAccount;
    @BindView(R.id.edt_pay_password)
    CustomEditText edtPayPassword;
    @BindView(R.id.btn_confirm)
    CustomButton btnConfirm;
    @BindView(R.id.tv_set_payment_password)
    CustomTextView tvSetPaymentPassword;

    /**
     * Snapshot of the balance taken in initData. It is not re-read while the screen stays open, so
     * the label and the withdraw-all link both use the value from opening time.
     */
    private double availableCash;

    public static void show(Context context) {
        context.startActivity(new Intent(context, WithdrawActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initToolbar("提现");
    }

    @Override
    protected void initData() {
        super.initData();
        availableCash = UserInfoManager.getInstance().getUserInfo().getAvailableCash();
        tvAvailableBalance.setText(String.format(Application.getStringText(R.string.available_withdraw_balance), availableCash));
    }

    @OnClick({R.id.tv_withdraw_all, R.id.btn_confirm, R.id.tv_set_payment_password})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_withdraw_all:
                if (availableCash > 0) {
                    // String.valueOf keeps the double form, so a balance of 100 fills in "100.0"
                    // and 12.5 fills in "12.5". A zero or negative balance shows a toast instead.
                    edtWithdrawAmount.setText(String.valueOf(availableCash));
                } else {
                    Application.showToast("没有可提取的余额");
                }
                break;
            case R.id.btn_confirm:
                String name = edtName.getText().toString().trim();
                String alipayAccount = edtAlipayAccount.getText().toString().trim();
                String payPassword = edtPayPassword.getText().toString().trim();
                String amountContent = edtWithdrawAmount.getText().toString().trim();

                // Trimming first means a field holding only spaces counts as empty. Any empty
                // field ends the click with one toast, which does not say which field it was.
                if (TextUtils.isEmpty(name)
                        || TextUtils.isEmpty(alipayAccount)
                        || TextUtils.isEmpty(payPassword)
                        || TextUtils.isEmpty(amountContent)) {
                    Application.showToast("参数有误");
                    break;
                }

                Double amount;

                try {
                    // Input such as "12.5" parses to 12.5, while "abc" throws
                    // NumberFormatException and ends the click with the amount toast.
                    amount = Double.parseDouble(amountContent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Application.showToast("金额有误");
                    break;
                }

                // The arguments go in the order account, name, amount, password, which differs
                // from the order the fields were read above.
                mPresenter.withdraw(alipayAccount, name, amount, payPassword);
                break;
            case R.id.tv_set_payment_password:
                SetPaymentPasswordActivity.show(this);
                break;
        }
    }

    @Override
    public void withdrawSuccess() {
        Application.showToast("提现成功");
        // Because the screen closes after success, a later visit reads the balance again in
        // initData.
        finish();
    }

    @Override
    protected WithdrawActContract.Presenter initPresenter() {
        return new WithdrawActPresenter(this);
    }
}
