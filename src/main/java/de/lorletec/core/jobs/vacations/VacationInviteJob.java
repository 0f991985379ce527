/*
 * Job that fetches a vacation with its owner, participants and poi, then turns it into a
 * ConversationInvitation unless the current profile owns it. createInvitation builds the
 * invitation's styled title from the vacation title, or else the poi title, followed by the
 * owner's name. It can be called without running the job. Results are published through the nested
 * Event.
 */
package de.lorletec.core.jobs.vacations;

import android.content.Context;
import android.text.Html;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.model.ConversationInvitation;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.model.media.Cloudinary;
import de.lorletec.core.model.vacation.VacationPost;
import de.sportcenter.R;

import javax.inject.Inject;

/**
 * Create conversation invitation for a live vacation
 */
public class VacationInviteJob extends LSJob<ConversationInvitation> {

    public static class Event extends BaseEventIdJobEvent<ConversationInvitation> {

        public Event(String id) {
            super(id);
        }
    }

    @Inject
    ProfileApi api;

    @Inject
    Settings settings;

    private String id;

    public VacationInviteJob(String id) {
        super("");
        this.id = id;
    }

    /**
     * Example: an empty title with poi title "Park" and owner name O formats the
     * you_added_to_workout string with " <b>Park</b>", then appends ": <b>O</b>".
     */
    public static ConversationInvitation createInvitation(Context context, VacationPost p) {
        ConversationInvitation ci = new ConversationInvitation(ConversationInvitation.TYPE_WORKOUT);
        ci.id = p.id;
        if (Empty.isEmpty(p.title)) {
            if (Empty.isEmpty(p.getPoiTitle())) {
                // With neither a title nor a poi title, the string gets an empty argument and only
                // the owner name is appended.
                ci.titleSpan = Html.fromHtml(context.getString(R.string.you_added_to_workout, "") + ": <b>" + p.getOwnerName() + "</b>");
            } else {
                ci.titleSpan = Html.fromHtml(
                        context.getString(R.string.you_added_to_workout, " <b>" + p.getPoiTitle() + "</b>")
                                + ": <b>" + p.getOwnerName() + "</b>");
            }
        } else {
            ci.titleSpan = Html.fromHtml(context.getString(R.string.you_added_to_workout, " <b>" + p.title + "</b>") + ": <b>" + p.getOwnerName() + "</b>");
        }
        // imageUrl stays unset when the owner has no avatar.
        if (!Empty.isEmpty(p.ownerAvatar)) {
            ci.imageUrl = p.ownerAvatar;
        }

        return ci;
    }

    @Override
    protected ConversationInvitation loadData() {
        // fetch actual data
        VacationPost p = api.getVacation(
                id,
                "title,owner.username,participants.status,participants.profile.username,trip_end,trip_start,poi.title,"
                        + Cloudinary.toSelect("owner.media.thumb") + ","
                        + Cloudinary.toSelect("participants.profile.media.thumb"),
                "owner,participants.profile,poi").data;
        // skip vacations owned by the current user
        if (p == null || settings.profileId.equals(p.owner)) {
            // Publishing is suppressed both for a missing vacation and for one owned by the
            // current profile.
            publishResult = false;
            return null;
        }
        // Builds the invitation from the freshly fetched post, which includes the owner and poi
        // data the title needs.
        return createInvitation(getApplicationContext(), p);
    }

    @Override
    protected BaseEventIdJobEvent<ConversationInvitation> createEvent() {
        return new Event(eventId);
    }
}
