package de.lorletec.core.jobs.user;

import dagger.MembersInjector;

import de.lorletec.core.api.service.UserService;

/**
 * Injection setter for the user service field.
 */
public final class UpdatePasswordJob_MembersInjector implements MembersInjector<UpdatePasswordJob> {
    public static void injectUserService(UpdatePasswordJob instance, UserService userService) {
        instance.userService = userService;
    }

}
