/*
 * Text helpers for conversations. They name the other participants relative to the current user
 * and turn a system message into a localized sentence. getOtherUsernames relies on
 * findOtherProfile for two-person chats and joins all other names for larger groups.
 */
package de.lorletec.utils;

import android.content.Context;
import android.text.TextUtils;

import de.lorletec.common.utils.Empty;
import de.lorletec.core.model.conversation.ConversationMessage;
import de.lorletec.core.model.user.Profile;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ConversationUtils {

    /**
     * With more than two profiles, returns the comma-joined usernames of everyone except
     * currentId, e.g. "a,b". With two or fewer, returns the other profile's username, or an empty
     * string when none is found.
     */
    public static String getOtherUsernames(List<Profile> profiles, String currentId) {
        if (profiles.size() > 2) {
            List<String> usernames = new ArrayList<>();
            for (Profile p : profiles) {
                if (!currentId.equals(p.getId())) {
                    usernames.add(p.getUsername());
                }
            }
            return TextUtils.join(",", usernames);
        } else {
            Profile p = findOtherProfile(profiles, currentId);
            return p != null ? p.getUsername() : "";
        }
    }

    /**
     * Only a list of exactly two gives a result, namely the first profile whose id differs from
     * currentId; any other size, or both ids equal to currentId, gives null.
     */
    public static Profile findOtherProfile(List<Profile> profiles, String currentId) {
        if (profiles.size() == 2) {
            for (Profile p : profiles) {
                if (!p.getId().equals(currentId)) {
                    return p;
                }
            }
        }
        return null;
    }

    public static String getSystemMessageText(Context c, ConversationMessage message) {
        // Non-system messages are returned unchanged.
        if (message != null && !message.isSystem) {
            return message.getText();
        }
        try {
            // The user name follows the '@' and ends at the next space
            final String text = message.getText();
            final String[] tempArray = text.split("@");

            // With no '@' in the text, index 1 is out of range; with no space after the name,
            // indexOf gives -1 and substring throws. Both cases are caught below and fall back to
            // the raw text.
            String temp = tempArray[1];
            int index = temp.indexOf(" ");
            final String name = temp.substring(0, index);
            String messageText = null;
            // Only these four types have a sentence; any other type leaves messageText null, so
            // the original text is returned.
            switch (message.systemMessageType) {
                case INVITED:
                    messageText = c.getString(R.string.is_invited_to_conversation);
                    break;
                case JOINED:
                    messageText = c.getString(R.string.has_joined_to_conversation);
                    break;
                case KICKED:
                    messageText = c.getString(R.string.has_been_kicked);
                    break;
                case LEFT:
                    messageText = c.getString(R.string.left_conversation);
                    break;
            }
            // Joins the name and the sentence with a space only when both are non-empty, e.g.
            // "abc" plus the joined sentence.
            return !Empty.isEmpty(messageText) && !Empty.isEmpty(name) ? name + " " + messageText : message.getText();
        }catch (Exception e){
            Timber.e(e);
            return message != null ? message.getText() : null;
        }
    }
}
