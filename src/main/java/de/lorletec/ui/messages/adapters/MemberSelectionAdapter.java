/*
 * Lists member profiles in a RecyclerView so the user can tick some of them, keeping the ticked
 * ones in selectedProfiles keyed by profile id. setItems drops excluded ids, flags the already
 * selected ones and sorts selected profiles ahead of the rest by username. Each row click then
 * toggles a checkbox and adds the profile to the map or removes it. In mode 3 the list starts as
 * the given profiles, and unchecking a row removes it from both the map and the list;
 * getSelectedProfiles reads the map back as a list.
 */
package de.lorletec.ui.messages.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.makeramen.roundedimageview.RoundedImageView;

import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Configuration;
import de.lorletec.core.glide.GlideUtils;
import de.lorletec.core.model.user.Profile;
import de.lorletec.dagger.AndroidInjectionSupport;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class MemberSelectionAdapter extends RecyclerWrapper.RecyclerAdapter<Profile, MemberSelectionAdapter.MemberSelectionViewHolder> {

    /**
     * Selected profiles keyed by getId(); the same Profile objects also carry the selected flag,
     * and the click handlers keep the flag and the map in step.
     */
    public HashMap<String, Profile> selectedProfiles;
    /**
     * Ids in this map are removed from any list passed to setItems; if the map is null or empty,
     * nothing is filtered.
     */
    public HashMap<String, Profile> excludedProfiles;
    @Inject
    GlideUtils glideUtils;
    @Inject
    Configuration configuration;
    private final Comparator<Profile> profileComparator;
    private final RequestManager requestManager;
    private final boolean selectable;
    /**
     * Only the value 3 is tested; it changes how the constructor fills items and how each row's
     * checkbox behaves.
     */
    private int mode;

    public MemberSelectionAdapter(Context ctx, boolean selectable, ArrayList<Profile> selectedProfiles, HashMap<String, Profile> excludedProfiles, int mode) {
        super(R.layout.view_item_member_selection);
        this.excludedProfiles = excludedProfiles;
        // Fills glideUtils and configuration before any view holder is built, since rows use both
        // when they are created and bound.
        AndroidInjectionSupport.injectWithContext(this, ctx);
        // Orders selected profiles first, then by username within each group; for example,
        // unselected "anna", selected "zoe" and selected "ben" sort as ben, zoe, anna.
        this.profileComparator = (profile, other) -> {
            if (profile.selected && other.selected) {
                return profile.getUsername().compareTo(other.getUsername());
            }
            if (profile.selected)
                return -1;
            if (other.selected)
                return 1;
            return profile.getUsername().compareTo(other.getUsername());
        };
        requestManager = Glide.with(ctx);
        this.selectable = selectable;
        // Copies the given list into the map by id, so for a duplicate id only the last profile
        // with that id is kept.
        if (selectedProfiles != null) {
            this.selectedProfiles = new HashMap<>(selectedProfiles.size());
            for (Profile p : selectedProfiles) {
                this.selectedProfiles.put(p.getId(), p);
            }
        } else
            this.selectedProfiles = new HashMap<>();
        this.mode = mode;
        // mode 3: the given members are shown preselected as the item list
        if (mode == 3) {
            for (Profile entry : selectedProfiles) {
                entry.selected = true;
            }
            // Items become a fresh copy of the given list, so rows removed later leave the
            // caller's list unchanged; no sort or notify happens here.
            this.items = new ArrayList<>(selectedProfiles);
        }
    }

    /**
     * Stores the given list itself and edits it in place: excluded entries are removed through its
     * iterator, so the list must support remove, and the caller sees the change.
     */
    @Override
    public void setItems(List<Profile> items) {
        this.items = items;
        //don't allow anything that is contained in the excluded list
        if (!Empty.isEmpty(excludedProfiles)) {
            for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
                Profile profile = (Profile) iterator.next();
                if (excludedProfiles.containsKey(profile.getId())) {
                    iterator.remove();
                }
            }
        }
        // Only sets flags to true; a profile already flagged selected but absent from the map
        // stays flagged.
        if (!Empty.isEmpty(selectedProfiles) && items != null) {
            for (Profile profile : items) {
                if (selectedProfiles.containsKey(profile.getId())) {
                    profile.selected = true;
                }
            }
        }
        // Sorting after the flags are set is what moves the preselected profiles to the top.
        if (this.items != null)
            Collections.sort(this.items, profileComparator);
        notifyDataSetChanged();
    }

    /**
     * Returns a new list on each call, in HashMap iteration order rather than display order.
     */
    public ArrayList<Profile> getSelectedProfiles() {
        return new ArrayList<>(selectedProfiles.values());
    }

    public class MemberSelectionViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<Profile> {

        @BindView(R.id.view_item_member_selection_riv_avatar)
        RoundedImageView rivAvatar;
        @BindView(R.id.view_item_member_selection_tv_username)
        TextView tvUsername;
        @BindView(R.id.view_item_member_selection_cb_selection)
        CheckBox cbSelection;
        @BindView(R.id.root)
        ViewGroup root;

        @Keep
        public MemberSelectionViewHolder(View view) {
            super(view);

            // In non-selectable rows, clearing the button drawable hides the tick box, so only the
            // avatar and the name show.
            if (!selectable) {
                view.setClickable(false);
                cbSelection.setButtonDrawable(null);
                cbSelection.setClickable(false);
            } else {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Finds the profile at this holder's current position; null means the row
                        // no longer maps to an item, so the click is ignored.
                        Profile item = getItemForHolder(MemberSelectionViewHolder.this);
                        if (item == null)
                            return;

                        // Only adding is limited: once the map holds 9 profiles, a click on an
                        // unchecked row shows a toast and changes nothing, while unchecking still
                        // works.
                        if (!cbSelection.isChecked() && selectedProfiles.size() >= 9) {
                            Context ctx = view.getContext();
                            Toast.makeText(ctx, ctx.getString(R.string.max_videochat_reached) + " 10", Toast.LENGTH_LONG).show();
                            return;
                        }
                        // The checkbox is toggled first and the item's flag is copied from it, so
                        // the view, the flag and the map end in the same state.
                        cbSelection.setChecked(!cbSelection.isChecked());
                        item.selected = cbSelection.isChecked();

                        if (selectedProfiles != null) {
                            if (item.selected)
                                selectedProfiles.put(item.getId(), item);
                            else
                                selectedProfiles.remove(item.getId());
                        }
                    }
                });
                // In mode 3 the checkbox itself is made clickable and shows a close-circle icon,
                // so pressing it unchecks the row directly.
                if (mode == 3) {
                    configuration.configure(itemView.getContext(), cbSelection);
                    cbSelection.setClickable(true);
                    cbSelection.setButtonDrawable(R.drawable.ic_close_circle);

                    cbSelection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                            if (!isChecked) {
                                // Only the unchecking direction acts: the profile leaves the map,
                                // and the row at the holder's current position is removed from the
                                // list.
                                int pos = getBindingAdapterPosition();
                                Profile item = getItemForHolder(MemberSelectionViewHolder.this);
                                if (item != null) {
                                    item.selected = false;
                                    selectedProfiles.remove(item.getId());
                                }
                                removeItemAt(pos, true);
                            }
                        }
                    });
                }
            }
        }

        @Override
        public void bindData(Profile item) {
            // The checkbox follows the profile's flag on every bind, because recycled holders
            // still show their previous item's state.
            cbSelection.setChecked(item.selected);

            tvUsername.setText(item.getUsername());
            // The avatar is requested at glideUtils.avatarSize through the RequestManager created
            // from the constructor's context.
            glideUtils.loadThumbnail(requestManager, item.getAvatar(glideUtils.avatarSize), rivAvatar);
        }
    }
}
