/*
 * Binds the money-transfer fragment's views from an inflated layout into its fields, and clears
 * them again on unbind. The constructor looks up each required id and fails if a view is missing
 * or has another type. The edit-text list is built in a fixed order that gives the fragment its
 * name, account, amount and remark indices.
 */
package com.beltabex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd.processbutton.iml.ActionProcessButton;
import com.beltabex.R;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.wang.avi.AVLoadingIndicatorView;

public class DMRMoneyTransferFragment_ViewBinding<T extends DMRMoneyTransferFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DMRMoneyTransferFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is absent or the view
    // has the wrong type.
    target.srnoben = Utils.findRequiredViewAsType(source, R.id.srnoben, "field 'srnoben'", TextView.class);
    target.layoutrelative = Utils.findRequiredViewAsType(source, R.id.layoutrelative, "field 'layoutrelative'", RelativeLayout.class);
    target.paymodetype = Utils.findRequiredViewAsType(source, R.id.paymodetype, "field 'paymodetype'", MaterialSpinner.class);
    target.btnpay = Utils.findRequiredViewAsType(source, R.id.btnpay, "field 'btnpay'", ActionProcessButton.class);
    target.payauth_loader = Utils.findRequiredViewAsType(source, R.id.payauth_loader, "field 'payauth_loader'", AVLoadingIndicatorView.class);
    // List order here sets the indices the fragment reads: 0 name, 1 account number, 2 amount, 3
    // remark.
    target.materialEditTexts = Utils.listOf(
        Utils.<MaterialEditText>findRequiredViewAsType(source, R.id.ben_name, "field 'materialEditTexts'", MaterialEditText.class),
        Utils.<MaterialEditText>findRequiredViewAsType(source, R.id.ben_accno, "field 'materialEditTexts'", MaterialEditText.class),
        Utils.<MaterialEditText>findRequiredViewAsType(source, R.id.amount, "field 'materialEditTexts'", MaterialEditText.class),
        Utils.<MaterialEditText>findRequiredViewAsType(source, R.id.remark, "field 'materialEditTexts'", MaterialEditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so bindings are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.srnoben = null;
    target.layoutrelative = null;
    target.paymodetype = null;
    target.btnpay = null;
    target.payauth_loader = null;
    target.materialEditTexts = null;

    // Dropping the target reference lets the fragment be collected even if this binding object is
    // kept.
    this.target = null;
  }
}
