package com.beltabex.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltabex.R;

/**
 * Binds BankListBottomSheet's recycler view to my_recycler_viewoperator. The type parameter lets
 * subclasses of the sheet reuse this binding. unbind clears the field before dropping the target.
 */
public class BankListBottomSheet_ViewBinding<T extends BankListBottomSheet> implements Unbinder {
  protected T target;

  @UiThread
  public BankListBottomSheet_ViewBinding(T target, View source) {
    this.target = target;

    target.my_recycler_viewoperator = Utils.findRequiredViewAsType(source, R.id.my_recycler_viewoperator, "field 'my_recycler_viewoperator'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled only at the end, so a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.my_recycler_viewoperator = null;

    this.target = null;
  }
}
