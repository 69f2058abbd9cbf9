package com.beltabex.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltabex.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds PaymentDialog's loader, PIN field and four text views, either from the window's decor view
 * or from a given root. Each lookup is required, so a missing id fails at bind time. unbind clears
 * the fields once.
 */
public class PaymentDialog_ViewBinding implements Unbinder {
  private PaymentDialog target;

  @UiThread
  public PaymentDialog_ViewBinding(PaymentDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentDialog_ViewBinding(PaymentDialog target, View source) {
    this.target = target;

    target.avLoadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.avloader, "field 'avLoadingIndicatorView'", AVLoadingIndicatorView.class);
    target.pineditext = Utils.findRequiredViewAsType(source, R.id.pineditext, "field 'pineditext'", EditText.class);
    // The list order is ben_info, resetpin, pinmessge, submit, at indexes 0 to 3. Code that
    // indexes textViews depends on this order.
    target.textViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.ben_info, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.resetpin, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.pinmessge, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.submit, "field 'textViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentDialog target = this.target;
    // The target is nulled before the fields are cleared, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avLoadingIndicatorView = null;
    target.pineditext = null;
    target.textViews = null;
  }
}
