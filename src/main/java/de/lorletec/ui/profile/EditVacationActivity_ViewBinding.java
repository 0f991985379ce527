/*
 * Finds the toolbar and the two lists in the inflated view and stores them in
 * EditVacationActivity's fields, after the base binding has bound its own views. unbind clears
 * these fields and then lets the base binding clear its own; a second unbind throws.
 */
package de.lorletec.ui.profile;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import de.lorletec.ui.base.BaseProgressActivity_ViewBinding;
import de.sportcenter.R;

public class EditVacationActivity_ViewBinding extends BaseProgressActivity_ViewBinding {
  private EditVacationActivity target;

  public EditVacationActivity_ViewBinding(EditVacationActivity target, View source) {
    // Java requires the super call first, so the base views are bound before these.
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.participantsList = Utils.findRequiredViewAsType(source, R.id.participants, "field 'participantsList'", RecyclerView.class);
    target.candidatesList = Utils.findRequiredViewAsType(source, R.id.main_list, "field 'candidatesList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EditVacationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.participantsList = null;
    target.candidatesList = null;

    super.unbind();
  }
}
