/*
 * Fills the four @Inject fields of a QrFragment: injectMembers pulls one value from each Provider
 * and assigns it through the matching static method. The fields are package-private, so this class
 * has to sit in the same package. Whether each get() returns a new or a shared object depends on
 * how the provider is bound.
 */
package de.lorletec.ui.qr;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;
import de.lorletec.core.db.Settings;
import de.lorletec.core.store.Prefs;

import javax.inject.Provider;

public final class QrFragment_MembersInjector implements MembersInjector<QrFragment> {
  private final Provider<Settings> settingsProvider;

  private final Provider<JobManager> jobManagerProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<Prefs> prefsProvider;

  public QrFragment_MembersInjector(Provider<Settings> settingsProvider,
      Provider<JobManager> jobManagerProvider, Provider<Configuration> configurationProvider,
      Provider<Prefs> prefsProvider) {
    // The providers are only stored here; nothing is fetched until injectMembers runs.
    this.settingsProvider = settingsProvider;
    this.jobManagerProvider = jobManagerProvider;
    this.configurationProvider = configurationProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(final QrFragment instance) {
    // Each call fetches values from the providers again, so injecting twice reassigns all four
    // fields.
    injectSettings(instance, settingsProvider.get());
    injectJobManager(instance, jobManagerProvider.get());
    injectConfiguration(instance, configurationProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectSettings(final QrFragment instance, final Settings value) {
    instance.settings = value;
  }

  public static void injectJobManager(final QrFragment instance, final JobManager value) {
    instance.jobManager = value;
  }

  public static void injectConfiguration(final QrFragment instance, final Configuration value) {
    instance.configuration = value;
  }

  public static void injectPrefs(final QrFragment instance, final Prefs value) {
    instance.prefs = value;
  }
}
