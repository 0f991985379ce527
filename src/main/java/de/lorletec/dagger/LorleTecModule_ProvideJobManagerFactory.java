/*
 * Dagger provider for the JobManager binding: get resolves a Context and hands it, with the held
 * module, to the static provideJobManager. That method calls the module method, which builds the
 * queue configuration and the manager.
 */
package de.lorletec.dagger;

import android.content.Context;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LorleTecModule_ProvideJobManagerFactory implements Provider {
  private final LorleTecModule module;

  private final Provider<Context> contextProvider;

  public LorleTecModule_ProvideJobManagerFactory(
      LorleTecModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Calling get twice constructs two JobManager objects, each with its own configuration, because
   * nothing is cached here.
   */
  @Override
  public JobManager get() {
    return provideJobManager(module, contextProvider.get());
  }

  public static LorleTecModule_ProvideJobManagerFactory create(
      LorleTecModule module,
      Provider<Context> contextProvider) {
    return new LorleTecModule_ProvideJobManagerFactory(module, contextProvider);
  }

  /**
   * The manager is passed through Preconditions.checkNotNullFromProvides before being returned.
   */
  public static JobManager provideJobManager(LorleTecModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideJobManager(context));
  }
}
