package com.beltabex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltabex.R;

/**
 * Binds BankListFragment's search view and bank list from the given root. The type parameter lets
 * subclasses reuse this binding. unbind nulls both views and then the target, and only works once.
 */
public class BankListFragment_ViewBinding<T extends BankListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BankListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.banklist = Utils.findRequiredViewAsType(source, R.id.banklist, "field 'banklist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the last step of the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchView = null;
    target.banklist = null;

    this.target = null;
  }
}
