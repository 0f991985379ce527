/*
 * Binds the views of a CommunityProfilesViewHolder from its inflated layout and releases them
 * again under Butter Knife's Unbinder contract. The constructor looks up each required view by id,
 * casts it into the holder's fields and fails with the quoted field description if a view is
 * missing or of the wrong type. It also wires the filter button to the holder's onFilterClick
 * through a debouncing listener. unbind may run once: it clears every field the constructor set,
 * detaches the click listener and drops both references.
 */
package de.lorletec.ui.community.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import de.lorletec.common.views.TabLayoutAuto;
import de.sportcenter.R;

public class CommunityAdapter$CommunityProfilesViewHolder_ViewBinding implements Unbinder {
  private CommunityAdapter.CommunityProfilesViewHolder target;

  /**
   * Kept apart from target.filter so that unbind can still remove the click listener after the
   * target's fields have been nulled.
   */
  private View filterView;

  public CommunityAdapter$CommunityProfilesViewHolder_ViewBinding(
      final CommunityAdapter.CommunityProfilesViewHolder target, View source) {
    this.target = target;

    target.profiles_tabs = Utils.findRequiredViewAsType(source, R.id.profiles_tabs, "field 'profiles_tabs'", TabLayoutAuto.class);
    target.profiles_pager = Utils.findRequiredViewAsType(source, R.id.profiles_pager, "field 'profiles_pager'", ViewPager.class);
    target.fnScoreRv = Utils.findRequiredViewAsType(source, R.id.influencers, "field 'fnScoreRv'", RecyclerView.class);
    target.influencersTitle = Utils.findRequiredViewAsType(source, R.id.influencers_title, "field 'influencersTitle'", TextView.class);
    target.influencersDiv = Utils.findRequiredView(source, R.id.influencersDiv, "field 'influencersDiv'");
    target.train_togetherRv = Utils.findRequiredViewAsType(source, R.id.train_together, "field 'train_togetherRv'", RecyclerView.class);
    target.train_togetherTitle = Utils.findRequiredViewAsType(source, R.id.train_together_title, "field 'train_togetherTitle'", TextView.class);
    target.partnersRv = Utils.findRequiredViewAsType(source, R.id.partners, "field 'partnersRv'", RecyclerView.class);
    target.partnersTitle = Utils.findRequiredViewAsType(source, R.id.partners_title, "field 'partnersTitle'", TextView.class);
    View view;
    // One lookup serves both the filter field and the click binding, so the found view is cast to
    // MaterialButton for the field and also kept in filterView.
    target.filter = Utils.castView(view = Utils.findRequiredView(source, R.id.filter, "field 'filter' and method 'onFilterClick'"), R.id.filter, "field 'filter'", MaterialButton.class);
    filterView = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a rapid double tap calls onFilterClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterClick();
      }
    });
  }

  @Override
  public void unbind() {
    CommunityAdapter.CommunityProfilesViewHolder target = this.target;
    // A second unbind finds target already null and throws, so bindings are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profiles_tabs = null;
    target.profiles_pager = null;
    target.fnScoreRv = null;
    target.influencersTitle = null;
    target.influencersDiv = null;
    target.train_togetherRv = null;
    target.train_togetherTitle = null;
    target.partnersRv = null;
    target.partnersTitle = null;
    target.filter = null;

    filterView.setOnClickListener(null);
    filterView = null;
  }
}
