/*
 * Binds an appearance view holder to its row layout. The constructor looks up ten text views and
 * ten container groups under the given source view and stores each one on the holder. unbind
 * releases all twenty of them. The binding keeps its own reference to the holder, which is how it
 * makes sure unbind runs only once. Every lookup is required, so the binding can only be built on
 * a row view that already contains all twenty ids.
 */
package de.lorletec.ui.profile.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class MainProfileListAdapter$MainListViewHolderAppearanceInfluencer_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind sets this field to null, which is how a
   * repeated unbind is detected.
   */
  private MainProfileListAdapter.MainListViewHolderAppearanceInfluencer target;

  /**
   * Each findRequiredViewAsType call finds the view by id under source and checks its type.
   * ButterKnife's required lookup throws IllegalStateException, naming the field from the
   * description string, when the id is missing or the view has the wrong type. A layout lacking
   * any of these ids therefore fails here, at construction.
   */
  public MainProfileListAdapter$MainListViewHolderAppearanceInfluencer_ViewBinding(MainProfileListAdapter.MainListViewHolderAppearanceInfluencer target,
      View source) {
    this.target = target;

    // Value text views come first; each is a TextView, so a custom subclass in the layout still
    // passes the type check.
    target.eye_color = Utils.findRequiredViewAsType(source, R.id.eye_color, "field 'eye_color'", TextView.class);
    target.height = Utils.findRequiredViewAsType(source, R.id.height, "field 'height'", TextView.class);
    target.hair_color = Utils.findRequiredViewAsType(source, R.id.hair_color, "field 'hair_color'", TextView.class);
    target.body_measurements = Utils.findRequiredViewAsType(source, R.id.body_measurements, "field 'body_measurements'", TextView.class);
    target.clothing_size = Utils.findRequiredViewAsType(source, R.id.clothing_size, "field 'clothing_size'", TextView.class);
    target.shoe_size = Utils.findRequiredViewAsType(source, R.id.shoe_size, "field 'shoe_size'", TextView.class);
    target.sports = Utils.findRequiredViewAsType(source, R.id.sports, "field 'sports'", TextView.class);
    target.language = Utils.findRequiredViewAsType(source, R.id.language, "field 'language'", TextView.class);
    target.tattoos = Utils.findRequiredViewAsType(source, R.id.tattoos, "field 'tattoos'", TextView.class);
    target.piercings = Utils.findRequiredViewAsType(source, R.id.piercings, "field 'piercings'", TextView.class);
    // Container rows are bound as plain ViewGroup, so any layout type under these ids is accepted.
    target.eye_frame = Utils.findRequiredViewAsType(source, R.id.eye_frame, "field 'eye_frame'", ViewGroup.class);
    target.height_frame = Utils.findRequiredViewAsType(source, R.id.height_frame, "field 'height_frame'", ViewGroup.class);
    target.hair_frame = Utils.findRequiredViewAsType(source, R.id.hair_frame, "field 'hair_frame'", ViewGroup.class);
    target.clothing_size_frame = Utils.findRequiredViewAsType(source, R.id.clothing_size_frame, "field 'clothing_size_frame'", ViewGroup.class);
    target.shoe_size_frame = Utils.findRequiredViewAsType(source, R.id.shoe_size_frame, "field 'shoe_size_frame'", ViewGroup.class);
    target.language_frame = Utils.findRequiredViewAsType(source, R.id.language_frame, "field 'language_frame'", ViewGroup.class);
    target.body_frame = Utils.findRequiredViewAsType(source, R.id.body_frame, "field 'body_frame'", ViewGroup.class);
    target.sports_frame = Utils.findRequiredViewAsType(source, R.id.sports_frame, "field 'sports_frame'", ViewGroup.class);
    target.tattoos_frame = Utils.findRequiredViewAsType(source, R.id.tattoos_frame, "field 'tattoos_frame'", ViewGroup.class);
    target.piercings_frame = Utils.findRequiredViewAsType(source, R.id.piercings_frame, "field 'piercings_frame'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the nulling below can still
    // reach the holder.
    MainProfileListAdapter.MainListViewHolderAppearanceInfluencer target = this.target;
    // A second call finds the field already null and throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound above is nulled here. A field added to the constructor must also be added
    // here, or the holder keeps that view after unbind.
    target.eye_color = null;
    target.height = null;
    target.hair_color = null;
    target.body_measurements = null;
    target.clothing_size = null;
    target.shoe_size = null;
    target.sports = null;
    target.language = null;
    target.tattoos = null;
    target.piercings = null;
    target.eye_frame = null;
    target.height_frame = null;
    target.hair_frame = null;
    target.clothing_size_frame = null;
    target.shoe_size_frame = null;
    target.language_frame = null;
    target.body_frame = null;
    target.sports_frame = null;
    target.tattoos_frame = null;
    target.piercings_frame = null;
  }
}
