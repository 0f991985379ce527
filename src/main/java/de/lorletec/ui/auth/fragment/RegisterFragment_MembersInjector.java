package de.lorletec.ui.auth.fragment;

import com.birbit.android.jobqueue.JobManager;
import com.google.gson.Gson;

import dagger.Lazy;
import dagger.MembersInjector;

import de.lorletec.core.db.Settings;

import org.greenrobot.eventbus.EventBus;

/**
 * Assigns each injected dependency straight into the fragment's package-visible field.
 */
public final class RegisterFragment_MembersInjector implements MembersInjector<RegisterFragment> {
  public static void injectEventBus(RegisterFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectGsonLazy(RegisterFragment instance, Lazy<Gson> gsonLazy) {
    instance.gsonLazy = gsonLazy;
  }

  public static void injectJobManagerLazy(RegisterFragment instance,
      Lazy<JobManager> jobManagerLazy) {
    instance.jobManagerLazy = jobManagerLazy;
  }

  public static void injectSettings(RegisterFragment instance, Settings settings) {
    instance.settings = settings;
  }
}
