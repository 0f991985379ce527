/*
 * Looks up the views of BasePhotomissionPageFragment in an inflated layout, stores them in the
 * fragment's fields and wires four click targets to its handler methods. unbind undoes all of it.
 * root and card use optional lookups and may end up null. The other fields use required lookups,
 * which throw when the view is missing or has another type. vote_for_me is looked up directly and
 * gets a listener only when it exists. Every click passes through DebouncingOnClickListener, which
 * filters out repeated rapid clicks.
 */
package de.lorletec.ui.photomission;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import de.sportcenter.R;

public class BasePhotomissionPageFragment_ViewBinding implements Unbinder {
  private BasePhotomissionPageFragment target;

  /**
   * Each clicked view is kept so unbind can detach its listener.
   */
  private View participateView;

  private View viewAllView;

  private View voteForMe;

  private View seeAllView;

  public BasePhotomissionPageFragment_ViewBinding(final BasePhotomissionPageFragment target,
      View source) {
    this.target = target;

    View view;
    target.root = Utils.findOptionalViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.card = Utils.findOptionalViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.photosRV = Utils.findRequiredViewAsType(source, R.id.photos, "field 'photosRV'", RecyclerView.class);
    target.participantsRV = Utils.findRequiredViewAsType(source, R.id.participants, "field 'participantsRV'", RecyclerView.class);
    // A single lookup serves both the field and the click handler, so participate must exist.
    view = Utils.findRequiredView(source, R.id.participate, "field 'participate' and method 'onParticipateClick'");
    target.participate = Utils.castView(view, R.id.participate, "field 'participate'", Button.class);
    participateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onParticipateClick();
      }
    });
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.totalPhotos = Utils.findRequiredViewAsType(source, R.id.total_photos, "field 'totalPhotos'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.prize = Utils.findRequiredViewAsType(source, R.id.prize, "field 'prize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_all, "field 'viewAll' and method 'onViewAllPhotosClick'");
    target.viewAll = Utils.castView(view, R.id.view_all, "field 'viewAll'", Button.class);
    viewAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewAllPhotosClick();
      }
    });
    // Optional view: its absence is no error, and voteForMe stays null.
    view = source.findViewById(R.id.vote_for_me);
    if (view != null) {
      voteForMe = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onVoteForMeClick();
        }
      });
    }
    // see_all has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.see_all, "method 'onSeeAllParticipantsClick'");
    seeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeeAllParticipantsClick();
      }
    });
  }

  /**
   * Can run only once. A second call throws IllegalStateException because target has already been
   * cleared. It nulls the fragment's view fields and detaches each listener, skipping voteForMe
   * when the view was absent.
   */
  @Override
  public void unbind() {
    BasePhotomissionPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.image = null;
    target.card = null;
    target.photosRV = null;
    target.participantsRV = null;
    target.participate = null;
    target.tabs = null;
    target.title = null;
    target.date = null;
    target.totalPhotos = null;
    target.description = null;
    target.prize = null;
    target.viewAll = null;

    participateView.setOnClickListener(null);
    participateView = null;
    viewAllView.setOnClickListener(null);
    viewAllView = null;
    if (voteForMe != null) {
      voteForMe.setOnClickListener(null);
      voteForMe = null;
    }
    seeAllView.setOnClickListener(null);
    seeAllView = null;
  }
}
