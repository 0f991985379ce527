/*
 * Finds the activity's required views by id, casts them to their field types, and wires the four
 * clickable views to the activity's click methods through debounced listeners. unbind reverses
 * every step: it nulls each field, removes each listener, and may run only once.
 */
package de.lorletec.ui.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import de.lorletec.ui.base.BaseJobToolbarActivity_ViewBinding;
import de.sportcenter.R;

public class TrainTogetherActivity_ViewBinding extends BaseJobToolbarActivity_ViewBinding {
  /**
   * Kept so unbind can clear the activity's fields; set to null there to mark the bindings as
   * cleared.
   */
  private TrainTogetherActivity target;

  /**
   * Each clickable view is also kept here so unbind can remove its listener after the activity's
   * field is cleared.
   */
  private View openProfileView;

  private View train2getherView;

  private View leftButtonView;

  private View rightButtonView;

  public TrainTogetherActivity_ViewBinding(TrainTogetherActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing view or a wrong type throws at binding time, naming the field in the message.
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.poi = Utils.findRequiredViewAsType(source, R.id.poi, "field 'poi'", TextView.class);
    target.tags = Utils.findRequiredViewAsType(source, R.id.tags, "field 'tags'", TextView.class);
    target.descr = Utils.findRequiredViewAsType(source, R.id.descr, "field 'descr'", TextView.class);
    // One local is reused for all four clickable views; each is cast and stored in both places
    // before its listener is set.
    View view;
    view = Utils.findRequiredView(source, R.id.open_profile, "field 'open_profile' and method 'onOpenProfileClick'");
    target.open_profile = Utils.castView(view, R.id.open_profile, "field 'open_profile'", MaterialButton.class);
    openProfileView = view;
    // A click that arrives before the main thread has handled the previous one is dropped, so a
    // double tap calls onOpenProfileClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenProfileClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.train2gether, "field 'train2gether' and method 'onTrain2getherClick'");
    target.train2gether = Utils.castView(view, R.id.train2gether, "field 'train2gether'", MaterialButton.class);
    train2getherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrain2getherClick();
      }
    });
    target.photo_root = Utils.findRequiredViewAsType(source, R.id.photo_root, "field 'photo_root'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.left, "field 'left_button' and method 'onLeftClick'");
    target.left_button = view;
    leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.right, "field 'right_button' and method 'onRightClick'");
    target.right_button = view;
    rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClick();
      }
    });
  }

  @Override
  public void unbind() {
    TrainTogetherActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo = null;
    target.username = null;
    target.poi = null;
    target.tags = null;
    target.descr = null;
    target.open_profile = null;
    target.train2gether = null;
    target.photo_root = null;
    target.left_button = null;
    target.right_button = null;

    openProfileView.setOnClickListener(null);
    openProfileView = null;
    train2getherView.setOnClickListener(null);
    train2getherView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;

    // The base binding clears its own fields only after this class has finished.
    super.unbind();
  }
}
