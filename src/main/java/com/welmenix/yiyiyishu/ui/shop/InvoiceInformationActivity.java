/*
 * Lets the user choose and fill in invoice details for an order, then hands them back to the
 * calling screen as a result. A caller starts it with show and passes any existing InvoiceBean.
 * initArgs reads the extras, initWidget locks every input when the screen is only for viewing, and
 * initData copies the bean into the form. onViewClick keeps the normal/added-tax and
 * personal/company checkbox pairs exclusive and swaps the matching panels. On save it validates
 * the visible fields, builds a new bean and returns it before calling finish.
 */
package com.welmenix.yiyiyishu.ui.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmenix.factory.model.ConfirmOrderModel;
import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.base.Activity;
import com.welmenix.yiyiyishu.base.Application;
import com.welmenix.yiyiyishu.util.widget.CustomButton;
import com.welmenix.yiyiyishu.util.widget.CustomCheckbox;
import com.welmenix.yiyiyishu.util.widget.CustomEditText;

public class InvoiceInformationActivity extends Activity {
    @BindView(R.id.cb_normal_invoice)
    CustomCheckbox cbNormalInvoice;
    @BindView(R.id.cb_add_invoice)
    CustomCheckbox cbAddInvoice;
    @BindView(R.id.cb_personal)
    CustomCheckbox cbPersonal;
    @BindView(R.id.cb_company)
    CustomCheckbox cbCompany;
    @BindView(R.id.edt_invoice_title)
    CustomEditText edtInvoiceTitle;
    @BindView(R.id.edt_taxpayer_identification)
    CustomEditText edtTaxpayerIdentification;
    @BindView(R.id.linear_taxpayer_identification)
    LinearLayout linearTaxpayerIdentification;
    @BindView(R.id.linear_normal_invoice)
    LinearLayout linearNormalInvoice;
    @BindView(R.id.edt_add_invoice_title)
    CustomEditText edtAddInvoiceTitle;
    @BindView(R.id.edt_add_taxpayer_identification)
    CustomEditText edtAddTaxpayerIdentification;
    @BindView(R.id.edt_open_bank)
    CustomEditText edtOpenBank;
    @BindView(R.id.edt_account)
    CustomEditText edtAccount;
    @BindView(R.id.edt_phone)
    CustomEditText edtPhone;
    @BindView(R.id.linear_add_invoice)
    LinearLayout linearAddInvoice;
    @BindView(R.id.btn_save)
    CustomButton btnSave;

    //类型 1个人 2公司 3增值发票
    private ConfirmOrderModel.InvoiceBean invoiceBean;
    /**
     * When true the screen is read-only. It comes from KEY_IS_CHECK and stays false when that
     * extra is absent.
     */
    private boolean isCheck = false;

    /**
     * The same key carries the incoming bean and the bean returned in the result intent.
     */
    public static final String KEY_INVOICE_BEAN = "KEY_INVOICE_BEAN";
    public static final String KEY_IS_CHECK = "KEY_IS_CHECK";

    /**
     * Starts the editable form for a result with request code 2. On save, the caller receives
     * RESULT_CODE_INVOICE and the new bean under KEY_INVOICE_BEAN.
     */
    public static void show(Activity context, ConfirmOrderModel.InvoiceBean invoiceBean) {
        Intent intent = new Intent(context, InvoiceInformationActivity.class);
        intent.putExtra(KEY_INVOICE_BEAN, invoiceBean);
        context.startActivityForResult(intent, 2);
    }

