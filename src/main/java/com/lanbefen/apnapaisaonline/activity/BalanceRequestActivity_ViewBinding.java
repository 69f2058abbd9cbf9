/*
 * Connects the activity's annotated view fields to the views in its window and disconnects them
 * again. The one-argument constructor uses the window's decor view as the root, so the content
 * view must already be set. The two-argument constructor looks up each ID and casts it, and it
 * fails if a view is missing or has the wrong type. unbind() sets every field to null and can
 * succeed only once.
 */
package com.lanbefen.apnapaisaonline.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.lanbefen.apnapaisaonline.R;

public class BalanceRequestActivity_ViewBinding implements Unbinder {
  private BalanceRequestActivity target;

  @UiThread
  public BalanceRequestActivity_ViewBinding(BalanceRequestActivity target) {
    // The decor view spans the whole window, so IDs anywhere in the content view are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceRequestActivity_ViewBinding(BalanceRequestActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textmsg, "field 'textView'", TextView.class);
    target.btnreqbal = Utils.findRequiredViewAsType(source, R.id.btnreqbal, "field 'btnreqbal'", Button.class);
    target.report_progress = Utils.findRequiredViewAsType(source, R.id.report_progress, "field 'report_progress'", ProgressBar.class);
    target.scrollreq = Utils.findRequiredViewAsType(source, R.id.scrollreq, "field 'scrollreq'", ScrollView.class);
    // List order defines the indices the activity uses: 0 bank name, 1 branch, 2 account name, 3
    // account number, 4 IFSC, 5 transaction id, 6 amount, 7 remarks, 8 payment date.
    target.textInputEditTexts = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.editbankname, "field 'textInputEditTexts'", TextInputEditText.class),
        Utils.findRequiredViewAsType(source, R.id.editbranchname, "field 'textInputEditTexts'", TextInputEditText.class),
        Utils.findRequiredViewAsType(source, R.id.editaccname, "field 'textInputEditTexts'", TextInputEditText.class),
        Utils.findRequiredViewAsType(source, R.id.editaccno, "field 'textInputEditTexts'", TextInputEditText.class),
        Utils.findRequiredViewAsType(source, R.id.editifsc, "field 'textInputEditTexts'", TextInputEditText.class),
        Utils.findRequiredViewAsType(source, R.id.edittransacid, "field 'textInputEditTexts'", TextInputEditText.class),
        Utils.findRequiredViewAsType(source, R.id.editamount, "field 'textInputEditTexts'", TextInputEditText.class),
        Utils.findRequiredViewAsType(source, R.id.editremarks, "field 'textInputEditTexts'", TextInputEditText.class),
        Utils.findRequiredViewAsType(source, R.id.editpaymentdate, "field 'textInputEditTexts'", TextInputEditText.class));
    // Index 0 is the bank-name spinner and index 1 the payment-mode spinner; the activity
    // configures only index 1.
    target.materialSpinners = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.banknamespinner, "field 'materialSpinners'", MaterialSpinner.class),
        Utils.findRequiredViewAsType(source, R.id.spinnerpaymode, "field 'materialSpinners'", MaterialSpinner.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceRequestActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding holds no reference to the activity once unbinding
    // completes.
    this.target = null;

    target.toolbar = null;
    target.textView = null;
    target.btnreqbal = null;
    target.report_progress = null;
    target.scrollreq = null;
    target.textInputEditTexts = null;
    target.materialSpinners = null;
  }
}
