package de.lorletec.ui.gyms.filter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class SearchFilterFragmentDialog_ViewBinding implements Unbinder {
  private SearchFilterFragmentDialog target;

  private View onResetClickView;

  private View onApplyClickView;

  public SearchFilterFragmentDialog_ViewBinding(final SearchFilterFragmentDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.reset, "method 'onResetClick'");
    onResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "method 'onApplyClick'");
    onApplyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchFilterFragmentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    onResetClickView.setOnClickListener(null);
    onResetClickView = null;

    onApplyClickView.setOnClickListener(null);
    onApplyClickView = null;
  }
}
