/*
 * Creates ProjectService instances from providers for ProjectApi and Language. Each get() pulls
 * one value from each provider and passes them to newInstance, while create and newInstance also
 * work as static entry points without a live factory. Nothing is cached, so each get() returns a
 * new ProjectService.
 */
package de.lorletec.core.api.service;

import de.lorletec.core.Language;
import de.lorletec.core.api.interfaces.ProjectApi;

import javax.inject.Provider;

public final class ProjectService_Factory implements Provider {
    private final Provider<ProjectApi> projectApiProvider;
    private final Provider<Language> languageProvider;

    public ProjectService_Factory(Provider<ProjectApi> projectApiProvider, Provider<Language> languageProvider) {
        this.projectApiProvider = projectApiProvider;
        this.languageProvider = languageProvider;
    }

    @Override
    public ProjectService get() {
        // Provider order matches the parameters of the ProjectService constructor: API first, then
        // language.
        return newInstance(projectApiProvider.get(), languageProvider.get());
    }

    public static ProjectService_Factory create(Provider<ProjectApi> projectApiProvider, Provider<Language> languageProvider) {
        return new ProjectService_Factory(projectApiProvider, languageProvider);
    }

    public static ProjectService newInstance(ProjectApi projectApi, Language language) {
        return new ProjectService(projectApi, language);
    }
}
