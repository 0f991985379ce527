/*
 * Binds the course-specific views and click handlers of CourseDetailsActivity on top of the base
 * details binding, and later releases them. The constructor first lets the parent binding do its
 * part. It then resolves each required view, failing at once if one is missing or of another type.
 * It attaches debounced listeners that call the matching activity method for book, live streams,
 * video play, add comment and share. unbind clears this class's fields and listeners and only then
 * calls the parent's unbind, the reverse of construction.
 */
package de.lorletec.ui.gyms.courses;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import de.lorletec.ui.base.flavors.BaseDetailsActivity_ViewBinding;
import de.sportcenter.R;

public class CourseDetailsActivity_ViewBinding extends BaseDetailsActivity_ViewBinding {
  /**
   * This subclass keeps its own typed reference and nulls it in its own unbind; the parent handles
   * its own part.
   */
  private CourseDetailsActivity target;

  /**
   * The five listener views are kept so unbind removes each listener from the exact view it was
   * set on. That includes add_comment and share, which have no field on the activity.
   */
  private View bookView;

  private View livestreamsView;

  private View videoPlayView;

  private View addCommentView;

  private View shareView;

  public CourseDetailsActivity_ViewBinding(final CourseDetailsActivity target, View source) {
    // The parent runs first, so the base views are bound before the course views below.
    super(target, source);

    this.target = target;

    View view;
    target.buttons = Utils.findRequiredViewAsType(source, R.id.buttons, "field 'buttons'", ViewGroup.class);
    // One lookup serves twice: castView fills the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.book, "field 'book' and method 'onBookClick'");
    target.book = Utils.castView(view, R.id.book, "field 'book'", Button.class);
    bookView = view;
    // DebouncingOnClickListener passes a click on and then ignores further clicks until the main
    // thread has re-enabled it, so a fast double tap calls onBookClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBookClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.livestreams, "field 'livestreams' and method 'onLivestreamsClick'");
    target.livestreams = Utils.castView(view, R.id.livestreams, "field 'livestreams'", Button.class);
    livestreamsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLivestreamsClick();
      }
    });
    target.kursplanPager = Utils.findRequiredViewAsType(source, R.id.kursplan_pager, "field 'kursplanPager'", ViewPager.class);
    target.kursplanTabs = Utils.findRequiredViewAsType(source, R.id.kursplan_tabs, "field 'kursplanTabs'", TabLayout.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.video_play, "field 'videoPlay' and method 'onPlayVideoClick'");
    target.videoPlay = Utils.castView(view, R.id.video_play, "field 'videoPlay'", ImageView.class);
    videoPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayVideoClick();
      }
    });
    target.holidays_title = Utils.findRequiredViewAsType(source, R.id.holidays_title, "field 'holidays_title'", TextView.class);
    target.holidaysListRV = Utils.findRequiredViewAsType(source, R.id.holidays_list, "field 'holidaysListRV'", RecyclerView.class);
    target.kursplanListRV = Utils.findRequiredViewAsType(source, R.id.kursplan_list, "field 'kursplanListRV'", RecyclerView.class);
    target.trainersListRV = Utils.findRequiredViewAsType(source, R.id.trainers_list, "field 'trainersListRV'", RecyclerView.class);
    target.trainers_title = Utils.findRequiredViewAsType(source, R.id.trainers_title, "field 'trainers_title'", TextView.class);
    // Only a listener is set here; the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.add_comment, "method 'onAddCommentClick'");
    addCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCommentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onShareClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
  }

  @Override
  public void unbind() {
    CourseDetailsActivity target = this.target;
    // A second call throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttons = null;
    target.book = null;
    target.livestreams = null;
    target.kursplanPager = null;
    target.kursplanTabs = null;
    target.video = null;
    target.videoPlay = null;
    target.holidays_title = null;
    target.holidaysListRV = null;
    target.kursplanListRV = null;
    target.trainersListRV = null;
    target.trainers_title = null;

    bookView.setOnClickListener(null);
    bookView = null;
    livestreamsView.setOnClickListener(null);
    livestreamsView = null;
    videoPlayView.setOnClickListener(null);
    videoPlayView = null;
    addCommentView.setOnClickListener(null);
    addCommentView = null;
    shareView.setOnClickListener(null);
    shareView = null;

    // The parent unbinds last, after this level's references are gone.
    super.unbind();
  }
}
