/*
 * Dagger member injector for UpdatePasswordJob: injectMembers takes a UserService from the
 * provider and assigns it to the job's protected transient field through injectUserService, which
 * can also be called on its own.
 */
package de.lorletec.core.jobs.user;

import dagger.MembersInjector;

import de.lorletec.core.api.service.UserService;

import javax.inject.Provider;

public final class UpdatePasswordJob_MembersInjector implements MembersInjector<UpdatePasswordJob> {
    private final Provider<UserService> userServiceProvider;

    public UpdatePasswordJob_MembersInjector(Provider<UserService> userServiceProvider) {
        this.userServiceProvider = userServiceProvider;
    }

    @Override
    public void injectMembers(UpdatePasswordJob instance) {
        injectUserService(instance, userServiceProvider.get());
    }

    public static void injectUserService(UpdatePasswordJob instance, UserService userService) {
        instance.userService = userService;
    }

}
