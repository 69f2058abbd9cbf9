/*
 * Binds the view fields of DMRBenificiaryRegister for ButterKnife. The constructor finds each view
 * by ID and casts it, and unbind clears those fields again.
 */
package com.beltabex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd.processbutton.iml.ActionProcessButton;
import com.beltabex.R;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.wang.avi.AVLoadingIndicatorView;

public class DMRBenificiaryRegister_ViewBinding<T extends DMRBenificiaryRegister> implements Unbinder {
  protected T target;

  @UiThread
  public DMRBenificiaryRegister_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of another type, so binding fails at
    // once rather than leaving a null field.
    target.impsregisterloader = Utils.findRequiredViewAsType(source, R.id.impsregisterloader, "field 'impsregisterloader'", AVLoadingIndicatorView.class);
    // List order follows these calls, which is the index order the fragment relies on: bank name,
    // account, name, IFSC.
    target.editTexts = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.ben_bankname, "field 'editTexts'", MaterialEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.acc_no, "field 'editTexts'", MaterialEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.ben_name, "field 'editTexts'", MaterialEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.ben_ifsc, "field 'editTexts'", MaterialEditText.class));
    target.buttonList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.btnverify, "field 'buttonList'", ActionProcessButton.class), 
        Utils.findRequiredViewAsType(source, R.id.btnregister, "field 'buttonList'", ActionProcessButton.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.impsregisterloader = null;
    target.editTexts = null;
    target.buttonList = null;

    this.target = null;
  }
}
