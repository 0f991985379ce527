/*
 * Attaches the home screen's views to public fields of a HomeFragmentNew and wires click handlers
 * to the fragment's methods, then undoes all of it when unbinding. The constructor looks up each
 * view by resource id in the source view. Views that also get a click handler are kept in private
 * *View fields. unbind() clears the fragment's fields, then detaches those listeners, and only
 * then lets the base binding clear its own part. Bind and unbind are meant to run once each, in
 * that order, on the same instance.
 */
package de.lorletec.ui.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import de.lorletec.common.views.TabLayoutAuto;
import de.sportcenter.R;

/**
 * Binds the home screen's views and click handlers onto a HomeFragmentNew and undoes it in unbind().
 * The superclass binding runs first, so base-class fields are set before these.
 */
public class HomeFragmentNew_ViewBinding extends BaseHomeFragment_ViewBinding {
  /**
   * Non-null only while bound. unbind() sets it to null, which is how a second unbind() call is detected.
   */
  private HomeFragmentNew target;

  /**
   * Each *View field below holds a view that received a click listener, so unbind() can detach that
   * listener later. The fields are needed because some handlers sit on views that have no target
   * field of their own.
   */
  private View healthView;

  /**
   * Holds the vc_open_big view, so the listener that calls onVCAreaClick can be removed in
   * unbind().
   */
  private View vcOpenBigView;

  /**
   * Holds the fav_livestream_button view. It is the same object that is stored in
   * target.fav_livestream_button, typed here as a plain View.
   */
  private View favLivestreamButtonView;

  private View trialTrainingView;

  private View onlineMembershipView;

  private View bringFriendView;

  private View poiFavoriteView;

  private View poiProfileView;

  private View partnersFilterView;

  private View qrFrameView;

  /**
   * Holds the view with id tickets_frame, which the fragment sees as its tickets field.
   */
  private View ticketsView;

  private View buttonMagazineView;

  private View buttonTrainingView;

  private View buttonNutritionView;

  /**
   * This is the only reference to the timer_frame view: the fragment has no field for it, so
   * without this one its listener could not be detached.
   */
  private View timerFrameView;

  /**
   * Like timerFrameView, this holds a view that only gets a click handler and no fragment field.
   */
  private View workoutProgressAreaView;

