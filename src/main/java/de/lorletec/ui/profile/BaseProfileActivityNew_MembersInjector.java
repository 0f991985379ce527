package de.lorletec.ui.profile;

import dagger.MembersInjector;

import de.lorletec.core.cache.CacheManager;
import de.lorletec.core.db.Settings;

import org.ocpsoft.prettytime.PrettyTime;

/**
 * Sets the injected fields directly, so the targets must stay non-private.
 */
public final class BaseProfileActivityNew_MembersInjector implements MembersInjector<BaseProfileActivityNew> {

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
