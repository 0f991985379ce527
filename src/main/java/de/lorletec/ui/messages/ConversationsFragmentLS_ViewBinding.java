/*
 * Extends the base fragment's ButterKnife binding. The superclass constructor runs first and binds
 * the list views. This class then binds the two chat buttons and the guideline, and wires each
 * button's debounced click to its handler.
 */
package de.lorletec.ui.messages;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.lorletec.common.views.ButtonTintDrawable;
import de.sportcenter.R;

public class ConversationsFragmentLS_ViewBinding extends ConversationsFragment_ViewBinding {
  private ConversationsFragmentLS target22;

  private View gymChatView;

  private View supportChatView;

  public ConversationsFragmentLS_ViewBinding(final ConversationsFragmentLS target, View source) {
    super(target, source);
    this.target22 = target;
    // The description string only appears in the error ButterKnife raises when the layout has no
    // view with this id.
    View viewVAR = Utils.findRequiredView(source, R.id.gym_chat, "field 'gymChatButton' and method 'onGymChatClick'");
    target.gymChatButton = Utils.castView(viewVAR, R.id.gym_chat, "field 'gymChatButton'", ButtonTintDrawable.class);
    // Kept so unbind can remove the click listener from the same view later.
    gymChatView = viewVAR;
    // ButterKnife's debouncing listener drops rapid repeat taps, so a double tap does not open two
    // chats.
    viewVAR.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGymChatClick();
      }
    });
    viewVAR = Utils.findRequiredView(source, R.id.support, "field 'supportButton' and method 'onSupportChatClick'");
    target.supportButton = Utils.castView(viewVAR, R.id.support, "field 'supportButton'", ButtonTintDrawable.class);
    supportChatView = viewVAR;
    viewVAR.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSupportChatClick();
      }
    });
    target.guideline = Utils.findRequiredViewAsType(source, R.id.guideline_05, "field 'guideline'", Guideline.class);
  }

  @Override
  public void unbind() {
    ConversationsFragmentLS target = this.target22;
    // A second unbind fails here because target22 is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target22 = null;

    target.gymChatButton = null;
    target.supportButton = null;
    target.guideline = null;

    gymChatView.setOnClickListener(null);
    gymChatView = null;
    supportChatView.setOnClickListener(null);
    supportChatView = null;

    // Runs last so the base bindings are cleared after this subclass's own.
    super.unbind();
  }
}
