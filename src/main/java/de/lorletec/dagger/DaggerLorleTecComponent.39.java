package de.lorletec.dagger;
import dagger.internal.Preconditions;
import de.lorletec.ui.companyfitness.CompanyFitnessFragment;
import de.lorletec.ui.home.TimelinesFragment;
import de.lorletec.ui.importData.ImportActivity;
import de.lorletec.ui.importData.ImportAuthFragment;
import de.lorletec.ui.importData.ImportDataWorker;
import de.lorletec.ui.importData.ImportProcessFragment;
import de.lorletec.ui.importData.ImportSelectDataFragment;
import de.lorletec.ui.importData.ImportStartFragment;
import de.lorletec.ui.magazine.MagazineDetailsActivity;
import de.lorletec.ui.magazine.MagazineFragment;
import de.lorletec.ui.magazine.MagazineListActivity;
import de.lorletec.ui.magazine.MagazineListPageFragment;
import de.lorletec.ui.photomission.BasePhotomissionFragment;
import de.lorletec.ui.profile.SelectPoiActivity;
import de.lorletec.ui.profile.edit.BasicEditProfileActivity;
import de.lorletec.ui.profile.edit.ChangePasswordFragment;
import de.lorletec.ui.profile.edit.EditProfileActivity;
import de.lorletec.ui.profile.edit.adapters.EditProfileMainListAdapter;
import de.lorletec.ui.profile.edit.appSettings.GfitSettingsFragment;
import de.lorletec.ui.profile.pages.ProfilePagesFragmentAppointments;
import de.lorletec.ui.profile.pages.ProfilePagesFragmentBase;
import de.lorletec.ui.profile.pages.ProfilePagesFragmentBodyScanIq;
import de.lorletec.ui.profile.pages.ProfilePagesFragmentFeed;
import de.lorletec.ui.profile.pages.ProfilePagesFragmentInfo;
import de.lorletec.ui.profile.pages.ProfilePagesFragmentProCourses;
import de.lorletec.ui.profile.pages.ProfilePagesFragmentProNews;
import de.lorletec.ui.profile.pages.ProfilePagesFragmentProRatings;
import de.lorletec.ui.profile.pages.ProfilePagesFragmentProServices;
import de.lorletec.ui.profile.pages.ProfilePagesFragmentTrainingInfo;
import de.lorletec.ui.profile.pages.ProfilePagesFragmentWorkouts;
import de.lorletec.ui.search.SearchFragment;

/**
 * Holds one factory per injectable target type. Each factory is a static nested class, so it keeps
 * no hidden reference to an enclosing instance and reaches the shared component only through the
 * reference passed to its constructor.
 */
