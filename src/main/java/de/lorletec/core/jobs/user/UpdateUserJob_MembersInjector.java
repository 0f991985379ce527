package de.lorletec.core.jobs.user;

import dagger.MembersInjector;

import de.lorletec.core.api.service.UserService;

/**
 * Injection setter for the user service field.
 */
public final class UpdateUserJob_MembersInjector implements MembersInjector<UpdateUserJob> {
    public static void injectUserService(UpdateUserJob instance, UserService userService) {
        instance.userService = userService;
    }

}
