package com.beltabex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltabex.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * Binds EndDateFragment's calendar to calendarView2 and clears it again. The type parameter lets
 * subclasses reuse this binding, and unbind works only once.
 */
public class EndDateFragment_ViewBinding<T extends EndDateFragment> implements Unbinder {
  protected T target;

  @UiThread
  public EndDateFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.calendarView2 = Utils.findRequiredViewAsType(source, R.id.calendarView2, "field 'calendarView2'", MaterialCalendarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because target is nulled only after the view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.calendarView2 = null;

    this.target = null;
  }
}
