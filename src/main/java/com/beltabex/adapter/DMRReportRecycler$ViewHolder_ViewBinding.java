/*
 * Connects the report row's status button to the holder's checkStatus through a listener that
 * drops rapid repeat taps. It keeps the button so that unbind can remove the listener. unbind may
 * run only once, since a second call finds the target cleared and throws.
 */
package com.beltabex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltabex.R;

public class DMRReportRecycler$ViewHolder_ViewBinding<T extends DMRReportRecycler.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can detach the listener.
   */
  private View view2131624277;

  @UiThread
  public DMRReportRecycler$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnstatus, "method 'checkStatus'");
    view2131624277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkStatus();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    view2131624277.setOnClickListener(null);
    view2131624277 = null;

    this.target = null;
  }
}
