/*
 * Connects an ImportHome to an inflated layout: the constructor looks up each required view by id,
 * casts it and assigns it to the matching field. The four clickable views get
 * DebouncingOnClickListeners that forward to ImportHome's handlers. unbind reverses all of this
 * and may be called only once.
 */
package de.lorletec.ui.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class ImportHome_ViewBinding implements Unbinder {
  private ImportHome target;

  /**
   * Kept so unbind can detach the click listeners after the ImportHome fields are nulled.
   */
  private View gfitTitleView;
  private View runtasticTitleView;
  private View adidasImportView;
  private View gfitImportView;

  public ImportHome_ViewBinding(final ImportHome importHome, View source) {
    target = importHome;

    View view;
    // A required view whose id is missing from source makes the lookup throw, and the message
    // names the field.
    importHome.training_result_content = Utils.findRequiredViewAsType(source, R.id.training_result_content, "field 'training_result_content'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.gfit_title, "field 'gfit_title' and method 'onGfitClick'");
    importHome.gfit_title = Utils.castView(view, R.id.gfit_title, "field 'gfit_title'", TextView.class);
    gfitTitleView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap does not run
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        importHome.onGfitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.runtastic_title, "field 'runtastic_title' and method 'onRuntasticClick'");
    importHome.runtastic_title = Utils.castView(view, R.id.runtastic_title, "field 'runtastic_title'", TextView.class);
    runtasticTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        importHome.onRuntasticClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.adidas_import, "field 'adidas_import' and method 'onAdidasImportClick'");
    importHome.adidas_import = Utils.castView(view, R.id.adidas_import, "field 'adidas_import'", ViewGroup.class);
    adidasImportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        importHome.onAdidasImportClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.gfit_import, "field 'gfit_import' and method 'onGfitImportClick'");
    importHome.gfit_import = Utils.castView(view, R.id.gfit_import, "field 'gfit_import'", ViewGroup.class);
    gfitImportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        importHome.onGfitImportClick();
      }
    });
    importHome.import_title = Utils.findRequiredView(source, R.id.import_title, "field 'import_title'");
    importHome.training_frame = Utils.findRequiredView(source, R.id.training_frame, "field 'training_frame'");
    importHome.div = Utils.findRequiredView(source, R.id.div, "field 'div'");
  }

  @Override
  public void unbind() {
    ImportHome importHome = target;
    // target is nulled first, so a second call reaches this check and throws.
    if (importHome == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    importHome.training_result_content = null;
    importHome.gfit_title = null;
    importHome.runtastic_title = null;
    importHome.adidas_import = null;
    importHome.gfit_import = null;
    importHome.import_title = null;
    importHome.training_frame = null;
    importHome.div = null;

    // Removing the listeners drops their references to the ImportHome instance captured in the
    // constructor.
    gfitTitleView.setOnClickListener(null);
    gfitTitleView = null;
    runtasticTitleView.setOnClickListener(null);
    runtasticTitleView = null;
    adidasImportView.setOnClickListener(null);
    adidasImportView = null;
    gfitImportView.setOnClickListener(null);
    gfitImportView = null;
  }
}
