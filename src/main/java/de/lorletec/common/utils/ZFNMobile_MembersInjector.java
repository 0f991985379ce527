/*
 * Dagger members injector that fills the public gson field of an existing ZFNMobile, taking a
 * value from its provider on each injectMembers call.
 */
package de.lorletec.common.utils;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ZFNMobile_MembersInjector implements MembersInjector<ZFNMobile> {

    private final Provider<Gson> gsonProvider;

    public ZFNMobile_MembersInjector(Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    @Override
    public void injectMembers(ZFNMobile instance) {
        injectGson(instance, gsonProvider.get());
    }

    public static void injectGson(ZFNMobile instance, Gson gson) {
        instance.gson = gson;
    }

}
