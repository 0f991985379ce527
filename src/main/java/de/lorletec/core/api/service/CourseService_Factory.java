/*
 * Supplies CourseService objects for injection: each get() reads a CourseApi from the stored
 * provider and builds a new CourseService via newInstance; create() is a static shortcut for the
 * constructor.
 */
package de.lorletec.core.api.service;

import de.lorletec.core.api.interfaces.CourseApi;

import javax.inject.Provider;

public final class CourseService_Factory implements Provider {
    private final Provider<CourseApi> apiProvider;

    public CourseService_Factory(Provider<CourseApi> provider) {
        this.apiProvider = provider;
    }

    @Override
    public CourseService get() {
        return newInstance(this.apiProvider.get());
    }

    public static CourseService_Factory create(Provider<CourseApi> provider) {
        return new CourseService_Factory(provider);
    }

    public static CourseService newInstance(CourseApi courseApi) {
        return new CourseService(courseApi);
    }
}
