/*
 * Runs a change-password screen with fields for the old password, the new one and a repeat of it.
 * initData wires the confirm button, and each tap checks the input on the main thread. Only input
 * that passes every check goes to the presenter's modifyPassword. The presenter reports success
 * through modifyPasswordSuccess, which shows a toast and closes the screen.
 */
package com.welmenix.yiyiyishu.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.welmenix.factory.presenter.mine.ModifyPasswordContract;
import com.welmenix.factory.presenter.mine.ModifyPasswordPresenter;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Application;
import com.welmenix.yiyiyishu.base.PresenterActivity;
import com.welmenix.yiyiyishu.common.ObserverImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ModifyPasswordActivity extends PresenterActivity<ModifyPasswordContract.Presenter> implements ModifyPasswordContract.View{
    @BindView(R.id.edt_old_password)
    EditText mOldPassword;
    @BindView(R.id.edt_new_password)
    EditText mNewPassword;
    @BindView(R.id.edt_re_password)
    EditText mReNewPassword;
    @BindView(R.id.btn_confirm)
    Button confirm;

    /**
     * Starts this screen with a plain Intent that carries no extras.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, ModifyPasswordActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initToolbar("重置密码");
    }

    @Override
    protected void initData() {
        super.initData();
        btnClick();
    }

    /**
     * The checks run in order and the first one that fails shows its toast, so each tap produces
     * at most one message.
     */
    private void btnClick() {
        click(confirm).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverImpl() {
                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        // Trimming means outer spaces are not counted, so "  abcdefg " has 7
                        // characters and fails the length check.
                        String oldPassword = mOldPassword.getText().toString().trim();
                        String newPassword = mNewPassword.getText().toString().trim();
                        String reNewPassword = mReNewPassword.getText().toString().trim();
                        if (TextUtils.isEmpty(oldPassword)) {
                            Application.showToast("请输入原密码");
                        } else if (TextUtils.isEmpty(newPassword) || newPassword.length() < 8) {
                            Application.showToast("密码至少8位");
                        } else if (!newPassword.equals(reNewPassword)) {
                            Application.showToast("密码两次输入不一致");
                        } else {
                            mPresenter.modifyPassword(oldPassword, newPassword);
                        }
                    }
                });
    }

    @Override
    public void modifyPasswordSuccess() {
        Application.showToast("密码修改成功");
        finish();
    }

    @Override
    protected ModifyPasswordContract.Presenter initPresenter() {
        // The presenter gets this view so it can call modifyPasswordSuccess back.
        return new ModifyPasswordPresenter(this);
    }
}
