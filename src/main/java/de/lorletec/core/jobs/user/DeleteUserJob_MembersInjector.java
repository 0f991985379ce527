package de.lorletec.core.jobs.user;

import dagger.MembersInjector;

import de.lorletec.core.api.service.UserService;

/**
 * Injection setter for the user service field.
 */
public final class DeleteUserJob_MembersInjector implements MembersInjector<DeleteUserJob> {
    public static void injectUserService(DeleteUserJob instance, UserService userService) {
        instance.userService = userService;
    }

}
