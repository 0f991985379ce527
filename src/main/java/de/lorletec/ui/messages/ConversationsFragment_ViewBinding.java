/*
 * A ButterKnife binding that looks up the message RecyclerView and SwipeRefreshLayout in the given
 * root view and assigns them to the fragment. unbind clears both references again.
 */
package de.lorletec.ui.messages;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class ConversationsFragment_ViewBinding implements Unbinder {
  private ConversationsFragment target;

  public ConversationsFragment_ViewBinding(ConversationsFragment target, View source) {
    this.target = target;

    target.rvMessages = Utils.findRequiredViewAsType(source, R.id.fragment_messages_rv_messages, "field 'rvMessages'", RecyclerView.class);
    target.srlMessages = Utils.findRequiredViewAsType(source, R.id.fragment_messages_srl_messages, "field 'srlMessages'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ConversationsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later unbind throw instead of running
    // twice.
    this.target = null;

    target.rvMessages = null;
    target.srlMessages = null;
  }
}