public final class DaggerLorleTecComponent {
  /**
   * Builds a new MagazineListActivity subcomponent on every call and caches nothing. Two calls
   * with the same activity give two separate subcomponents that share one parent component.
   */
  private static final class MagazineListActivitySubcomponentFactory
      implements TargetClassesModule_CMagazineListActivity$MagazineListActivitySubcomponent.Factory {
    /**
     * This is the parent that every subcomponent from this factory is built on. It is final, so a
     * factory never switches to another parent after construction.
     */
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CMagazineListActivity$MagazineListActivitySubcomponent create(
        MagazineListActivity activity) {
      // The activity goes to Preconditions.b before anything is constructed. If that call throws,
      // no subcomponent is created for the activity.
      Preconditions.b(activity);
      return new MagazineListActivitySubcomponentImpl(component, activity);
    }

    /**
     * The constructor is private, so only code inside DaggerLorleTecComponent can create this
     * factory. That keeps every factory tied to a component built in this class.
     */
    private MagazineListActivitySubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * The detail screen gets its own subcomponent type, separate from the list screen's. A detail
   * subcomponent is built from the root component, not from a list activity's subcomponent.
   */
  private static final class MagazineDetailsActivitySubcomponentFactory
      implements TargetClassesModule_CMagazineDetailsActivity$MagazineDetailsActivitySubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CMagazineDetailsActivity$MagazineDetailsActivitySubcomponent create(
        MagazineDetailsActivity activity) {
      Preconditions.b(activity);
      return new MagazineDetailsActivitySubcomponentImpl(component, activity);
    }

    private MagazineDetailsActivitySubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * A page fragment inside the magazine list still gets its own subcomponent. That subcomponent is
   * built from the root component, not from whatever subcomponent served the hosting activity. The
   * page can only see what the root provides plus itself.
   */
  private static final class MagazineListPageFragmentSubcomponentFactory
      implements TargetClassesModule_CMagazineListPageFragment$MagazineListPageFragmentSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CMagazineListPageFragment$MagazineListPageFragmentSubcomponent create(
        MagazineListPageFragment fragment) {
      // As in every factory here, the target is handed to Preconditions.b before construction, so
      // a rejected fragment leaves nothing half-built.
      Preconditions.b(fragment);
      return new MagazineListPageFragmentSubcomponentImpl(component, fragment);
    }

    private MagazineListPageFragmentSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  private static final class MagazineFragmentSubcomponentFactory
      implements TargetClassesModule_CMagazineFragment$MagazineFragmentSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CMagazineFragment$MagazineFragmentSubcomponent create(
        MagazineFragment fragment) {
      Preconditions.b(fragment);
      return new MagazineFragmentSubcomponentImpl(component, fragment);
    }

    private MagazineFragmentSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * A subcomponent is built from the root component for each fragment instance. Recreating the
   * fragment means calling create again, because the old subcomponent was bound to the old
   * instance.
   */
  private static final class CompanyFitnessFragmentSubcomponentFactory
      implements TargetClassesModule_CCompanyFitnessFragment$CompanyFitnessFragmentSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CCompanyFitnessFragment$CompanyFitnessFragmentSubcomponent create(
        CompanyFitnessFragment fragment) {
      Preconditions.b(fragment);
      return new CompanyFitnessFragmentSubcomponentImpl(component, fragment);
    }

    private CompanyFitnessFragmentSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  private static final class SearchFragmentSubcomponentFactory
      implements TargetClassesModule_CSearchFragment$SearchFragmentSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CSearchFragment$SearchFragmentSubcomponent create(
        SearchFragment fragment) {
      Preconditions.b(fragment);
      return new SearchFragmentSubcomponentImpl(component, fragment);
    }

    private SearchFragmentSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  private static final class TimelinesFragmentSubcomponentFactory
      implements TargetClassesModule_CTimelinesFragment$TimelinesFragmentSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CTimelinesFragment$TimelinesFragmentSubcomponent create(
        TimelinesFragment fragment) {
      Preconditions.b(fragment);
      return new TimelinesFragmentSubcomponentImpl(component, fragment);
    }

    private TimelinesFragmentSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  private static final class BasePhotomissionFragmentSubcomponentFactory
      implements TargetClassesModule_CBasePhotomissionFragment$BasePhotomissionFragmentSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CBasePhotomissionFragment$BasePhotomissionFragmentSubcomponent create(
        BasePhotomissionFragment fragment) {
      Preconditions.b(fragment);
      return new BasePhotomissionFragmentSubcomponentImpl(component, fragment);
    }

    private BasePhotomissionFragmentSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  private static final class ChangePasswordFragmentSubcomponentFactory
      implements TargetClassesModule_CChangePasswordFragment$ChangePasswordFragmentSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CChangePasswordFragment$ChangePasswordFragmentSubcomponent create(
        ChangePasswordFragment fragment) {
      Preconditions.b(fragment);
      return new ChangePasswordFragmentSubcomponentImpl(component, fragment);
    }

    private ChangePasswordFragmentSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * The target here is an adapter rather than an activity or fragment. The adapter instance itself
   * is what create receives and what the subcomponent is built around.
   */
  private static final class EditProfileMainListAdapterSubcomponentFactory
      implements TargetClassesModule_CEditProfileMainListAdapter$EditProfileMainListAdapterSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CEditProfileMainListAdapter$EditProfileMainListAdapterSubcomponent create(
        EditProfileMainListAdapter adapter) {
      Preconditions.b(adapter);
      return new EditProfileMainListAdapterSubcomponentImpl(component, adapter);
    }

    private EditProfileMainListAdapterSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * EditProfileActivity and BasicEditProfileActivity each have their own factory and subcomponent
   * type. An instance is served by whichever factory the caller picks, and the two share only the
   * root component.
   */
  private static final class EditProfileActivitySubcomponentFactory
      implements TargetClassesModule_CEditProfileActivity$EditProfileActivitySubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CEditProfileActivity$EditProfileActivitySubcomponent create(
        EditProfileActivity activity) {
      Preconditions.b(activity);
      return new EditProfileActivitySubcomponentImpl(component, activity);
    }

    private EditProfileActivitySubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  private static final class BasicEditProfileActivitySubcomponentFactory
      implements TargetClassesModule_CBasicEditProfileActivity$BasicEditProfileActivitySubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CBasicEditProfileActivity$BasicEditProfileActivitySubcomponent create(
        BasicEditProfileActivity activity) {
      Preconditions.b(activity);
      return new BasicEditProfileActivitySubcomponentImpl(component, activity);
    }

    private BasicEditProfileActivitySubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  private static final class SelectPoiActivitySubcomponentFactory
      implements TargetClassesModule_CSelectPoiActivity$SelectPoiActivitySubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CSelectPoiActivity$SelectPoiActivitySubcomponent create(
        SelectPoiActivity activity) {
      Preconditions.b(activity);
      return new SelectPoiActivitySubcomponentImpl(component, activity);
    }

    private SelectPoiActivitySubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Each profile page type below has a dedicated factory, all built on the same root component.
   * Pages of one profile screen do not share a subcomponent with each other.
   */
  private static final class ProfilePagesFragmentProRatingsSubcomponentFactory
      implements TargetClassesModule_CProfilePagesFragmentProRatings$ProfilePagesFragmentProRatingsSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CProfilePagesFragmentProRatings$ProfilePagesFragmentProRatingsSubcomponent create(
        ProfilePagesFragmentProRatings ratings) {
      Preconditions.b(ratings);
      return new ProfilePagesFragmentProRatingsSubcomponentImpl(component, ratings);
    }

    private ProfilePagesFragmentProRatingsSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  private static final class ProfilePagesFragmentFeedSubcomponentFactory
      implements TargetClassesModule_CProfilePagesFragmentFeed$ProfilePagesFragmentFeedSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CProfilePagesFragmentFeed$ProfilePagesFragmentFeedSubcomponent create(
        ProfilePagesFragmentFeed feed) {
      Preconditions.b(feed);
      return new ProfilePagesFragmentFeedSubcomponentImpl(component, feed);
    }

    private ProfilePagesFragmentFeedSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  private static final class ProfilePagesFragmentProServicesSubcomponentFactory
      implements TargetClassesModule_CProfilePagesFragmentProServices$ProfilePagesFragmentProServicesSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CProfilePagesFragmentProServices$ProfilePagesFragmentProServicesSubcomponent create(
        ProfilePagesFragmentProServices services) {
      Preconditions.b(services);
      return new ProfilePagesFragmentProServicesSubcomponentImpl(component, services);
    }

    private ProfilePagesFragmentProServicesSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  private static final class ProfilePagesFragmentBodyScanIqSubcomponentFactory
      implements TargetClassesModule_CProfilePagesFragmentBodyScanIq$ProfilePagesFragmentBodyScanIqSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CProfilePagesFragmentBodyScanIq$ProfilePagesFragmentBodyScanIqSubcomponent create(
        ProfilePagesFragmentBodyScanIq iq) {
      Preconditions.b(iq);
      return new ProfilePagesFragmentBodyScanIqSubcomponentImpl(component, iq);
    }

    private ProfilePagesFragmentBodyScanIqSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  private static final class ProfilePagesFragmentWorkoutsSubcomponentFactory
      implements TargetClassesModule_CProfilePagesFragmentWorkouts$ProfilePagesFragmentWorkoutsSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CProfilePagesFragmentWorkouts$ProfilePagesFragmentWorkoutsSubcomponent create(
        ProfilePagesFragmentWorkouts workouts) {
      Preconditions.b(workouts);
      return new ProfilePagesFragmentWorkoutsSubcomponentImpl(component, workouts);
    }

    private ProfilePagesFragmentWorkoutsSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  private static final class ProfilePagesFragmentProCoursesSubcomponentFactory
      implements TargetClassesModule_CProfilePagesFragmentProCourses$ProfilePagesFragmentProCoursesSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CProfilePagesFragmentProCourses$ProfilePagesFragmentProCoursesSubcomponent create(
        ProfilePagesFragmentProCourses courses) {
      Preconditions.b(courses);
      return new ProfilePagesFragmentProCoursesSubcomponentImpl(component, courses);
    }

    private ProfilePagesFragmentProCoursesSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  private static final class ProfilePagesFragmentProNewsSubcomponentFactory
      implements TargetClassesModule_CProfilePagesFragmentProNews$ProfilePagesFragmentProNewsSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CProfilePagesFragmentProNews$ProfilePagesFragmentProNewsSubcomponent create(
        ProfilePagesFragmentProNews news) {
      Preconditions.b(news);
      return new ProfilePagesFragmentProNewsSubcomponentImpl(component, news);
    }

    private ProfilePagesFragmentProNewsSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  private static final class ProfilePagesFragmentAppointmentsSubcomponentFactory
      implements TargetClassesModule_CProfilePagesFragmentAppointments$ProfilePagesFragmentAppointmentsSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CProfilePagesFragmentAppointments$ProfilePagesFragmentAppointmentsSubcomponent create(
        ProfilePagesFragmentAppointments appointments) {
      Preconditions.b(appointments);
      return new ProfilePagesFragmentAppointmentsSubcomponentImpl(component, appointments);
    }

    /**
     * The constructor's parameter is wrapped onto a second line, but it takes the same single root
     * component as every other factory constructor.
     */
    private ProfilePagesFragmentAppointmentsSubcomponentFactory(
        LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  private static final class ProfilePagesFragmentTrainingInfoSubcomponentFactory
      implements TargetClassesModule_CProfilePagesFragmentTrainingInfo$ProfilePagesFragmentTrainingInfoSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CProfilePagesFragmentTrainingInfo$ProfilePagesFragmentTrainingInfoSubcomponent create(
        ProfilePagesFragmentTrainingInfo info) {
      Preconditions.b(info);
      return new ProfilePagesFragmentTrainingInfoSubcomponentImpl(component, info);
    }

    private ProfilePagesFragmentTrainingInfoSubcomponentFactory(
        LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  private static final class ProfilePagesFragmentInfoSubcomponentFactory
      implements TargetClassesModule_CProfilePagesFragmentInfo$ProfilePagesFragmentInfoSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CProfilePagesFragmentInfo$ProfilePagesFragmentInfoSubcomponent create(
        ProfilePagesFragmentInfo info) {
      Preconditions.b(info);
      return new ProfilePagesFragmentInfoSubcomponentImpl(component, info);
    }

    private ProfilePagesFragmentInfoSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Java typing lets this method accept any ProfilePagesFragmentBase, including the page
   * subclasses that have their own factories above. Which factory serves a given page depends on
   * the caller, not on this method.
   */
  private static final class ProfilePagesFragmentBaseSubcomponentFactory
      implements TargetClassesModule_CProfilePagesFragmentBase$ProfilePagesFragmentBaseSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CProfilePagesFragmentBase$ProfilePagesFragmentBaseSubcomponent create(
        ProfilePagesFragmentBase base) {
      Preconditions.b(base);
      return new ProfilePagesFragmentBaseSubcomponentImpl(component, base);
    }

    private ProfilePagesFragmentBaseSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * The import flow's fragments each get a separate subcomponent from the root. State kept in one
   * fragment's subcomponent is not visible to the next fragment in the flow.
   */
  private static final class ImportAuthFragmentSubcomponentFactory
      implements TargetClassesModule_CImportAuthFragment$ImportAuthFragmentSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CImportAuthFragment$ImportAuthFragmentSubcomponent create(
        ImportAuthFragment fragment) {
      Preconditions.b(fragment);
      return new ImportAuthFragmentSubcomponentImpl(component, fragment);
    }

    private ImportAuthFragmentSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  private static final class ImportProcessFragmentSubcomponentFactory
      implements TargetClassesModule_CImportProcessFragment$ImportProcessFragmentSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CImportProcessFragment$ImportProcessFragmentSubcomponent create(
        ImportProcessFragment fragment) {
      Preconditions.b(fragment);
      return new ImportProcessFragmentSubcomponentImpl(component, fragment);
    }

    private ImportProcessFragmentSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  private static final class GfitSettingsFragmentSubcomponentFactory
      implements TargetClassesModule_CGfitSettingsFragment$GfitSettingsFragmentSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CGfitSettingsFragment$GfitSettingsFragmentSubcomponent create(
        GfitSettingsFragment fragment) {
      Preconditions.b(fragment);
      return new GfitSettingsFragmentSubcomponentImpl(component, fragment);
    }

    private GfitSettingsFragmentSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * A worker, not a screen, is a target here. Its subcomponent is built from the root component,
   * independently of the import activity and fragments, so it can be created with no import screen
   * alive.
   */
  private static final class ImportDataWorkerSubcomponentFactory
      implements TargetClassesModule_CImportDataWorker$ImportDataWorkerSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CImportDataWorker$ImportDataWorkerSubcomponent create(
        ImportDataWorker worker) {
      // The worker instance is passed to Preconditions.b before the subcomponent is built. If that
      // call throws, the worker gets no subcomponent.
      Preconditions.b(worker);
      return new ImportDataWorkerSubcomponentImpl(component, worker);
    }

    private ImportDataWorkerSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  private static final class ImportSelectDataFragmentSubcomponentFactory
      implements TargetClassesModule_CImportSelectDataFragment$ImportSelectDataFragmentSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CImportSelectDataFragment$ImportSelectDataFragmentSubcomponent create(
        ImportSelectDataFragment fragment) {
      Preconditions.b(fragment);
      return new ImportSelectDataFragmentSubcomponentImpl(component, fragment);
    }

    private ImportSelectDataFragmentSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  private static final class ImportStartFragmentSubcomponentFactory
      implements TargetClassesModule_CImportStartFragment$ImportStartFragmentSubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CImportStartFragment$ImportStartFragmentSubcomponent create(
        ImportStartFragment fragment) {
      Preconditions.b(fragment);
      return new ImportStartFragmentSubcomponentImpl(component, fragment);
    }

    private ImportStartFragmentSubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * The implemented interface comes from a module entry whose name differs from ImportActivity.
   * The create parameter's Java type, not that name, decides which activity this factory accepts.
   */
  private static final class ImportActivitySubcomponentFactory
      implements TargetClassesModule_CRuntasticImportActivity$ImportActivitySubcomponent.Factory {
    private final LorleTecComponentImpl component;

    @Override
    public TargetClassesModule_CRuntasticImportActivity$ImportActivitySubcomponent create(
        ImportActivity activity) {
      Preconditions.b(activity);
      return new ImportActivitySubcomponentImpl(component, activity);
    }

    private ImportActivitySubcomponentFactory(LorleTecComponentImpl component) {
      this.component = component;
    }
  }
}
