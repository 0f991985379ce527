package de.lorletec.ui.profile.edit.adapters;

import dagger.MembersInjector;

import de.lorletec.core.db.Settings;
import de.lorletec.utils.WebUtils;

/**
 * Field injector for MembershipAdapter; it fills settings and webUtils before either is used.
 */
public final class MembershipAdapter_MembersInjector implements MembersInjector<MembershipAdapter> {

    public static void injectSettings(MembershipAdapter instance, Settings settings) {
        instance.settings = settings;
    }

    public static void injectWebUtils(MembershipAdapter instance, WebUtils webUtils) {
        instance.webUtils = webUtils;
    }
}