    /**
     * Works like the other show, but an isCheck of true opens the form read-only with the save
     * button hidden, so the form cannot send back a new bean.
     */
    public static void show(Activity context, ConfirmOrderModel.InvoiceBean invoiceBean, boolean isCheck) {
        Intent intent = new Intent(context, InvoiceInformationActivity.class);
        intent.putExtra(KEY_INVOICE_BEAN, invoiceBean);
        intent.putExtra(KEY_IS_CHECK, isCheck);
        context.startActivityForResult(intent, 2);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_invoice_activity;
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // getSerializable returns null when no bean was passed, and initData then leaves the form
        // at its layout defaults.
        invoiceBean = (ConfirmOrderModel.InvoiceBean) bundle.getSerializable(KEY_INVOICE_BEAN);
        // getBoolean returns false when the first show overload was used, because that overload
        // never puts this extra.
        isCheck = bundle.getBoolean(KEY_IS_CHECK);
        return super.initArgs(bundle);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initToolbar("发票");
        // Moves the cursor to the end of whatever text the title field holds at this point.
        edtInvoiceTitle.setSelection(edtInvoiceTitle.getText().length());
        // Disables every checkbox and input and hides save, so a viewed invoice cannot be changed
        // or returned.
        if (isCheck) {
            btnSave.setVisibility(View.GONE);
            cbAddInvoice.setEnabled(false);
            cbPersonal.setEnabled(false);
            cbNormalInvoice.setEnabled(false);
            cbCompany.setEnabled(false);
            edtTaxpayerIdentification.setEnabled(false);
            edtPhone.setEnabled(false);
            edtOpenBank.setEnabled(false);
            edtAddTaxpayerIdentification.setEnabled(false);
            edtAddInvoiceTitle.setEnabled(false);
            edtAccount.setEnabled(false);
            edtInvoiceTitle.setEnabled(false);
        }
    }


    @Override
    protected void initData() {
        super.initData();
        if (invoiceBean != null) {
            // The category picks which panel to restore. Values other than 1, 2 or 3 leave the
            // form untouched.
            switch (invoiceBean.getCategory()) {
                case 1:
                    // Runs the personal branch of onViewClick with cbPersonal's current checked
                    // state, which sets the company box and the taxpayer row to match it.
                    onViewClick(cbPersonal);
                    edtInvoiceTitle.setText(invoiceBean.getTitle());
                    break;
                case 2:
                    // The box is checked first so that onViewClick takes its checked branch:
                    // company on, personal off, taxpayer row shown.
                    cbCompany.setChecked(true);
                    onViewClick(cbCompany);
                    edtInvoiceTitle.setText(invoiceBean.getTitle());
                    edtTaxpayerIdentification.setText(invoiceBean.getDutyParagraph());
                    break;
                case 3:
                    // Added-tax is restored directly rather than through onViewClick, so both
                    // boxes and both panels are set here by hand.
                    cbAddInvoice.setChecked(true);
                    cbNormalInvoice.setChecked(false);
                    linearNormalInvoice.setVisibility(View.GONE);
                    linearAddInvoice.setVisibility(View.VISIBLE);
                    edtAddInvoiceTitle.setText(invoiceBean.getTitle());
                    edtAddTaxpayerIdentification.setText(invoiceBean.getDutyParagraph());
                    edtAccount.setText(invoiceBean.getAccount());
                    edtOpenBank.setText(invoiceBean.getOpeningBank());
                    edtPhone.setText(invoiceBean.getContactPhone());
                    break;

            }
        }
    }

