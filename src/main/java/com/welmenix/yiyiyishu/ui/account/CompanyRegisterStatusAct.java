/*
 * Shows one of three registration status panels, picked by an int extra, and sends the back button
 * to the company login screen. Callers start it through show(), which stores the status under the
 * "typeStatus" key. initData() binds the views, reads that key back and makes exactly one panel
 * visible. The rewrite link only closes this screen.
 */
package com.welmenix.yiyiyishu.ui.account;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmenix.factory.base.BaseContract;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.PresenterActivity;

/**
 * @desc: 注册状态页
 */
public class CompanyRegisterStatusAct extends PresenterActivity {

    @BindView(R.id.linear_submitted_successfully)
    LinearLayout linearSubmittedSuccessfully;
    @BindView(R.id.linear_under_review)
    LinearLayout linearUnderReview;
    @BindView(R.id.linear_lose)
    LinearLayout linearLose;
    @BindView(R.id.tv_Rewrite)
    TextView tvRewrite;
    int typeStatus;
    /**
     * The extra key here must match the one read in initData(), or the status falls back to 0.
     */
    public static void show(Context context, int status) {
        context.startActivity(new Intent(context, CompanyRegisterStatusAct.class).putExtra("typeStatus", status));
    }

    @Override
    protected void initData() {
        initToolbar("");
        // Binding must come before the fields are used below; before it they are null.
        ButterKnife.bind(this);
        // A missing extra yields 0, so the submitted-successfully panel shows.
        typeStatus = getIntent().getIntExtra("typeStatus", 0);
        if (typeStatus == 0) {
            linearSubmittedSuccessfully.setVisibility(View.VISIBLE);
        } else if (typeStatus == 1) {
            linearUnderReview.setVisibility(View.VISIBLE);
        } else {
            linearLose.setVisibility(View.VISIBLE);
        }
        tvRewrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only closes the screen, returning to whatever is beneath it, and does not
                // open login as the back button does.
                finish();
            }
        });


    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_company_register_status;
    }

    /**
     * @return 通过子类复写决定是否需要使用P层
     * 可以为null
     */
    @Override
    protected BaseContract.Presenter initPresenter() {
        // This screen has no presenter.
        return null;
    }

    /**
     * 点返回时
     */
    @Override
    public void onBackPressed() {
            // The back button replaces the default pop with opening login and then finishing this
            // screen.
            startActivity(new Intent(this, CompanyLoginAct.class));
            finish();
    }
}
