/*
 * Binds the toolbar, the request list and the empty text into ExportPersonalDataActivity's fields
 * after the base binding, and routes clicks on request_export to onRequestExportClick. The clicked
 * view is kept in a field so unbind can detach its listener. unbind clears everything and then
 * calls the base unbind; a second call throws.
 */
package de.lorletec.ui.profile;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.lorletec.ui.base.BaseProgressActivity_ViewBinding;
import de.sportcenter.R;

public class ExportPersonalDataActivity_ViewBinding extends BaseProgressActivity_ViewBinding {
  private ExportPersonalDataActivity target;

  private View viewRequestExport;

  public ExportPersonalDataActivity_ViewBinding(ExportPersonalDataActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mainList = Utils.findRequiredViewAsType(source, R.id.main_list, "field 'mainList'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.request_export, "method 'onRequestExportClick'");
    viewRequestExport = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a fast double
    // tap calls onRequestExportClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRequestExportClick();
      }
    });
  }

  @Override
  public void unbind() {
    ExportPersonalDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mainList = null;
    target.empty = null;

    // Detaching the listener drops the view's reference to the activity.
    viewRequestExport.setOnClickListener(null);
    viewRequestExport = null;

    super.unbind();
  }
}
