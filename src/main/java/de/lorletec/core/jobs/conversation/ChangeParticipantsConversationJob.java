/*
 * Background job that changes who belongs to one conversation: it invites each added profile and
 * then kicks each removed profile through ConversationApi, one call per profile. The constructor
 * keeps private copies of the non-empty input lists, and loadData reads only those copies. The job
 * clears publishResult and returns no value.
 */
package de.lorletec.core.jobs.conversation;

import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.model.user.Profile;

import java.util.ArrayList;

import javax.inject.Inject;

public class ChangeParticipantsConversationJob extends LSJob<Void> {

    @Inject
    ConversationApi api;

    private String conversationId;
    private ArrayList<Profile> addedProfiles;
    private ArrayList<Profile> removedProfiles;

    public ChangeParticipantsConversationJob(String conversationId, ArrayList<Profile> added, ArrayList<Profile> removed, String eventId) {
        super(eventId);
        this.publishResult = false;

        this.conversationId = conversationId;

        // An empty or null list is not copied, so the field stays null; loadData checks emptiness
        // again before looping, which covers that null.
        if (!Empty.isEmpty(added)) {
            this.addedProfiles = new ArrayList<>(added);
        }
        if (!Empty.isEmpty(removed)) {
            this.removedProfiles = new ArrayList<>(removed);
        }
    }

    @Override
    protected Void loadData() {
        if (!Empty.isEmpty(addedProfiles)) {
            // All invites run before any kick, and an exception from one call ends the loop, so
            // later profiles are not handled.
            for (Profile profile : addedProfiles) {
                api.invite(conversationId, profile.getId());
            }
        }

        if (!Empty.isEmpty(removedProfiles)) {
            for (Profile profile : removedProfiles) {
               api.kick(conversationId, profile.getId());
            }
        }

        return null;
    }
}
