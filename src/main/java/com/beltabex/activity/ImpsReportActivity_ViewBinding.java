package com.beltabex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltabex.R;

/**
 * Binds ImpsReportActivity's toolbar, report list, layout, progress bar and two view lists, and
 * clears them again. The one-argument constructor searches the window's decor view, and the other
 * searches any given root. Every lookup is required, so a missing id or a view of the wrong type
 * fails at bind time rather than later. unbind nulls each bound field and works only once per
 * binding.
 */
public class ImpsReportActivity_ViewBinding implements Unbinder {
  private ImpsReportActivity target;

  @UiThread
  public ImpsReportActivity_ViewBinding(ImpsReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImpsReportActivity_ViewBinding(ImpsReportActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_wallet, "field 'toolbar'", Toolbar.class);
    target.impsreportlist = Utils.findRequiredViewAsType(source, R.id.impsreportlist, "field 'impsreportlist'", RecyclerView.class);
    target.layoutdmrreport = Utils.findRequiredViewAsType(source, R.id.layoutdmrreport, "field 'layoutdmrreport'", RelativeLayout.class);
    target.dmrreport_progress = Utils.findRequiredViewAsType(source, R.id.dmrreport_progress, "field 'dmrreport_progress'", ProgressBar.class);
    // The list follows the lookup order: index 0 is txtfrmdate and index 1 is txttodate. Code that
    // indexes textViews depends on this order.
    target.textViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.txtfrmdate, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.txttodate, "field 'textViews'", TextView.class));
    // Index 0 is et_from and index 1 is et_to, in the same order as the date labels above.
    target.editTexts = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.et_from, "field 'editTexts'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.et_to, "field 'editTexts'", EditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ImpsReportActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.impsreportlist = null;
    target.layoutdmrreport = null;
    target.dmrreport_progress = null;
    target.textViews = null;
    target.editTexts = null;
  }
}