    /**
     * One handler serves both checkbox pairs and the save button. initData also calls it to replay
     * a saved selection.
     */
    @OnClick({R.id.cb_normal_invoice, R.id.cb_add_invoice, R.id.cb_personal, R.id.cb_company, R.id.btn_save})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.cb_normal_invoice:
                // Reads the state the box has when the click arrives. Unchecking one box of a pair
                // checks the other, so one box of each pair ends up checked and one panel is
                // visible.
                if (cbNormalInvoice.isChecked()) {
                    cbAddInvoice.setChecked(false);
                    linearNormalInvoice.setVisibility(View.VISIBLE);
                    linearAddInvoice.setVisibility(View.GONE);

                } else {
                    cbAddInvoice.setChecked(true);
                    linearNormalInvoice.setVisibility(View.GONE);
                    linearAddInvoice.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.cb_add_invoice:
                if (cbAddInvoice.isChecked()) {
                    cbNormalInvoice.setChecked(false);
                    linearNormalInvoice.setVisibility(View.GONE);
                    linearAddInvoice.setVisibility(View.VISIBLE);
                } else {
                    cbNormalInvoice.setChecked(true);
                    linearNormalInvoice.setVisibility(View.VISIBLE);
                    linearAddInvoice.setVisibility(View.GONE);
                }
                break;

            case R.id.cb_personal:
                // A personal invoice needs no taxpayer number, so its row is hidden; a company
                // invoice shows it.
                if (cbPersonal.isChecked()) {
                    cbCompany.setChecked(false);
                    linearTaxpayerIdentification.setVisibility(View.GONE);
                } else {
                    cbCompany.setChecked(true);
                    linearTaxpayerIdentification.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.cb_company:
                if (cbCompany.isChecked()) {
                    cbPersonal.setChecked(false);
                    linearTaxpayerIdentification.setVisibility(View.VISIBLE);
                } else {
                    cbPersonal.setChecked(true);
                    linearTaxpayerIdentification.setVisibility(View.GONE);
                }
                break;

            case R.id.btn_save:
                // A fresh bean shadows the field here, so the bean passed in is not modified and
                // fields of the unselected type stay unset.
                ConfirmOrderModel.InvoiceBean invoiceBean = new ConfirmOrderModel.InvoiceBean();
                // Every field is read and trimmed up front, so input made only of spaces counts as
                // empty in the checks below.
                String title = edtInvoiceTitle.getText().toString().trim();
                String INumber = edtTaxpayerIdentification.getText().toString().trim();
                String addTitle = edtAddInvoiceTitle.getText().toString().trim();
                String addINumber = edtAddTaxpayerIdentification.getText().toString().trim();
                String bank = edtOpenBank.getText().toString().trim();
                String account = edtAccount.getText().toString().trim();
                String phone = edtPhone.getText().toString().trim();
                // The branches are tested in order: normal invoice with company, then normal with
                // personal, then added-tax. If none matches, the bean is returned with nothing
                // set.
                if (cbNormalInvoice.isChecked() && cbCompany.isChecked()) {     //普通发票单位
                    // The category is set before validation, but any failed check returns early,
                    // so no result is sent.
                    invoiceBean.setCategory(2);
                    if (TextUtils.isEmpty(title) || TextUtils.isEmpty(INumber)) {
                        Application.showToast("参数有误");
                        return;
                    } else {
                        invoiceBean.setTitle(title);
                        // Only the length is checked: a 14-character number is rejected, while 15
                        // or more is accepted.
                        if (INumber.length() < 15) {
                            Application.showToast("请输入正确的纳税人识别号");
                            return;
                        } else {
                            invoiceBean.setDutyParagraph(INumber);
                        }
                    }

                } else if (cbNormalInvoice.isChecked() && cbPersonal.isChecked()) { //普通发票个人
                    if (TextUtils.isEmpty(title)) {
                        Application.showToast("参数有误");
                        return;
                    } else {
                        invoiceBean.setCategory(1);
                        invoiceBean.setTitle(title);
                    }
                } else if (cbAddInvoice.isChecked()) { //增值发票
                    // Every added-tax field is required. The checks then test the taxpayer number
                    // before the account, so only the first failure is shown.
                    if (TextUtils.isEmpty(addTitle) || TextUtils.isEmpty(addINumber) || TextUtils.isEmpty(bank)
                            || TextUtils.isEmpty(account) || TextUtils.isEmpty(phone)) {
                        Application.showToast("请完善参数");
                        return;
                    } else {
                        if (addINumber.length() < 15) {
                            Application.showToast("请输入正确的纳税人识别号");
                            return;
                        } else if (account.length() < 16) {
                            Application.showToast("请输入正确的账户");
                            return;
                        } else {
                            invoiceBean.setCategory(3);
                            invoiceBean.setTitle(addTitle);
                            invoiceBean.setDutyParagraph(addINumber);
                            invoiceBean.setOpeningBank(bank);
                            invoiceBean.setAccount(account);
                            invoiceBean.setContactPhone(phone);
                        }
                    }
                }
                // Reached after a branch passes or when no branch matched. The new bean goes back
                // under KEY_INVOICE_BEAN with ConfirmOrderActivity's invoice result code.
                Intent intent = new Intent();
                intent.putExtra(KEY_INVOICE_BEAN, invoiceBean);
                setResult(ConfirmOrderActivity.RESULT_CODE_INVOICE, intent);
                finish();
                break;

        }
    }

}
