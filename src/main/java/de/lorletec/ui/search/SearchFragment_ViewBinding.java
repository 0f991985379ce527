/*
 * Binds the search screen's views into SearchFragment's fields and wires its click handlers. For
 * each result section the binding looks up a list, a wrapper and a progress bar. The partners
 * filter, three shortcut views and six count views get debounced click listeners that call methods
 * on the fragment. Views that received listeners are also kept in this binding's own fields so
 * unbind can detach those listeners. unbind nulls every fragment field it set and may run only
 * once.
 */
package de.lorletec.ui.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import de.sportcenter.R;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * These fields hold the views that got click listeners, so unbind can remove those listeners
   * even after the fragment's fields are nulled.
   */
  private View partnersFilterView;

  private View nutritionView;

  private View workoutView;

  private View sportsView;

  /**
   * The count views get only a listener; the fragment has no field for them, so this binding keeps
   * the only reference.
   */
  private View tagsCountView;

  private View newsCountView;

  private View wodCountView;

  private View membersCountView;

  private View trainTogetherCountView;

  private View gymsCountView;

  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type, and the quoted description
    // names the field in the error.
    target.search_field = Utils.findRequiredViewAsType(source, R.id.search_field, "field 'search_field'", EditText.class);
    target.news_list = Utils.findRequiredViewAsType(source, R.id.news_list, "field 'news_list'", RecyclerView.class);
    target.news_wrapper = Utils.findRequiredViewAsType(source, R.id.news_wrapper, "field 'news_wrapper'", ViewGroup.class);
    target.news_progress = Utils.findRequiredViewAsType(source, R.id.news_progress, "field 'news_progress'", ProgressBar.class);
    target.wod_list = Utils.findRequiredViewAsType(source, R.id.wod_list, "field 'wod_list'", RecyclerView.class);
    target.wod_wrapper = Utils.findRequiredViewAsType(source, R.id.wod_wrapper, "field 'wod_wrapper'", ViewGroup.class);
    target.wod_progress = Utils.findRequiredViewAsType(source, R.id.wod_progress, "field 'wod_progress'", ProgressBar.class);
    target.members_list = Utils.findRequiredViewAsType(source, R.id.members_list, "field 'members_list'", RecyclerView.class);
    target.members_wrapper = Utils.findRequiredViewAsType(source, R.id.members_wrapper, "field 'members_wrapper'", ViewGroup.class);
    target.members_progress = Utils.findRequiredViewAsType(source, R.id.members_progress, "field 'members_progress'", ProgressBar.class);
    target.gyms_list = Utils.findRequiredViewAsType(source, R.id.gyms_list, "field 'gyms_list'", RecyclerView.class);
    target.gyms_wrapper = Utils.findRequiredViewAsType(source, R.id.gyms_wrapper, "field 'gyms_wrapper'", ViewGroup.class);
    target.gyms_progress = Utils.findRequiredViewAsType(source, R.id.gyms_progress, "field 'gyms_progress'", ProgressBar.class);
    target.partners_list = Utils.findRequiredViewAsType(source, R.id.partners_list, "field 'partners_list'", RecyclerView.class);
    target.partners_wrapper = Utils.findRequiredViewAsType(source, R.id.partners_wrapper, "field 'partners_wrapper'", ViewGroup.class);
    target.partners_progress = Utils.findRequiredViewAsType(source, R.id.partners_progress, "field 'partners_progress'", ProgressBar.class);
    // A single local variable is reused for every view that needs both a lookup and a listener.
    View view;
    // The view is looked up once and then cast, because the same view fills a typed field and
    // receives a listener.
    view = Utils.findRequiredView(source, R.id.partners_filter, "field 'partners_filter' and method 'onPartnersFilterClick'");
    target.partners_filter = Utils.castView(view, R.id.partners_filter, "field 'partners_filter'", MaterialButton.class);
    partnersFilterView = view;
    // The debouncing listener drops a click that follows another too closely, so one tap cannot
    // fire onPartnersFilterClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is final, so the anonymous listener keeps a reference to the fragment until
        // unbind removes it.
        target.onPartnersFilterClick();
      }
    });
    // Train together and tag results follow the same list, wrapper and progress pattern as the
    // sections above.
    target.train_together_list = Utils.findRequiredViewAsType(source, R.id.train_together_list, "field 'train_together_list'", RecyclerView.class);
    target.train_together_wrapper = Utils.findRequiredViewAsType(source, R.id.train_together_wrapper, "field 'train_together_wrapper'", ViewGroup.class);
    target.train_together_progress = Utils.findRequiredViewAsType(source, R.id.train_together_progress, "field 'train_together_progress'", ProgressBar.class);
    target.tagsresult_list = Utils.findRequiredViewAsType(source, R.id.tagsresult_list, "field 'tagsresult_list'", RecyclerView.class);
    target.tagsresult_wrapper = Utils.findRequiredViewAsType(source, R.id.tagsresult_wrapper, "field 'tagsresult_wrapper'", ViewGroup.class);
    target.tagsresult_progress = Utils.findRequiredViewAsType(source, R.id.tagsresult_progress, "field 'tagsresult_progress'", ProgressBar.class);
    // details_list, tags_list and scroll_list are bound without a progress bar or listener.
    target.details_list = Utils.findRequiredViewAsType(source, R.id.details_list, "field 'details_list'", RecyclerView.class);
    target.tags_list = Utils.findRequiredViewAsType(source, R.id.tags_list, "field 'tags_list'", RecyclerView.class);
    target.scroll_list = Utils.findRequiredViewAsType(source, R.id.scroll_list, "field 'scroll_list'", ViewGroup.class);
    // nutrition, workout and sports are stored as plain View because the fragment only needs them
    // for clicks and the field.
    view = Utils.findRequiredView(source, R.id.nutrition, "field 'nutrition' and method 'homeNutritionClick'");
    target.nutrition = view;
    nutritionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.homeNutritionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.workout, "field 'workout' and method 'homeWorkoutClick'");
    target.workout = view;
    workoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.homeWorkoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sports, "field 'sports' and method 'homeSportsClick'");
    target.sports = view;
    sportsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.homeSportsClick();
      }
    });
    // The description mentions only the method because this view fills no fragment field.
    view = Utils.findRequiredView(source, R.id.tagsresult_count, "method 'onTagsCountClick'");
    tagsCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTagsCountClick();
      }
    });
    // The news, wod, members, train together and gyms counts are each wired in the same way to
    // their own handler method.
    view = Utils.findRequiredView(source, R.id.news_count, "method 'onNewsCountClick'");
    newsCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNewsCountClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.wod_count, "method 'onWodCountClick'");
    wodCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWodCountClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.members_count, "method 'onMembersCountClick'");
    membersCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMembersCountClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.train_together_count, "method 'onTrainTogetherCountClick'");
    trainTogetherCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTrainTogetherCountClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.gyms_count, "method 'onGymsCountClick'");
    gymsCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGymsCountClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    // Nulling the fragment's fields stops it from holding views after its layout is gone.
    target.search_field = null;
    target.news_list = null;
    target.news_wrapper = null;
    target.news_progress = null;
    target.wod_list = null;
    target.wod_wrapper = null;
    target.wod_progress = null;
    target.members_list = null;
    target.members_wrapper = null;
    target.members_progress = null;
    target.gyms_list = null;
    target.gyms_wrapper = null;
    target.gyms_progress = null;
    target.partners_list = null;
    target.partners_wrapper = null;
    target.partners_progress = null;
    target.partners_filter = null;
    target.train_together_list = null;
    target.train_together_wrapper = null;
    target.train_together_progress = null;
    target.tagsresult_list = null;
    target.tagsresult_wrapper = null;
    target.tagsresult_progress = null;
    target.details_list = null;
    target.tags_list = null;
    target.scroll_list = null;
    target.nutrition = null;
    target.workout = null;
    target.sports = null;

    // Removing each listener drops the listener's reference to the fragment; these fields are set
    // unconditionally in the constructor, so none is null here on a first unbind.
    partnersFilterView.setOnClickListener(null);
    partnersFilterView = null;
    nutritionView.setOnClickListener(null);
    nutritionView = null;
    workoutView.setOnClickListener(null);
    workoutView = null;
    sportsView.setOnClickListener(null);
    sportsView = null;
    tagsCountView.setOnClickListener(null);
    tagsCountView = null;
    newsCountView.setOnClickListener(null);
    newsCountView = null;
    wodCountView.setOnClickListener(null);
    wodCountView = null;
    membersCountView.setOnClickListener(null);
    membersCountView = null;
    trainTogetherCountView.setOnClickListener(null);
    trainTogetherCountView = null;
    gymsCountView.setOnClickListener(null);
    gymsCountView = null;
  }
}
