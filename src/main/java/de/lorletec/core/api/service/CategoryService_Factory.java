/*
 * Supplies CategoryService objects for injection: get() pulls a CategoryApi from the stored
 * provider and passes it to newInstance, which builds a new CategoryService each time; create() is
 * a static shortcut for the constructor.
 */
package de.lorletec.core.api.service;

import de.lorletec.core.api.interfaces.CategoryApi;

import javax.inject.Provider;

public final class CategoryService_Factory implements Provider {
    private final Provider<CategoryApi> categoryApiProvider;

    public CategoryService_Factory(Provider<CategoryApi> provider) {
        this.categoryApiProvider = provider;
    }

    @Override
    public CategoryService get() {
        return newInstance(this.categoryApiProvider.get());
    }

    public static CategoryService_Factory create(Provider<CategoryApi> provider) {
        return new CategoryService_Factory(provider);
    }

    public static CategoryService newInstance(CategoryApi categoryApi) {
        return new CategoryService(categoryApi);
    }
}
