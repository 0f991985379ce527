/*
 * Binds RateDetailActivity's views and forwards two listeners to it: editor actions on the comment
 * go to onCommentAction, and clicks on submit go to onSubmitClick. The superclass binding runs
 * first. unbind clears this class's fields and listeners and then calls super.unbind.
 */
package de.lorletec.ui.rate;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import de.lorletec.common.views.ShadowLayout;
import de.lorletec.ui.base.BaseProgressActivity_ViewBinding;
import de.sportcenter.R;

public class RateDetailActivity_ViewBinding extends BaseProgressActivity_ViewBinding {
  /**
   * Cleared by unbind; a null value marks the binding as already undone.
   */
  private RateDetailActivity target30;

  /**
   * Kept so unbind can detach the listener after the activity's field has been nulled.
   */
  private View commentView;

  private View submitView;

  public RateDetailActivity_ViewBinding(final RateDetailActivity target, final View source) {
    super(target, source);

    this.target30 = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ratingsRV = Utils.findRequiredViewAsType(source, R.id.ratings_list, "field 'ratingsRV'", RecyclerView.class);
    target.rate = Utils.findRequiredViewAsType(source, R.id.give_rate, "field 'rate'", RatingBar.class);
    View view;
    // Looked up once and used for both the field and the listener, so a missing view fails with a
    // message that names both.
    view = Utils.findRequiredView(source, R.id.comment, "field 'comment' and method 'onCommentAction'");
    target.comment = Utils.castView(view, R.id.comment, "field 'comment'", EditText.class);
    commentView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
        return target.onCommentAction(actionId);
      }
    });
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.simpleRate = Utils.findRequiredView(source, R.id.simple_rate, "field 'simpleRate'");
    target.detailRate = Utils.findRequiredViewAsType(source, R.id.detail_rate, "field 'detailRate'", ViewGroup.class);
    target.commentRoot = Utils.findRequiredViewAsType(source, R.id.comment_root, "field 'commentRoot'", ShadowLayout.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onSubmitClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", AppCompatButton.class);
    submitView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs a posted reset,
    // so a quick double tap calls onSubmitClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View clicked) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  public void unbind() {
    RateDetailActivity target = this.target30;

    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target30 = null;

    target.toolbar = null;
    target.ratingsRV = null;
    target.rate = null;
    target.comment = null;
    target.tabs = null;
    target.simpleRate = null;
    target.detailRate = null;
    target.commentRoot = null;
    target.submit = null;

    ((TextView) commentView).setOnEditorActionListener(null);
    commentView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    // The base bindings are cleared last, the reverse of the constructor's order.
    super.unbind();
  }
}
