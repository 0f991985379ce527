/*
 * Supplies MenuService instances. get asks the MenuApi provider for an api on every call and
 * builds a new MenuService from it, so no service is cached here. create and newInstance are
 * static shortcuts.
 */
package de.lorletec.core.api.service;

import de.lorletec.core.api.interfaces.MenuApi;

import javax.inject.Provider;

public final class MenuService_Factory implements Provider {
    private final Provider<MenuApi> menuApiProvider;

    public MenuService_Factory(Provider<MenuApi> menuApiProvider) {
        this.menuApiProvider = menuApiProvider;
    }

    @Override
    public MenuService get() {
        return newInstance(menuApiProvider.get());
    }

    public static MenuService_Factory create(Provider<MenuApi> menuApiProvider) {
        return new MenuService_Factory(menuApiProvider);
    }

    public static MenuService newInstance(MenuApi menuApi) {
        return new MenuService(menuApi);
    }
}
