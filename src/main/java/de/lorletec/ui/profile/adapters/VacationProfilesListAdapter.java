/*
 * Shows vacation participants or candidates as rows with avatar, name, a status icon and, in
 * selection mode, a delete icon. In selection mode the status icon follows each profile's own
 * status; otherwise it follows three id sets that categorizeProfiles builds and addInvited and
 * removeProfile adjust. Delete taps go to participantDeletedListener with the profile and its
 * position, and helper methods search items by profileId.
 */
package de.lorletec.ui.profile.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.lorletec.api.modelnoproguard.profile.VacationProfileStatus;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.TintUtils;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.glide.GlideUtils;
import de.lorletec.core.model.vacation.VacationProfile;
import de.lorletec.dagger.AndroidInjectionSupport;
import de.sportcenter.R;

import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

public class VacationProfilesListAdapter
        extends RecyclerWrapper.RecyclerAdapter<VacationProfile, VacationProfilesListAdapter.VacationProfilesViewHolder> {

    public interface ParticipantDeleted {
        void onDelete(VacationProfile profile, int position);
    }

    @Inject
    GlideUtils glideUtils;

    /**
     * Id of the profile using the screen; when not everything is deletable, only the row with this
     * id shows a delete icon.
     */
    public String currentProfileId;

    private boolean selectionMode;
    private boolean allDeletable;
    /**
     * When true, rows of profiles not flagged as new users never show a delete icon, whatever
     * allDeletable says.
     */
    private boolean newUsersOnly;
    /**
     * Must be set before a delete tap in selection mode, since onDeleteClick calls it without a
     * null check.
     */
    public ParticipantDeleted participantDeletedListener;

    private RequestManager glideManager;

    private Drawable doneIcon;
    private Drawable questionIcon;
    private Drawable removeIcon;
    private Drawable closeIcon;

    /**
     * Created only by categorizeProfiles; until it runs these sets are null, so non-selection
     * binding, addInvited and removeProfile need it called first.
     */
    private HashSet<String> acceptedProfileIds;
    private HashSet<String> invitedProfileIds;
    private HashSet<String> declinedProfileIds;

    public VacationProfilesListAdapter(Context context, boolean selectionMode, boolean allDeletable,
                                       List<VacationProfile> participants) {
        // Participants built this way always use newUsersOnly true, and their statuses are split
        // into the id sets right after.
        this(context, selectionMode, allDeletable, true);
        categorizeProfiles(participants);
    }

    public VacationProfilesListAdapter(Context context, boolean selectionMode, boolean allDeletable, boolean newUsersOnly) {
        super(0);
        AndroidInjectionSupport.injectWithContext(this, context);

        this.newUsersOnly = newUsersOnly;
        this.glideManager = Glide.with(context);
        this.selectionMode = selectionMode;
        this.allDeletable = allDeletable;
        if (selectionMode) {
            this.layoutId = R.layout.activity_vacation_profiles_list_item_selected;
        } else {
            this.layoutId = R.layout.activity_vacation_profiles_list_item;
        }

        // Icons are tinted once here and shared by every row: close for delete, and done, question
        // and remove for accepted, invited and declined.
        this.closeIcon = TintUtils.loadTintedDrawable(R.drawable.ic_close_circle, R.color.secondary_text, context);
        this.doneIcon = TintUtils.loadTintedDrawable(R.drawable.ic_done_circle, R.color.mein_malle_blue, context);
        this.questionIcon = TintUtils.loadTintedDrawable(R.drawable.ic_question_circle, R.color.mein_malle_blue, context);
        this.removeIcon = TintUtils.loadTintedDrawable(R.drawable.ic_remove_circle, R.color.primary_red, context);

    }

    public void addInvited(String profileId, int position) {
        // Only the id set and that one row change; the profile's own status field stays as it was.
        invitedProfileIds.add(profileId);
        notifyItemChanged(position);
    }

    public void removeProfile(String profileId) {
        // Declined ids are left untouched and the profile stays in items; only its row is redrawn
        // so the status icon reflects the smaller sets.
        invitedProfileIds.remove(profileId);
        acceptedProfileIds.remove(profileId);

        if (Empty.isEmptyList(items)) {
            return;
        }

        // The bound covers every index, so a match on the final item is refreshed too.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).profileId.equals(profileId)) {
                notifyItemChanged(i);
                break;
            }
        }
    }

    public boolean containsProfile(String profileId) {
        if (Empty.isEmptyList(items)) {
            return false;
        }

        for (VacationProfile profile : items) {
            if (profile.profileId.equals(profileId)) {
                return true;
            }
        }
        return false;
    }

    public VacationProfile findProfile(String profileId) {
        if (Empty.isEmptyList(items)) {
            return null;
        }

        for (VacationProfile profile : items) {
            if (profile.profileId.equals(profileId)) {
                return profile;
            }
        }

        return null;
    }

    /**
     * Each call replaces all three sets, dropping ids added earlier by addInvited. Not_invited
     * counts as invited, so such a profile shows the question icon outside selection mode; a
     * status matching none of these lands in no set.
     */
    public void categorizeProfiles(List<VacationProfile> profiles) {
        acceptedProfileIds = new HashSet<>();
        invitedProfileIds = new HashSet<>();
        declinedProfileIds = new HashSet<>();

        for (VacationProfile profile : profiles) {
            VacationProfileStatus status = profile.status;

            if (status == VacationProfileStatus.accepted) {
                acceptedProfileIds.add(profile.profileId);
            } else if (status == VacationProfileStatus.invited || status == VacationProfileStatus.not_invited) {
                invitedProfileIds.add(profile.profileId);
            } else if (status == VacationProfileStatus.declined) {
                declinedProfileIds.add(profile.profileId);
            }

        }
    }

    /**
     * Only the first match changes, and only from invited to not_invited; no change is notified,
     * so the row shows it at its next bind.
     */
    public void resetInvitation(String profileId) {
        if (Empty.isEmptyList(items)) {
            return;
        }

        // The same bound as in removeProfile applies here, so the last item is checked too.
        for (int i = 0; i < items.size(); i++) {
            VacationProfile profile = items.get(i);
            if (profile.profileId.equals(profileId)) {
                if (profile.status == VacationProfileStatus.invited) {
                    profile.status = VacationProfileStatus.not_invited;
                }
                break;
            }
        }
    }

    public class VacationProfilesViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<VacationProfile> {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.avatar)
        ImageView avatar;
        @BindView(R.id.status)
        ImageView status;

        @BindView(R.id.delete)
        ImageView delete;


        public VacationProfilesViewHolder(View view) {
            super(view);
            view.setOnClickListener(createClickListener(this));
        }

        @Override
        public void bindData(VacationProfile vacationProfile) {
            glideUtils.loadThumbnail(glideManager, vacationProfile.avatarUrl, avatar);
            title.setText(vacationProfile.username);

            if (selectionMode) {

                // The status icon follows the profile's own field: accepted shows done, declined
                // shows remove, and invited, not_invited or anything else hides it.
                switch (vacationProfile.status) {
                    case invited:
                        status.setVisibility(View.GONE);
                        break;
                    case accepted:
                        status.setVisibility(View.VISIBLE);
                        status.setImageDrawable(doneIcon);
                        break;
                    case declined:
                        status.setVisibility(View.VISIBLE);
                        status.setImageDrawable(removeIcon);
                        break;
                    default:
                        status.setVisibility(View.GONE);

                }

                // Delete rules apply in order: under newUsersOnly non-new users never get the
                // icon; otherwise without allDeletable only the current profile's row does, and
                // with it every row does. Example: newUsersOnly false, allDeletable false and a
                // row id equal to currentProfileId shows the close icon.
                if (newUsersOnly && !vacationProfile.newUser) {
                    delete.setVisibility(View.GONE);
                } else if (!allDeletable) {
                    if (vacationProfile.profileId.equals(currentProfileId)) {
                        delete.setVisibility(View.VISIBLE);
                        delete.setImageDrawable(closeIcon);
                    } else {
                        delete.setVisibility(View.GONE);
                    }
                } else {
                    delete.setVisibility(View.VISIBLE);
                    delete.setImageDrawable(closeIcon);
                }

            } else {

                // Outside selection mode the sets decide, with accepted taking priority over
                // invited and invited over declined if an id sits in several.
                if (acceptedProfileIds.contains(vacationProfile.profileId)) {
                    status.setVisibility(View.VISIBLE);
                    status.setImageDrawable(doneIcon);
                } else if (invitedProfileIds.contains(vacationProfile.profileId)) {
                        status.setVisibility(View.VISIBLE);
                        status.setImageDrawable(questionIcon);
                } else if (declinedProfileIds.contains(vacationProfile.profileId)) {
                    status.setVisibility(View.VISIBLE);
                    status.setImageDrawable(removeIcon);
                } else {
                    status.setVisibility(View.GONE);
                }
            }
        }

        @OnClick(R.id.delete)
        @Optional
        void onDeleteClick() {
            // Outside selection mode a delete tap does nothing.
            if (!selectionMode) {
                return;
            }

            int adapterPosition = getAdapterPosition();
            // A negative position means the holder is no longer tied to an adapter row, such as
            // during removal, so there is nothing to delete.
            if (adapterPosition < 0 || Empty.isEmptyList(items)) {
                return;
            }

            VacationProfile profile = items.get(adapterPosition);

            // The listener gets the profile as held in items at tap time, with the same adapter
            // position used to fetch it.
            participantDeletedListener.onDelete(profile, adapterPosition);
        }
    }

    @Override
    public VacationProfilesViewHolder createViewHolder(View parent, int viewType) {
        return new VacationProfilesViewHolder(parent);
    }
}
