/*
 * Dagger member injector that sets the categoryService field of a GetPoiCategoryListJob from its
 * provider each time injectMembers runs. injectCategoryService can also set the field directly.
 */
package de.lorletec.core.jobs.category;

import dagger.MembersInjector;

import de.lorletec.core.api.service.CategoryService;

import javax.inject.Provider;

public final class GetPoiCategoryListJob_MembersInjector implements MembersInjector<GetPoiCategoryListJob> {
  private final Provider<CategoryService> categoryServiceProvider;

  public GetPoiCategoryListJob_MembersInjector(Provider<CategoryService> categoryServiceProvider) {
    this.categoryServiceProvider = categoryServiceProvider;
  }

  @Override
  public void injectMembers(GetPoiCategoryListJob instance) {
    injectCategoryService(instance, categoryServiceProvider.get());
  }

  public static void injectCategoryService(GetPoiCategoryListJob instance,
      CategoryService categoryService) {
    instance.categoryService = categoryService;
  }
}
