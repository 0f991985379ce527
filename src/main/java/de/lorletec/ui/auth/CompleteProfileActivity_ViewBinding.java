/*
 * Finds CompleteProfileActivity's views by id in the source layout, stores them in its fields, and
 * routes clicks on the back view to onBackClick. unbind reverses all of this. The superclass
 * binding handles the base activity's own views; it runs first when binding and last when
 * unbinding.
 */
package de.lorletec.ui.auth;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.lorletec.ui.base.BaseProgressActivity_ViewBinding;
import de.sportcenter.R;

public class CompleteProfileActivity_ViewBinding extends BaseProgressActivity_ViewBinding {
  private CompleteProfileActivity target;

  private View backView;

  public CompleteProfileActivity_ViewBinding(final CompleteProfileActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.title_bottom1 = Utils.findRequiredViewAsType(source, R.id.title_bottom1, "field 'title_bottom1'", TextView.class);
    target.title_bottom2 = Utils.findRequiredViewAsType(source, R.id.title_bottom2, "field 'title_bottom2'", TextView.class);
    // findRequiredView throws if the id is missing, and the description string names the field and
    // the method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onBackClick'");
    target.back = view;
    // Kept separately so unbind can remove the click listener after target.back has been cleared.
    backView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.step1 = Utils.findRequiredViewAsType(source, R.id.step1, "field 'step1'", ImageView.class);
    target.step2 = Utils.findRequiredViewAsType(source, R.id.step2, "field 'step2'", ImageView.class);
    target.step3 = Utils.findRequiredViewAsType(source, R.id.step3, "field 'step3'", ImageView.class);
    target.step4 = Utils.findRequiredViewAsType(source, R.id.step4, "field 'step4'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.create_account = Utils.findRequiredViewAsType(source, R.id.create_account, "field 'create_account'", Button.class);
  }

  @Override
  public void unbind() {
    CompleteProfileActivity target = this.target;
    // A second unbind throws, because target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bottom1 = null;
    target.title_bottom2 = null;
    target.back = null;
    target.logo = null;
    target.step1 = null;
    target.step2 = null;
    target.step3 = null;
    target.step4 = null;
    target.title = null;
    target.create_account = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
