/*
 * Makes GetCoursesListJob injectable after it is built. A request to inject one resolves, by the
 * job's class, to the subcomponent factory bound here, and the injector that factory creates
 * supplies the job's @Inject members.
 */
package de.lorletec.dagger;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.lorletec.core.jobs.course.GetCoursesListJob;

/**
 * Puts the GetCoursesListJob injector factory into the component's injector map under GetCoursesListJob.class.
 */
@Module(subcomponents = TargetClassesModule_CGetCoursesListJob.GetCoursesListJobSubcomponent.class)
public abstract class TargetClassesModule_CGetCoursesListJob {
  private TargetClassesModule_CGetCoursesListJob() {
  }

  /**
   * The key is the exact class, so an instance whose runtime class differs from GetCoursesListJob
   * will not reach this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(GetCoursesListJob.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetCoursesListJobSubcomponent.Factory builder);

  /**
   * Injects a GetCoursesListJob; the instance is bound through the factory.
   */
  @Subcomponent
  public interface GetCoursesListJobSubcomponent extends AndroidInjector<GetCoursesListJob> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetCoursesListJob> {
      /**
       * Each call makes a new subcomponent, so injectors are never shared between job instances.
       */
      @Override
      AndroidInjector<GetCoursesListJob> create(@BindsInstance GetCoursesListJob instance);
    }
  }
}
