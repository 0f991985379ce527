/*
 * Adds member injection for GetCountriesAndLanguagesJob through a subcomponent made per instance.
 * The parent component takes the factory from its class-keyed map, creates the subcomponent with
 * the job, and injects it.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.user.GetCountriesAndLanguagesJob;

/**
 * Puts the GetCountriesAndLanguagesJob injector factory into the component's injector map under GetCountriesAndLanguagesJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetCountriesAndLanguagesJob.GetCountriesAndLanguagesJobSubcomponent.class)
public abstract class TargetClassesModule_CGetCountriesAndLanguagesJob {
  /**
   * Private and never called, because Dagger uses the abstract binding without an instance of this
   * module.
   */
  private TargetClassesModule_CGetCountriesAndLanguagesJob() {
  }

  @Binds
  @IntoMap
  @ClassKey(GetCountriesAndLanguagesJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetCountriesAndLanguagesJobSubcomponent.Factory builder);

  /**
   * Injects a GetCountriesAndLanguagesJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetCountriesAndLanguagesJobSubcomponent extends AndroidInjector<GetCountriesAndLanguagesJob> {

    /**
     * The subcomponent declares no modules of its own. Every dependency the job needs beyond the
     * job itself must therefore come from the parent component.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetCountriesAndLanguagesJob> {
      @Override
      AndroidInjector<GetCountriesAndLanguagesJob> create(@BindsInstance GetCountriesAndLanguagesJob instance);
    }
  }
}