  /**
   * Each Butterknife lookup throws IllegalStateException if the id is missing from source or the
   * view has the wrong type. Its error message uses the quoted description string, so one bad
   * layout fails the whole bind at the first missing view. The local variable view is reused for
   * each view that also gets a listener.
   */
  public HomeFragmentNew_ViewBinding(final HomeFragmentNew target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one call. It is used for views that
    // need a field but no listener.
    target.studio_wod_frame = Utils.findRequiredViewAsType(source, R.id.studio_wod_frame, "field 'studio_wod_frame'", ViewGroup.class);
    target.workout_frame = Utils.findRequiredViewAsType(source, R.id.workout_frame, "field 'workout_frame'", ViewGroup.class);
    target.news_list = Utils.findRequiredViewAsType(source, R.id.news_list, "field 'news_list'", RecyclerView.class);
    target.fav_pois_frame = Utils.findRequiredViewAsType(source, R.id.fav_pois_frame, "field 'fav_pois_frame'", ViewGroup.class);
    target.poisRV = Utils.findRequiredViewAsType(source, R.id.pois_list, "field 'poisRV'", RecyclerView.class);
    target.pois_title = Utils.findRequiredViewAsType(source, R.id.pois_title, "field 'pois_title'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    // Views that need both a field and a click handler are found as plain View first. castView
    // then types them for the field, and the untyped reference is what gets stored and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.health, "field 'health' and method 'onHealthClick'");
    target.health = Utils.castView(view, R.id.health, "field 'health'", TextView.class);
    healthView = view;
    // DebouncingOnClickListener drops further clicks until the re-enable it posted after the first
    // click has run, so a fast double tap calls onHealthClick once. The anonymous class captures
    // the constructor's final target parameter, not the target field, which is why unbind() must
    // remove the listener itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHealthClick();
      }
    });
    target.health_div = Utils.findRequiredViewAsType(source, R.id.health_div, "field 'health_div'", TextView.class);
    target.poi_checkins_values = Utils.findRequiredViewAsType(source, R.id.poi_checkins_values, "field 'poi_checkins_values'", TextView.class);
    target.poi_div = Utils.findRequiredViewAsType(source, R.id.poi_div, "field 'poi_div'", TextView.class);
    target.workout_open = Utils.findRequiredViewAsType(source, R.id.workout_open, "field 'workout_open'", TextView.class);
    // The description text names both the field and the handler. It shows up in the exception if
    // vc_open_big is missing or is not a TextView.
    view = Utils.findRequiredView(source, R.id.vc_open_big, "field 'vc_open_big' and method 'onVCAreaClick'");
    target.vc_open_big = Utils.castView(view, R.id.vc_open_big, "field 'vc_open_big'", TextView.class);
    vcOpenBigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVCAreaClick();
      }
    });
    target.workout_title = Utils.findRequiredViewAsType(source, R.id.workout_title, "field 'workout_title'", TextView.class);
    target.workout_week = Utils.findRequiredViewAsType(source, R.id.workout_week, "field 'workout_week'", TextView.class);
    target.workout_progress = Utils.findRequiredViewAsType(source, R.id.workout_progress, "field 'workout_progress'", ProgressBar.class);
    target.workout_progress_start = Utils.findRequiredViewAsType(source, R.id.workout_progress_start, "field 'workout_progress_start'", AppCompatImageView.class);
    target.workout_progress_end = Utils.findRequiredViewAsType(source, R.id.workout_progress_end, "field 'workout_progress_end'", AppCompatImageView.class);
    // This uses findRequiredView with no type, so any kind of view at workout_progress_more is
    // accepted and stored as a plain View.
    target.workout_progress_more = Utils.findRequiredView(source, R.id.workout_progress_more, "field 'workout_progress_more'");
    target.photochallenge_frame = Utils.findRequiredViewAsType(source, R.id.photochallenge_frame, "field 'photochallenge_frame'", ViewGroup.class);
    target.photochallengeRV = Utils.findRequiredViewAsType(source, R.id.photochallenge_list, "field 'photochallengeRV'", RecyclerView.class);
    target.fav_livestreamRV = Utils.findRequiredViewAsType(source, R.id.fav_livestream_list, "field 'fav_livestreamRV'", RecyclerView.class);
    // The fav_livestream_button view must be a Button, or castView throws.
    view = Utils.findRequiredView(source, R.id.fav_livestream_button, "field 'fav_livestream_button' and method 'onFavLivestreamButtonClick'");
    target.fav_livestream_button = Utils.castView(view, R.id.fav_livestream_button, "field 'fav_livestream_button'", Button.class);
    favLivestreamButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFavLivestreamButtonClick();
      }
    });
    target.shop_frame = Utils.findRequiredViewAsType(source, R.id.shop_frame, "field 'shop_frame'", ViewGroup.class);
    target.shopRV = Utils.findRequiredViewAsType(source, R.id.shop_list, "field 'shopRV'", RecyclerView.class);
    target.shop_open = Utils.findRequiredViewAsType(source, R.id.shop_open, "field 'shop_open'", TextView.class);
    target.self_service_frame = Utils.findRequiredViewAsType(source, R.id.self_service_frame, "field 'self_service_frame'", ViewGroup.class);
    target.self_serviceRV = Utils.findRequiredViewAsType(source, R.id.self_service_list, "field 'self_serviceRV'", RecyclerView.class);
    target.timelines_tabs = Utils.findRequiredViewAsType(source, R.id.timelines_tabs, "field 'timelines_tabs'", TabLayoutAuto.class);
    // timelines_tabs and timelines_pager are only bound here. Nothing in this class links the tab
    // layout to the pager.
    target.timelines_pager = Utils.findRequiredViewAsType(source, R.id.timelines_pager, "field 'timelines_pager'", ViewPager.class);
    target.commentRoot = Utils.findRequiredViewAsType(source, R.id.comment_view, "field 'commentRoot'", RelativeLayout.class);
    target.rootScene = Utils.findRequiredViewAsType(source, R.id.root_scene, "field 'rootScene'", ViewGroup.class);
    target.root_ll = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'root_ll'", ViewGroup.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    // wo_center must be a ConstraintLayout Guideline. wo_div and wo_center_space, on the next
    // lines, are taken untyped.
    target.wo_center = Utils.findRequiredViewAsType(source, R.id.wo_center, "field 'wo_center'", Guideline.class);
    target.wo_div = Utils.findRequiredView(source, R.id.wo_div, "field 'wo_div'");
    target.wo_center_space = Utils.findRequiredView(source, R.id.wo_center_space, "field 'wo_center_space'");
    target.routines_title = Utils.findRequiredView(source, R.id.routines_title, "field 'routines_title'");
    target.routines_RV = Utils.findRequiredViewAsType(source, R.id.routines_list, "field 'routines_RV'", RecyclerView.class);
    target.routines_reminders_title = Utils.findRequiredViewAsType(source, R.id.routines_reminders_title, "field 'routines_reminders_title'", TextView.class);
    target.routines_reminders_RV = Utils.findRequiredViewAsType(source, R.id.routines_reminders_list, "field 'routines_reminders_RV'", RecyclerView.class);
    target.trial_training_frame = Utils.findRequiredViewAsType(source, R.id.trial_training_frame, "field 'trial_training_frame'", ViewGroup.class);
    // trial_training is stored uncast, so the same View object goes into the fragment field and
    // into trialTrainingView.
    view = Utils.findRequiredView(source, R.id.trial_training, "field 'trial_training' and method 'onTrialTrainingClick'");
    target.trial_training = view;
    trialTrainingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTrialTrainingClick();
      }
    });
    // online_membership is also stored without a cast, so its layout element may be any view type.
    view = Utils.findRequiredView(source, R.id.online_membership, "field 'online_membership' and method 'onOnlineMembershipClick'");
    target.online_membership = view;
    onlineMembershipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOnlineMembershipClick();
      }
    });
    // bring_a_friend, poi_profile, partners_filter and the three bottom buttons must each be a
    // MaterialButton, or castView throws.
    view = Utils.findRequiredView(source, R.id.bring_a_friend, "field 'bring_a_friend' and method 'onBringFriendClick'");
    target.bring_a_friend = Utils.castView(view, R.id.bring_a_friend, "field 'bring_a_friend'", MaterialButton.class);
    bringFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBringFriendClick();
      }
    });
    // poi_favorite is bound as a plain View, unlike its neighbour poi_profile, which is cast to
    // MaterialButton.
    view = Utils.findRequiredView(source, R.id.poi_favorite, "field 'poi_favorite' and method 'onPoiFavoriteClick'");
    target.poi_favorite = view;
    poiFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPoiFavoriteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.poi_profile, "field 'poi_profile' and method 'onPoiProfileClick'");
    target.poi_profile = Utils.castView(view, R.id.poi_profile, "field 'poi_profile'", MaterialButton.class);
    poiProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPoiProfileClick();
      }
    });
    target.partners_wrapper = Utils.findRequiredViewAsType(source, R.id.partners_wrapper, "field 'partners_wrapper'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.partners_filter, "field 'partners_filter' and method 'onPartnersFilterClick'");
    target.partners_filter = Utils.castView(view, R.id.partners_filter, "field 'partners_filter'", MaterialButton.class);
    partnersFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPartnersFilterClick();
      }
    });
    target.partners_listRv = Utils.findRequiredViewAsType(source, R.id.partners_list, "field 'partners_listRv'", RecyclerView.class);
    // The qr_frame view is clickable as a whole. A tap anywhere on it calls onQrClick.
    view = Utils.findRequiredView(source, R.id.qr_frame, "field 'qr_frame' and method 'onQrClick'");
    target.qr_frame = view;
    qrFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQrClick();
      }
    });
    target.tickets_count = Utils.findRequiredViewAsType(source, R.id.tickets_count, "field 'tickets_count'", TextView.class);
    // The resource id is tickets_frame but the fragment field is tickets. The description string
    // follows the field name, so an error message for this view says 'tickets'.
    view = Utils.findRequiredView(source, R.id.tickets_frame, "field 'tickets' and method 'onTicketsClick'");
    target.tickets = view;
    ticketsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTicketsClick();
      }
    });
    // The magazine button calls onButtonNewsClick, so the method name does not follow the view id
    // here.
    view = Utils.findRequiredView(source, R.id.button_magazine, "field 'button_magazine' and method 'onButtonNewsClick'");
    target.button_magazine = Utils.castView(view, R.id.button_magazine, "field 'button_magazine'", MaterialButton.class);
    buttonMagazineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonNewsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_training, "field 'button_training' and method 'onButtonTrainingClick'");
    target.button_training = Utils.castView(view, R.id.button_training, "field 'button_training'", MaterialButton.class);
    buttonTrainingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonTrainingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_nutrition, "field 'button_nutrition' and method 'onButtonNutritionClick'");
    target.button_nutrition = Utils.castView(view, R.id.button_nutrition, "field 'button_nutrition'", MaterialButton.class);
    buttonNutritionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonNutritionClick();
      }
    });
    target.shop_title = Utils.findRequiredViewAsType(source, R.id.shop_title, "field 'shop_title'", TextView.class);
    target.community_title = Utils.findRequiredViewAsType(source, R.id.community_title, "field 'community_title'", TextView.class);
    target.news_title = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'news_title'", TextView.class);
    target.studio_title = Utils.findRequiredViewAsType(source, R.id.studio_title, "field 'studio_title'", TextView.class);
    target.studioBlocksRV = Utils.findRequiredViewAsType(source, R.id.studio_blocks, "field 'studioBlocksRV'", RecyclerView.class);
    target.timer_title = Utils.findRequiredViewAsType(source, R.id.timer_title, "field 'timer_title'", TextView.class);
    target.timer_play = Utils.findRequiredViewAsType(source, R.id.timer_play, "field 'timer_play'", ImageView.class);
    target.timer_pause = Utils.findRequiredViewAsType(source, R.id.timer_pause, "field 'timer_pause'", ImageView.class);
    target.timer_stop = Utils.findRequiredViewAsType(source, R.id.timer_stop, "field 'timer_stop'", ImageView.class);
    target.poi = Utils.findRequiredViewAsType(source, R.id.poi, "field 'poi'", TextView.class);
    // Only a handler is bound here. The description names just the method, and the fragment gets
    // no field for timer_frame.
    view = Utils.findRequiredView(source, R.id.timer_frame, "method 'onTimerClick'");
    timerFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimerClick();
      }
    });
    // As with timer_frame, workout_progress_area only gets a click handler. It is bound last, so a
    // missing id here fails only after every other view was found.
    view = Utils.findRequiredView(source, R.id.workout_progress_area, "method 'onWorkoutProgressAreaClick'");
    workoutProgressAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWorkoutProgressAreaClick();
      }
    });
  }

  /**
   * This reverses the constructor in three steps: fragment fields, then listeners, then the base
   * binding. The local copy of target lets the field be cleared at once while the fragment is
   * still reachable for the nulling below.
   */
  @Override
  public void unbind() {
    HomeFragmentNew target = this.target;
    // target becomes null after the first unbind, so a second call throws. Because this check
    // comes first, that second call also changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each view field on the fragment to null means the fragment no longer holds views
    // from the unbound layout. This includes the fields whose views also carry listeners.
    target.studio_wod_frame = null;
    target.workout_frame = null;
    target.news_list = null;
    target.fav_pois_frame = null;
    target.poisRV = null;
    target.pois_title = null;
    target.username = null;
    target.score = null;
    target.health = null;
    target.health_div = null;
    target.poi_checkins_values = null;
    target.poi_div = null;
    target.workout_open = null;
    target.vc_open_big = null;
    target.workout_title = null;
    target.workout_week = null;
    target.workout_progress = null;
    target.workout_progress_start = null;
    target.workout_progress_end = null;
    target.workout_progress_more = null;
    target.photochallenge_frame = null;
    target.photochallengeRV = null;
    target.fav_livestreamRV = null;
    target.fav_livestream_button = null;
    target.shop_frame = null;
    target.shopRV = null;
    target.shop_open = null;
    target.self_service_frame = null;
    target.self_serviceRV = null;
    target.timelines_tabs = null;
    target.timelines_pager = null;
    target.commentRoot = null;
    target.rootScene = null;
    target.root_ll = null;
    target.scrollView = null;
    target.wo_center = null;
    target.wo_div = null;
    target.wo_center_space = null;
    target.routines_title = null;
    target.routines_RV = null;
    target.routines_reminders_title = null;
    target.routines_reminders_RV = null;
    target.trial_training_frame = null;
    target.trial_training = null;
    target.online_membership = null;
    target.bring_a_friend = null;
    target.poi_favorite = null;
    target.poi_profile = null;
    target.partners_wrapper = null;
    target.partners_filter = null;
    target.partners_listRv = null;
    target.qr_frame = null;
    target.tickets_count = null;
    target.tickets = null;
    target.button_magazine = null;
    target.button_training = null;
    target.button_nutrition = null;
    target.shop_title = null;
    target.community_title = null;
    target.news_title = null;
    target.studio_title = null;
    target.studioBlocksRV = null;
    target.timer_title = null;
    target.timer_play = null;
    target.timer_pause = null;
    target.timer_stop = null;
    target.poi = null;

    // Each listener is removed before its reference is dropped. Each listener captured the
    // fragment, so an attached listener would keep it reachable from the views.
    healthView.setOnClickListener(null);
    healthView = null;
    vcOpenBigView.setOnClickListener(null);
    vcOpenBigView = null;
    favLivestreamButtonView.setOnClickListener(null);
    favLivestreamButtonView = null;
    trialTrainingView.setOnClickListener(null);
    trialTrainingView = null;
    onlineMembershipView.setOnClickListener(null);
    onlineMembershipView = null;
    bringFriendView.setOnClickListener(null);
    bringFriendView = null;
    poiFavoriteView.setOnClickListener(null);
    poiFavoriteView = null;
    poiProfileView.setOnClickListener(null);
    poiProfileView = null;
    partnersFilterView.setOnClickListener(null);
    partnersFilterView = null;
    qrFrameView.setOnClickListener(null);
    qrFrameView = null;
    ticketsView.setOnClickListener(null);
    ticketsView = null;
    buttonMagazineView.setOnClickListener(null);
    buttonMagazineView = null;
    buttonTrainingView.setOnClickListener(null);
    buttonTrainingView = null;
    buttonNutritionView.setOnClickListener(null);
    buttonNutritionView = null;
    timerFrameView.setOnClickListener(null);
    timerFrameView = null;
    workoutProgressAreaView.setOnClickListener(null);
    workoutProgressAreaView = null;

    // The base binding is undone last, the opposite of the constructor, where super(target,
    // source) ran first.
    super.unbind();
  }
}
