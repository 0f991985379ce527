/*
 * Ties the community fragment to its layout: the constructor finds the search field, grid and
 * filter summary by id and sends clicks on the filter button to onFilterClick; unbind clears those
 * fields and the click listener. A required view that the layout lacks makes the constructor
 * throw.
 */
package de.lorletec.ui.community;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class BaseCommunityFragmentNew_ViewBinding implements Unbinder {
  private BaseCommunityFragmentNew target;

  private View filterView;

  public BaseCommunityFragmentNew_ViewBinding(final BaseCommunityFragmentNew target, View source) {
    this.target = target;

    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler'", RecyclerView.class);
    target.filterSummary = Utils.findRequiredViewAsType(source, R.id.filter_text, "field 'filterSummary'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.filter, "method 'onFilterClick'");
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterClick();
      }
    });
  }

  @Override
  public void unbind() {
    BaseCommunityFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these nulled, the null check in updateFilterSummary makes it do nothing.
    target.search = null;
    target.recycler = null;
    target.filterSummary = null;

    // The listener is removed so the filter button no longer holds the fragment.
    filterView.setOnClickListener(null);
    filterView = null;
  }
}
