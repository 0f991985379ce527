/*
 * Dagger members injector for GetProjectWatermarkJob. injectMembers pulls a ProjectService, Prefs
 * and EventBus from their providers and hands each to a static method that assigns one field. All
 * three must be set before onRun, which uses the service for both project requests, prefs to store
 * the watermark and the bus to post it.
 */
package de.lorletec.core.jobs.project;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProjectService;
import de.lorletec.core.store.Prefs;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GetProjectWatermarkJob_MembersInjector implements MembersInjector<GetProjectWatermarkJob> {
  private final Provider<ProjectService> apiProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<EventBus> busProvider;

  /**
   * Providers are only stored here; values are requested later in injectMembers.
   */
  public GetProjectWatermarkJob_MembersInjector(Provider<ProjectService> apiProvider,
      Provider<Prefs> prefsProvider, Provider<EventBus> busProvider) {
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(GetProjectWatermarkJob instance) {
    injectApi(instance, apiProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectBus(instance, busProvider.get());
  }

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
