/*
 * Binds the invoice screen's views from a view hierarchy into fields of InvoiceInformationActivity
 * and sends clicks on four checkboxes and the save button to the activity's single onViewClick
 * handler. The constructor looks up each required view by id and casts it to the declared widget
 * type. Where a handler is needed, it also installs a debouncing click listener and keeps a
 * reference to that view. unbind may run only once after construction: it nulls the activity's
 * view fields, detaches the listeners and drops the stored view references.
 */
package com.welmenix.yiyiyishu.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmenix.yiyiyishu.R;
import com.welmenix.yiyiyishu.util.widget.CustomButton;
import com.welmenix.yiyiyishu.util.widget.CustomCheckbox;
import com.welmenix.yiyiyishu.util.widget.CustomEditText;

public class InvoiceInformationActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; it becomes null in unbind, which marks the binding as
   * cleared.
   */
  private InvoiceInformationActivity target;

  /**
   * Keeps the normal-invoice checkbox so unbind can detach its listener; the next four fields do
   * the same for the other clickable views.
   */
  private View view2131296394;

  private View view2131296383;

  private View view2131296395;

  private View view2131296388;

  private View view2131296371;

  @UiThread
  public InvoiceInformationActivity_ViewBinding(InvoiceInformationActivity target) {
    // Uses the window's decor view as the search root, so each id may sit anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceInformationActivity_ViewBinding(final InvoiceInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the hierarchy, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.cb_normal_invoice, "field 'cbNormalInvoice' and method 'onViewClick'");
    target.cbNormalInvoice = Utils.castView(view, R.id.cb_normal_invoice, "field 'cbNormalInvoice'", CustomCheckbox.class);
    view2131296394 = view;
    // The ButterKnife debouncing listener ignores further clicks until the current one has been
    // handled, so a rapid double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share this handler, so onViewClick must tell them apart by the
        // view it receives.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_add_invoice, "field 'cbAddInvoice' and method 'onViewClick'");
    target.cbAddInvoice = Utils.castView(view, R.id.cb_add_invoice, "field 'cbAddInvoice'", CustomCheckbox.class);
    view2131296383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_personal, "field 'cbPersonal' and method 'onViewClick'");
    target.cbPersonal = Utils.castView(view, R.id.cb_personal, "field 'cbPersonal'", CustomCheckbox.class);
    view2131296395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_company, "field 'cbCompany' and method 'onViewClick'");
    target.cbCompany = Utils.castView(view, R.id.cb_company, "field 'cbCompany'", CustomCheckbox.class);
    view2131296388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Views without handlers are found and cast in one step, so a widget of the wrong type in the
    // layout fails here during binding rather than on first use.
    target.edtInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.edt_invoice_title, "field 'edtInvoiceTitle'", CustomEditText.class);
    target.edtTaxpayerIdentification = Utils.findRequiredViewAsType(source, R.id.edt_taxpayer_identification, "field 'edtTaxpayerIdentification'", CustomEditText.class);
    target.linearTaxpayerIdentification = Utils.findRequiredViewAsType(source, R.id.linear_taxpayer_identification, "field 'linearTaxpayerIdentification'", LinearLayout.class);
    target.linearNormalInvoice = Utils.findRequiredViewAsType(source, R.id.linear_normal_invoice, "field 'linearNormalInvoice'", LinearLayout.class);
    target.edtAddInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.edt_add_invoice_title, "field 'edtAddInvoiceTitle'", CustomEditText.class);
    target.edtAddTaxpayerIdentification = Utils.findRequiredViewAsType(source, R.id.edt_add_taxpayer_identification, "field 'edtAddTaxpayerIdentification'", CustomEditText.class);
    target.edtOpenBank = Utils.findRequiredViewAsType(source, R.id.edt_open_bank, "field 'edtOpenBank'", CustomEditText.class);
    target.edtAccount = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'edtAccount'", CustomEditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", CustomEditText.class);
    target.linearAddInvoice = Utils.findRequiredViewAsType(source, R.id.linear_add_invoice, "field 'linearAddInvoice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", CustomButton.class);
    view2131296371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceInformationActivity target = this.target;
    // A second unbind call throws instead of silently passing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binding's reference first means the fields below are reached only through the
    // local copy.
    this.target = null;

    target.cbNormalInvoice = null;
    target.cbAddInvoice = null;
    target.cbPersonal = null;
    target.cbCompany = null;
    target.edtInvoiceTitle = null;
    target.edtTaxpayerIdentification = null;
    target.linearTaxpayerIdentification = null;
    target.linearNormalInvoice = null;
    target.edtAddInvoiceTitle = null;
    target.edtAddTaxpayerIdentification = null;
    target.edtOpenBank = null;
    target.edtAccount = null;
    target.edtPhone = null;
    target.linearAddInvoice = null;
    target.btnSave = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable after unbinding.
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
  }
}
