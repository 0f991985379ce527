/*
 * Binds the date and status TextViews of an export row to its holder. The status view also serves
 * as the tap target, calling onStatusClick with the tapped view. unbind nulls both fields and
 * detaches that listener, and may run only once.
 */
package de.lorletec.ui.profile.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class ExportPrivacyDataAdapter$ExportPrivacyDataViewHolder_ViewBinding implements Unbinder {
  private ExportPrivacyDataAdapter.ExportPrivacyDataViewHolder target;

  private View clickView;

  public ExportPrivacyDataAdapter$ExportPrivacyDataViewHolder_ViewBinding(
      final ExportPrivacyDataAdapter.ExportPrivacyDataViewHolder target, View source) {
    this.target = target;

    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    View view;
    // The status view is fetched once as a plain View and then cast, because the same view is both
    // a field and the click source.
    view = Utils.findRequiredView(source, R.id.status, "field 'status' and method 'onStatusClick'");
    target.status = Utils.castView(view, R.id.status, "field 'status'", TextView.class);
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStatusClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ExportPrivacyDataAdapter.ExportPrivacyDataViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.date = null;
    target.status = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
