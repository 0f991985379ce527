/*
 * Dagger member injector for DeleteUserJob: injectMembers takes a UserService from the provider
 * and assigns it to the job's protected field through injectUserService, which can also be called
 * on its own.
 */
package de.lorletec.core.jobs.user;

import dagger.MembersInjector;

import de.lorletec.core.api.service.UserService;

import javax.inject.Provider;

public final class DeleteUserJob_MembersInjector implements MembersInjector<DeleteUserJob> {
    private final Provider<UserService> userServiceProvider;

    public DeleteUserJob_MembersInjector(Provider<UserService> userServiceProvider) {
        this.userServiceProvider = userServiceProvider;
    }

    @Override
    public void injectMembers(DeleteUserJob instance) {
        injectUserService(instance, userServiceProvider.get());
    }

    public static void injectUserService(DeleteUserJob instance, UserService userService) {
        instance.userService = userService;
    }

}
