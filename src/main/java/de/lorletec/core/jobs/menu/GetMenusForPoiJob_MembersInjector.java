/*
 * Dagger MembersInjector for GetMenusForPoiJob. Each injectMembers call takes a MenuService from
 * the provider and assigns it to the job's package-visible menuService field via
 * injectMenuService.
 */
package de.lorletec.core.jobs.menu;

import dagger.MembersInjector;

import de.lorletec.core.api.service.MenuService;

import javax.inject.Provider;

public final class GetMenusForPoiJob_MembersInjector implements MembersInjector<GetMenusForPoiJob> {
  @Override
  public void injectMembers(GetMenusForPoiJob instance) {
    injectMenuService(instance, menuServiceProvider.get());
  }

  private Provider<MenuService> menuServiceProvider;

  public GetMenusForPoiJob_MembersInjector(Provider<MenuService> menuServiceProvider) {
    this.menuServiceProvider = menuServiceProvider;
  }

  public static void injectMenuService(GetMenusForPoiJob instance, MenuService menuService) {
    instance.menuService = menuService;
  }
}
