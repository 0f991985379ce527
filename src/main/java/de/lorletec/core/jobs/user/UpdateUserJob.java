package de.lorletec.core.jobs.user;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.utils.Compare;
import de.lorletec.core.api.service.UserService;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.user.event.OnUpdateUserEvent;
import de.lorletec.core.model.PatchModel;
import de.lorletec.utils.ApiUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * JOB to update a user.
 */
public class UpdateUserJob extends LSJob<String> {

    @Inject
    protected transient UserService userService;

    private String userId;

    /**
     * The data to be sent.
     */
    private RequestBody typedInput;

    public UpdateUserJob(String userId, RequestBody typedInput, String eventId) {
        super(eventId);
        this.userId = userId;
        this.typedInput = typedInput;
    }

    /**
     *
     * @param oldUser   the old user
     * @param user  the current user to be updated
     * @param eventId - event id
     * @return null if no updates to be sent
     */
    public static UpdateUserJob createUpdateJob(UserProfile oldUser, UserProfile user, String eventId) {

        List<PatchModel> models = new ArrayList<>();

        // check email has changed
        if (!Compare.equalsOrBothEmpty(oldUser.email, user.email)) {
            models.add(new PatchModel("email", user.email));
        }

        // no updates to be sent
        if (models.isEmpty()) {
            return null;
        }

        // create request body
        RequestBody body = ApiUtils.defaultGsonToBody(models, false);
        // Body creation failure is treated like having nothing to send.
        if (body == null) {
            // failed to create json body
            return null;
        }
        // The id is taken from the old profile.
        return new UpdateUserJob(oldUser.profileId, body, eventId);
    }

    @Override
    protected BaseEventIdJobEvent<String> createEvent() {
        return new OnUpdateUserEvent(eventId);
    }

    @Override
    protected String loadData() {
        return userService.updateUser(userId, typedInput);
    }
}
