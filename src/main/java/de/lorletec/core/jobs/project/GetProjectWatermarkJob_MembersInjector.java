package de.lorletec.core.jobs.project;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProjectService;
import de.lorletec.core.store.Prefs;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets the api, prefs and bus fields, all package-private in the job.
 */
public final class GetProjectWatermarkJob_MembersInjector implements MembersInjector<GetProjectWatermarkJob> {
  public static void injectApi(GetProjectWatermarkJob instance, ProjectService api) {
    instance.api = api;
  }

  public static void injectPrefs(GetProjectWatermarkJob instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectBus(GetProjectWatermarkJob instance, EventBus bus) {
    instance.bus = bus;
  }
}
