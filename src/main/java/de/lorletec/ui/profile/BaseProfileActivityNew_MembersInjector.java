/*
 * Dagger members injector for the profile activity: it keeps one Provider per injected field, and
 * on injectMembers it takes a value from each and writes it into the prettyTime, cacheManager and
 * settings fields. The static methods set a single field each.
 */
package de.lorletec.ui.profile;

import dagger.MembersInjector;

import de.lorletec.core.cache.CacheManager;
import de.lorletec.core.db.Settings;

import javax.inject.Provider;

import org.ocpsoft.prettytime.PrettyTime;

public final class BaseProfileActivityNew_MembersInjector implements MembersInjector<BaseProfileActivityNew> {
    private final Provider<PrettyTime> prProvider;

    private final Provider<CacheManager> cmProvider;

    private final Provider<Settings> sProvider;

    public BaseProfileActivityNew_MembersInjector(Provider<PrettyTime> prProvider,
        Provider<CacheManager> cmProvider, Provider<Settings> sProvider) {
        this.prProvider = prProvider;
        this.cmProvider = cmProvider;
        this.sProvider = sProvider;
    }

    @Override
    public void injectMembers(BaseProfileActivityNew instance) {
        // Each injectMembers call invokes get on every provider, so provider scoping decides
        // whether instances are shared.
        injectPrettyTime(instance, prProvider.get());
        injectCacheManager(instance, cmProvider.get());
        injectSettings(instance, sProvider.get());
    }


    public static void injectPrettyTime(BaseProfileActivityNew instance, PrettyTime pr) {
        instance.prettyTime = pr;
    }

    public static void injectCacheManager(BaseProfileActivityNew instance, CacheManager cm) {
        instance.cacheManager = cm;
    }

    public static void injectSettings(BaseProfileActivityNew instance, Settings s) {
        instance.settings = s;
    }
}
