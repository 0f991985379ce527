/*
 * Job that turns a pinged conversation into a video-call invitation. It loads the conversation by
 * id and keeps it only if it is a video call owned by someone other than the current profile. It
 * then builds a ConversationInvitation with the owner's username, a thumbnail sized for 64 dp and
 * an HTML title.
 */
package de.lorletec.core.jobs.conversation;

import android.text.Html;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.model.ConversationInvitation;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.core.model.user.Profile;
import de.sportcenter.R;

import javax.inject.Inject;

public class PingedConversationJob extends LSJob<ConversationInvitation> {

    @Inject
    ConversationApi api;

    private String id;

    public PingedConversationJob(String id) {
        super("");
        // This replaces the empty id given to super with null.
        this.eventId = null;

        this.id = id;
    }

    @Override
    protected ConversationInvitation loadData() {

        Conversation c = api.getConversationPinged(id).response;
        // A missing response or a conversation that is not a video call gives null, with
        // publishResult cleared.
        if (c == null || !c.is_video_call) {
            publishResult = false;
            return null;
        }

        // no invitation if the current user is the owner
        if (c.getOwner().equals(prefs.getProfileId())) {
            publishResult = false;
            return null;
        }

        ConversationInvitation ci = new ConversationInvitation(ConversationInvitation.TYPE_VIDEO_CALL);
        ci.id = c.getId();

        String desc = c.getTitle();
        Profile owner = c.getOwnerProfile();
        if (owner != null) {
            ci.initiator = owner.getUsername();
        }

        // The 64 dp size is converted to pixels for the current screen before the thumbnail is
        // requested.
        ci.imageUrl = c.getThumb(SystemUtils.contextDpToPx(getApplicationContext(), 64));

        // The title is the join_live string, a colon and then, in bold, the conversation title, or
        // the initiator's name when the title is empty.
        if (Empty.isEmpty(desc)) {
            ci.titleSpan = Html.fromHtml(getApplicationContext().getString(R.string.join_live) + ": <b>" + ci.initiator + "</b>");
        } else {
            ci.titleSpan = Html.fromHtml(getApplicationContext().getString(R.string.join_live) + ": <b>" + desc + "</b>");
        }

        return ci;
    }

    @Override
    protected BaseEventIdJobEvent<ConversationInvitation> createEvent() {
        return new PingedConversationEvent(eventId);
    }

    public static class PingedConversationEvent extends BaseEventIdJobEvent<ConversationInvitation> {

        public PingedConversationEvent(String eventId) {
            super(eventId);
        }
    }
}
