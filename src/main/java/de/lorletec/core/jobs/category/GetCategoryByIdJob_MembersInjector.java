/*
 * Fills GetCategoryByIdJob's CategoryService field through Dagger's MembersInjector. injectMembers
 * takes one value from the provider per job and passes it to the static injectApi, which can also
 * set the field directly.
 */
package de.lorletec.core.jobs.category;

import dagger.MembersInjector;

import de.lorletec.core.api.service.CategoryService;

import javax.inject.Provider;

public final class GetCategoryByIdJob_MembersInjector implements MembersInjector<GetCategoryByIdJob> {
  private final Provider<CategoryService> apiProvider;

  public GetCategoryByIdJob_MembersInjector(Provider<CategoryService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(GetCategoryByIdJob instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(GetCategoryByIdJob instance, CategoryService api) {
    instance.api = api;
  }
}
