/*
 * Binds the list, title and start views of ImportSelectDataFragment and routes clicks on start to
 * onStartClick. Each lookup throws if the view is missing or of the wrong type. unbind clears the
 * fields and removes the click listener.
 */
package de.lorletec.ui.importData;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class ImportSelectDataFragment_ViewBinding implements Unbinder {
  private ImportSelectDataFragment target;

  private View startView;

  public ImportSelectDataFragment_ViewBinding(final ImportSelectDataFragment target, View source) {
    this.target = target;

    target.import_data = Utils.findRequiredViewAsType(source, R.id.import_data, "field 'import_data'", RecyclerView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onStartClick'");
    target.start = view;
    // Kept separately so unbind can still remove the listener after target.start has been set to
    // null.
    startView = view;
    // The debouncing listener drops taps that arrive in quick succession, so rapid taps do not run
    // onStartClick repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartClick();
      }
    });
  }

  @Override
  public void unbind() {
    ImportSelectDataFragment target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.import_data = null;
    target.title2 = null;
    target.start = null;

    startView.setOnClickListener(null);
    startView = null;
  }
}
