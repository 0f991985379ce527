package de.lorletec.dagger;

import com.birbit.android.jobqueue.JobManager;
import com.google.gson.Gson;
import de.lorletec.core.Language;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.interfaces.NewsApi;
import de.lorletec.core.api.interfaces.PhotomissionApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.LSJob_MembersInjector;
import de.lorletec.core.jobs.profile.BlockUserJob;
import de.lorletec.core.jobs.profile.GetCustomTagsJob;
import de.lorletec.core.jobs.profile.GetCustomTagsJob_MembersInjector;
import de.lorletec.core.jobs.profile.GetFollowersProfilesJob;
import de.lorletec.core.jobs.profile.GetFollowersProfilesJob_MembersInjector;
import de.lorletec.core.jobs.profile.GetFollowingProfilesJob;
import de.lorletec.core.jobs.profile.GetFollowingProfilesJob_MembersInjector;
import de.lorletec.core.jobs.profile.GetPhotoChallengeAndWodJob;
import de.lorletec.core.jobs.profile.GetPhotoChallengeAndWodJob_MembersInjector;
import de.lorletec.core.jobs.profile.GetProfileJob;
import de.lorletec.core.jobs.profile.GetProfileJob_MembersInjector;
import de.lorletec.core.jobs.profile.GetProfileWorkoutJob;
import de.lorletec.core.jobs.profile.GetProfileWorkoutJob_MembersInjector;
import de.lorletec.core.jobs.profile.GetProfilesFromActivitiesJob;
import de.lorletec.core.jobs.profile.GetProfilesFromActivitiesJob_MembersInjector;
import de.lorletec.core.jobs.profile.GetProfilesListJob;
import de.lorletec.core.jobs.profile.GetProfilesListJob_MembersInjector;
import de.lorletec.core.jobs.profile.UpdateProfileAvatarJob;
import de.lorletec.core.jobs.profile.UpdateProfileAvatarJob_MembersInjector;
import de.lorletec.core.jobs.profile.UpdateProfileSettingsJob;
import de.lorletec.core.jobs.profile.UpdateProfileSettingsJob_MembersInjector;
import de.lorletec.core.jobs.routines.EditRoutineJob;
import de.lorletec.core.jobs.routines.EditRoutineJob_MembersInjector;
import de.lorletec.core.jobs.routines.GetCarouselJob;
import de.lorletec.core.jobs.routines.GetCarouselJob_MembersInjector;
import de.lorletec.core.jobs.routines.GetRoutineCatDetailJob;
import de.lorletec.core.jobs.routines.GetRoutineCatDetailJob_MembersInjector;
import de.lorletec.core.jobs.routines.GetRoutineProfilesJob;
import de.lorletec.core.jobs.routines.GetRoutineProfilesJob_MembersInjector;
import de.lorletec.core.jobs.routines.GetRoutinesJob;
import de.lorletec.core.jobs.routines.GetRoutinesJob_MembersInjector;
import de.lorletec.core.jobs.routines.RemindersJob;
import de.lorletec.core.jobs.routines.RemindersJob_MembersInjector;
import de.lorletec.core.store.Prefs;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds one subcomponent per job type. Each one fills a job's fields from the parent component's
 * providers. Every job first gets the five LSJob fields (prefs, event bus, job manager, auth data
 * store, auth service), then the fields its own class declares.
 */
public final class DaggerLorleTecComponent {
  /**
   * Injects GetProfileJob. Beyond the LSJob base set it needs profile and POI services, the
   * language and the settings. It is the only job here that gets a POI service.
   */
  private static final class GetProfileJobSubcomponentImpl implements TargetClassesModule_CGetProfileJob.GetProfileJobSubcomponent {
    private final GetProfileJobSubcomponentImpl getProfileJobSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    /**
     * The job passed in is never stored. Only the parent component is kept, so one subcomponent
     * can inject any GetProfileJob later handed to a().
     */
    private GetProfileJobSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, GetProfileJob job) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    /**
     * Entry point for member injection. It writes into the given job in place and discards the
     * returned reference, so the caller's object is the one that ends up filled.
     */
    @Override
    public void a(GetProfileJob job) {
      injectGetProfileJob(job);
    }

    /**
     * The LSJob base fields are set before the subclass fields. Keep that order when adding
     * fields, so that any subclass setter that reads a base field finds it already set.
     */
    private GetProfileJob injectGetProfileJob(GetProfileJob instance) {
      // Each provider is read at injection time rather than when the subcomponent is built. A job
      // therefore gets whatever its provider hands out at that moment; whether that instance is
      // shared depends on the provider's scope. The casts are needed because the providers are
      // held without a type argument.
      LSJob_MembersInjector.injectPrefs(instance, (Prefs) lorleTecComponentImpl.prefsProvider.get());
      LSJob_MembersInjector.injectEventBus(instance, (EventBus) lorleTecComponentImpl.eventBusProvider.get());
      LSJob_MembersInjector.injectJobManager(instance, (JobManager) lorleTecComponentImpl.jobManagerProvider.get());
      // The auth data store comes from a factory method on the parent rather than from a provider
      // field, so it is obtained anew for every job injected.
      LSJob_MembersInjector.injectJobAuthDataStore(instance, lorleTecComponentImpl.createJobAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, (AuthService) lorleTecComponentImpl.authServiceProvider.get());
      // Profile and POI services are also obtained through factory methods on each call, not
      // through a provider field.
      GetProfileJob_MembersInjector.injectProfileService(instance, lorleTecComponentImpl.newProfileService());
      GetProfileJob_MembersInjector.injectPoiService(instance, lorleTecComponentImpl.newPoiService());
      GetProfileJob_MembersInjector.injectLanguage(instance, (Language) lorleTecComponentImpl.languageProvider.get());
      GetProfileJob_MembersInjector.injectSettings(instance, (Settings) lorleTecComponentImpl.settingsProvider.get());
      return instance;
    }
  }

  /**
   * Injects GetCustomTagsJob. It needs only the LSJob base set plus a profile service.
   */
  private static final class GetCustomTagsJobSubcomponentImpl implements TargetClassesModule_CGetCustomTags.GetCustomTagsJobSubcomponent {
    private final GetCustomTagsJobSubcomponentImpl getCustomTagsJobSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private GetCustomTagsJobSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, GetCustomTagsJob job) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    @Override
    public void a(GetCustomTagsJob job) {
      injectGetCustomTagsJob(job);
    }

    private GetCustomTagsJob injectGetCustomTagsJob(GetCustomTagsJob instance) {
      LSJob_MembersInjector.injectPrefs(instance, (Prefs) lorleTecComponentImpl.prefsProvider.get());
      LSJob_MembersInjector.injectEventBus(instance, (EventBus) lorleTecComponentImpl.eventBusProvider.get());
      LSJob_MembersInjector.injectJobManager(instance, (JobManager) lorleTecComponentImpl.jobManagerProvider.get());
      LSJob_MembersInjector.injectJobAuthDataStore(instance, lorleTecComponentImpl.createJobAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, (AuthService) lorleTecComponentImpl.authServiceProvider.get());
      GetCustomTagsJob_MembersInjector.injectProfileService(instance, lorleTecComponentImpl.newProfileService());
      return instance;
    }
  }

  /**
   * Injects RemindersJob. It works against the raw ProfileApi rather than a profile service, and
   * also gets the language.
   */
  private static final class RemindersJobSubcomponentImpl implements TargetClassesModule_CRemindersJob.RemindersJobSubcomponent {
    private final RemindersJobSubcomponentImpl remindersJobSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private RemindersJobSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, RemindersJob job) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    @Override
    public void a(RemindersJob job) {
      injectRemindersJob(job);
    }

    private RemindersJob injectRemindersJob(RemindersJob instance) {
      LSJob_MembersInjector.injectPrefs(instance, (Prefs) lorleTecComponentImpl.prefsProvider.get());
      LSJob_MembersInjector.injectEventBus(instance, (EventBus) lorleTecComponentImpl.eventBusProvider.get());
      LSJob_MembersInjector.injectJobManager(instance, (JobManager) lorleTecComponentImpl.jobManagerProvider.get());
      LSJob_MembersInjector.injectJobAuthDataStore(instance, lorleTecComponentImpl.createJobAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, (AuthService) lorleTecComponentImpl.authServiceProvider.get());
      RemindersJob_MembersInjector.injectProfileApi(instance, (ProfileApi) lorleTecComponentImpl.profileApiProvider.get());
      RemindersJob_MembersInjector.injectLanguage(instance, (Language) lorleTecComponentImpl.languageProvider.get());
      return instance;
    }
  }

  /**
   * Injects GetCarouselJob with the same extra pair as RemindersJob: ProfileApi and language.
   */
  private static final class GetCarouselJobSubcomponentImpl implements TargetClassesModule_CGetCarouselJob.GetCarouselJobSubcomponent {
    private final GetCarouselJobSubcomponentImpl getCarouselJobSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private GetCarouselJobSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, GetCarouselJob job) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    @Override
    public void a(GetCarouselJob job) {
      injectGetCarouselJob(job);
    }

    private GetCarouselJob injectGetCarouselJob(GetCarouselJob instance) {
      LSJob_MembersInjector.injectPrefs(instance, (Prefs) lorleTecComponentImpl.prefsProvider.get());
      LSJob_MembersInjector.injectEventBus(instance, (EventBus) lorleTecComponentImpl.eventBusProvider.get());
      LSJob_MembersInjector.injectJobManager(instance, (JobManager) lorleTecComponentImpl.jobManagerProvider.get());
      LSJob_MembersInjector.injectJobAuthDataStore(instance, lorleTecComponentImpl.createJobAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, (AuthService) lorleTecComponentImpl.authServiceProvider.get());
      GetCarouselJob_MembersInjector.injectProfileApi(instance, (ProfileApi) lorleTecComponentImpl.profileApiProvider.get());
      GetCarouselJob_MembersInjector.injectLanguage(instance, (Language) lorleTecComponentImpl.languageProvider.get());
      return instance;
    }
  }

  /**
   * Injects GetRoutineCatDetailJob. It has the same dependency set as the other routine read jobs:
   * ProfileApi and language.
   */
  private static final class GetRoutineCatDetailJobSubcomponentImpl implements TargetClassesModule_CGetRoutineCatDetailJob.GetRoutineCatDetailJobSubcomponent {
    private final GetRoutineCatDetailJobSubcomponentImpl getRoutineCatDetailJobSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private GetRoutineCatDetailJobSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, GetRoutineCatDetailJob job) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    @Override
    public void a(GetRoutineCatDetailJob job) {
      injectGetRoutineCatDetailJob(job);
    }

    private GetRoutineCatDetailJob injectGetRoutineCatDetailJob(GetRoutineCatDetailJob instance) {
      LSJob_MembersInjector.injectPrefs(instance, (Prefs) lorleTecComponentImpl.prefsProvider.get());
      LSJob_MembersInjector.injectEventBus(instance, (EventBus) lorleTecComponentImpl.eventBusProvider.get());
      LSJob_MembersInjector.injectJobManager(instance, (JobManager) lorleTecComponentImpl.jobManagerProvider.get());
      LSJob_MembersInjector.injectJobAuthDataStore(instance, lorleTecComponentImpl.createJobAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, (AuthService) lorleTecComponentImpl.authServiceProvider.get());
      GetRoutineCatDetailJob_MembersInjector.injectProfileApi(instance, (ProfileApi) lorleTecComponentImpl.profileApiProvider.get());
      GetRoutineCatDetailJob_MembersInjector.injectLanguage(instance, (Language) lorleTecComponentImpl.languageProvider.get());
      return instance;
    }
  }

  /**
   * Injects GetRoutinesJob. It gets ProfileApi and language on top of the LSJob base set.
   */
  private static final class GetRoutinesJobSubcomponentImpl implements TargetClassesModule_CGetRoutinesJob.GetRoutinesJobSubcomponent {
    private final GetRoutinesJobSubcomponentImpl getRoutinesJobSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private GetRoutinesJobSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, GetRoutinesJob job) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    @Override
    public void a(GetRoutinesJob job) {
      injectGetRoutinesJob(job);
    }

    private GetRoutinesJob injectGetRoutinesJob(GetRoutinesJob instance) {
      LSJob_MembersInjector.injectPrefs(instance, (Prefs) lorleTecComponentImpl.prefsProvider.get());
      LSJob_MembersInjector.injectEventBus(instance, (EventBus) lorleTecComponentImpl.eventBusProvider.get());
      LSJob_MembersInjector.injectJobManager(instance, (JobManager) lorleTecComponentImpl.jobManagerProvider.get());
      LSJob_MembersInjector.injectJobAuthDataStore(instance, lorleTecComponentImpl.createJobAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, (AuthService) lorleTecComponentImpl.authServiceProvider.get());
      GetRoutinesJob_MembersInjector.injectProfileApi(instance, (ProfileApi) lorleTecComponentImpl.profileApiProvider.get());
      GetRoutinesJob_MembersInjector.injectLanguage(instance, (Language) lorleTecComponentImpl.languageProvider.get());
      return instance;
    }
  }

  /**
   * Injects GetRoutineProfilesJob. It gets ProfileApi and language like the other routine jobs.
   */
  private static final class GetRoutineProfilesJobSubcomponentImpl implements TargetClassesModule_CGetRoutineProfilesJob.GetRoutineProfilesJobSubcomponent {
    private final GetRoutineProfilesJobSubcomponentImpl getRoutineProfilesJobSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private GetRoutineProfilesJobSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, GetRoutineProfilesJob job) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    @Override
    public void a(GetRoutineProfilesJob job) {
      injectGetRoutineProfilesJob(job);
    }

    private GetRoutineProfilesJob injectGetRoutineProfilesJob(GetRoutineProfilesJob instance) {
      LSJob_MembersInjector.injectPrefs(instance, (Prefs) lorleTecComponentImpl.prefsProvider.get());
      LSJob_MembersInjector.injectEventBus(instance, (EventBus) lorleTecComponentImpl.eventBusProvider.get());
      LSJob_MembersInjector.injectJobManager(instance, (JobManager) lorleTecComponentImpl.jobManagerProvider.get());
      LSJob_MembersInjector.injectJobAuthDataStore(instance, lorleTecComponentImpl.createJobAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, (AuthService) lorleTecComponentImpl.authServiceProvider.get());
      GetRoutineProfilesJob_MembersInjector.injectProfileApi(instance, (ProfileApi) lorleTecComponentImpl.profileApiProvider.get());
      GetRoutineProfilesJob_MembersInjector.injectLanguage(instance, (Language) lorleTecComponentImpl.languageProvider.get());
      return instance;
    }
  }

  /**
   * Injects EditRoutineJob. Unlike the routine read jobs it receives no language, only ProfileApi.
   */
  private static final class EditRoutineJobSubcomponentImpl implements TargetClassesModule_CEditRoutinesJob.EditRoutineJobSubcomponent {
    private final EditRoutineJobSubcomponentImpl editRoutineJobSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private EditRoutineJobSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, EditRoutineJob job) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    @Override
    public void a(EditRoutineJob job) {
      injectEditRoutineJob(job);
    }

    private EditRoutineJob injectEditRoutineJob(EditRoutineJob instance) {
      LSJob_MembersInjector.injectPrefs(instance, (Prefs) lorleTecComponentImpl.prefsProvider.get());
      LSJob_MembersInjector.injectEventBus(instance, (EventBus) lorleTecComponentImpl.eventBusProvider.get());
      LSJob_MembersInjector.injectJobManager(instance, (JobManager) lorleTecComponentImpl.jobManagerProvider.get());
      LSJob_MembersInjector.injectJobAuthDataStore(instance, lorleTecComponentImpl.createJobAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, (AuthService) lorleTecComponentImpl.authServiceProvider.get());
      EditRoutineJob_MembersInjector.injectProfileApi(instance, (ProfileApi) lorleTecComponentImpl.profileApiProvider.get());
      return instance;
    }
  }

  /**
   * Injects GetProfileWorkoutJob. It pairs ProfileApi with settings instead of language.
   */
  private static final class GetProfileWorkoutJobSubcomponentImpl implements TargetClassesModule_CGetProfileWorkoutJob.GetProfileWorkoutJobSubcomponent {
    private final GetProfileWorkoutJobSubcomponentImpl getProfileWorkoutJobSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private GetProfileWorkoutJobSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, GetProfileWorkoutJob job) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    @Override
    public void a(GetProfileWorkoutJob job) {
      injectGetProfileWorkoutJob(job);
    }

    private GetProfileWorkoutJob injectGetProfileWorkoutJob(GetProfileWorkoutJob instance) {
      LSJob_MembersInjector.injectPrefs(instance, (Prefs) lorleTecComponentImpl.prefsProvider.get());
      LSJob_MembersInjector.injectEventBus(instance, (EventBus) lorleTecComponentImpl.eventBusProvider.get());
      LSJob_MembersInjector.injectJobManager(instance, (JobManager) lorleTecComponentImpl.jobManagerProvider.get());
      LSJob_MembersInjector.injectJobAuthDataStore(instance, lorleTecComponentImpl.createJobAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, (AuthService) lorleTecComponentImpl.authServiceProvider.get());
      GetProfileWorkoutJob_MembersInjector.injectProfileApi(instance, (ProfileApi) lorleTecComponentImpl.profileApiProvider.get());
      GetProfileWorkoutJob_MembersInjector.injectSettings(instance, (Settings) lorleTecComponentImpl.settingsProvider.get());
      return instance;
    }
  }

  /**
   * Injects GetPhotoChallengeAndWodJob. This is the only job here built on PhotomissionApi and
   * NewsApi, plus settings. It uses no profile access.
   */
  private static final class GetPhotoChallengeAndWodJobSubcomponentImpl implements TargetClassesModule_CGetPhotoChallengeAndWodJob.GetPhotoChallengeAndWodJobSubcomponent {
    private final GetPhotoChallengeAndWodJobSubcomponentImpl getPhotoChallengeAndWodJobSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private GetPhotoChallengeAndWodJobSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, GetPhotoChallengeAndWodJob job) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    @Override
    public void a(GetPhotoChallengeAndWodJob job) {
      injectGetPhotoChallengeAndWodJob(job);
    }

    private GetPhotoChallengeAndWodJob injectGetPhotoChallengeAndWodJob(GetPhotoChallengeAndWodJob instance) {
      LSJob_MembersInjector.injectPrefs(instance, (Prefs) lorleTecComponentImpl.prefsProvider.get());
      LSJob_MembersInjector.injectEventBus(instance, (EventBus) lorleTecComponentImpl.eventBusProvider.get());
      LSJob_MembersInjector.injectJobManager(instance, (JobManager) lorleTecComponentImpl.jobManagerProvider.get());
      LSJob_MembersInjector.injectJobAuthDataStore(instance, lorleTecComponentImpl.createJobAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, (AuthService) lorleTecComponentImpl.authServiceProvider.get());
      GetPhotoChallengeAndWodJob_MembersInjector.injectPhotomissionApi(instance, (PhotomissionApi) lorleTecComponentImpl.photomissionApiProvider.get());
      GetPhotoChallengeAndWodJob_MembersInjector.injectNewsApi(instance, (NewsApi) lorleTecComponentImpl.newsApiProvider.get());
      GetPhotoChallengeAndWodJob_MembersInjector.injectSettings(instance, (Settings) lorleTecComponentImpl.settingsProvider.get());
      return instance;
    }
  }

  /**
   * Injects GetProfilesFromActivitiesJob. Its activity service is built locally by this
   * subcomponent rather than asked from the parent.
   */
  private static final class GetProfilesFromActivitiesJobSubcomponentImpl implements TargetClassesModule_CGetProfilesFromActivitiesJob.GetProfilesFromActivitiesJobSubcomponent {
    private final GetProfilesFromActivitiesJobSubcomponentImpl getProfilesFromActivitiesJobSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private GetProfilesFromActivitiesJobSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl,
        GetProfilesFromActivitiesJob job) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    @Override
    public void a(GetProfilesFromActivitiesJob job) {
      injectGetProfilesFromActivitiesJob(job);
    }

    private GetProfilesFromActivitiesJob injectGetProfilesFromActivitiesJob(
        GetProfilesFromActivitiesJob instance) {
      LSJob_MembersInjector.injectPrefs(instance, (Prefs) lorleTecComponentImpl.prefsProvider.get());
      LSJob_MembersInjector.injectEventBus(instance, (EventBus) lorleTecComponentImpl.eventBusProvider.get());
      LSJob_MembersInjector.injectJobManager(instance, (JobManager) lorleTecComponentImpl.jobManagerProvider.get());
      LSJob_MembersInjector.injectJobAuthDataStore(instance, lorleTecComponentImpl.createJobAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, (AuthService) lorleTecComponentImpl.authServiceProvider.get());
      GetProfilesFromActivitiesJob_MembersInjector.injectActivityService(instance, newActivityService());
      return instance;
    }

    /**
     * Builds a new ActivityService on every call, wrapping the ActivityApi that the parent's
     * provider returns. Two jobs injected here never share an ActivityService object, though they
     * may share the underlying ActivityApi.
     */
    private ActivityService newActivityService() {
      return new ActivityService((ActivityApi) lorleTecComponentImpl.activityApiProvider.get());
    }
  }

  /**
   * Injects GetProfilesListJob. It needs only the LSJob base set plus a profile service.
   */
  private static final class GetProfilesListJobSubcomponentImpl implements TargetClassesModule_CGetProfilesListJob.GetProfilesListJobSubcomponent {
    private final GetProfilesListJobSubcomponentImpl getProfilesListJobSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private GetProfilesListJobSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, GetProfilesListJob job) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    @Override
    public void a(GetProfilesListJob job) {
      injectGetProfilesListJob(job);
    }

    private GetProfilesListJob injectGetProfilesListJob(GetProfilesListJob instance) {
      LSJob_MembersInjector.injectPrefs(instance, (Prefs) lorleTecComponentImpl.prefsProvider.get());
      LSJob_MembersInjector.injectEventBus(instance, (EventBus) lorleTecComponentImpl.eventBusProvider.get());
      LSJob_MembersInjector.injectJobManager(instance, (JobManager) lorleTecComponentImpl.jobManagerProvider.get());
      LSJob_MembersInjector.injectJobAuthDataStore(instance, lorleTecComponentImpl.createJobAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, (AuthService) lorleTecComponentImpl.authServiceProvider.get());
      GetProfilesListJob_MembersInjector.injectProfileService(instance, lorleTecComponentImpl.newProfileService());
      return instance;
    }
  }

  /**
   * Injects UpdateProfileAvatarJob. It gets a profile service and settings.
   */
  private static final class UpdateProfileAvatarJobSubcomponentImpl implements TargetClassesModule_CUpdateProfileAvatarJob.UpdateProfileAvatarJobSubcomponent {
    private final UpdateProfileAvatarJobSubcomponentImpl updateProfileAvatarJobSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private UpdateProfileAvatarJobSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, UpdateProfileAvatarJob job) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    @Override
    public void a(UpdateProfileAvatarJob job) {
      injectUpdateProfileAvatarJob(job);
    }

    private UpdateProfileAvatarJob injectUpdateProfileAvatarJob(UpdateProfileAvatarJob instance) {
      LSJob_MembersInjector.injectPrefs(instance, (Prefs) lorleTecComponentImpl.prefsProvider.get());
      LSJob_MembersInjector.injectEventBus(instance, (EventBus) lorleTecComponentImpl.eventBusProvider.get());
      LSJob_MembersInjector.injectJobManager(instance, (JobManager) lorleTecComponentImpl.jobManagerProvider.get());
      LSJob_MembersInjector.injectJobAuthDataStore(instance, lorleTecComponentImpl.createJobAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, (AuthService) lorleTecComponentImpl.authServiceProvider.get());
      UpdateProfileAvatarJob_MembersInjector.injectProfileService(instance, lorleTecComponentImpl.newProfileService());
      UpdateProfileAvatarJob_MembersInjector.injectSettings(instance, (Settings) lorleTecComponentImpl.settingsProvider.get());
      return instance;
    }
  }

  /**
   * Injects UpdateProfileSettingsJob. It is the only job here that receives Gson, alongside a
   * profile service and settings.
   */
  private static final class UpdateProfileSettingsJobSubcomponentImpl implements TargetClassesModule_CUpdateProfileSettingsJob.UpdateProfileSettingsJobSubcomponent {
    private final UpdateProfileSettingsJobSubcomponentImpl updateProfileSettingsJobSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private UpdateProfileSettingsJobSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, UpdateProfileSettingsJob job) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    @Override
    public void a(UpdateProfileSettingsJob job) {
      injectUpdateProfileSettingsJob(job);
    }

    private UpdateProfileSettingsJob injectUpdateProfileSettingsJob(UpdateProfileSettingsJob instance) {
      LSJob_MembersInjector.injectPrefs(instance, (Prefs) lorleTecComponentImpl.prefsProvider.get());
      LSJob_MembersInjector.injectEventBus(instance, (EventBus) lorleTecComponentImpl.eventBusProvider.get());
      LSJob_MembersInjector.injectJobManager(instance, (JobManager) lorleTecComponentImpl.jobManagerProvider.get());
      LSJob_MembersInjector.injectJobAuthDataStore(instance, lorleTecComponentImpl.createJobAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, (AuthService) lorleTecComponentImpl.authServiceProvider.get());
      UpdateProfileSettingsJob_MembersInjector.injectProfileService(instance, lorleTecComponentImpl.newProfileService());
      UpdateProfileSettingsJob_MembersInjector.injectGson(instance, (Gson) lorleTecComponentImpl.gsonProvider.get());
      UpdateProfileSettingsJob_MembersInjector.injectSettings(instance, (Settings) lorleTecComponentImpl.settingsProvider.get());
      return instance;
    }
  }

  /**
   * Injects GetFollowersProfilesJob. It needs the LSJob base set plus a profile service.
   */
  private static final class GetFollowersProfilesJobSubcomponentImpl implements TargetClassesModule_CGetFollowersProfilesJob.GetFollowersProfilesJobSubcomponent {
    private final GetFollowersProfilesJobSubcomponentImpl getFollowersProfilesJobSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private GetFollowersProfilesJobSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, GetFollowersProfilesJob job) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    @Override
    public void a(GetFollowersProfilesJob job) {
      injectGetFollowersProfilesJob(job);
    }

    private GetFollowersProfilesJob injectGetFollowersProfilesJob(GetFollowersProfilesJob instance) {
      LSJob_MembersInjector.injectPrefs(instance, (Prefs) lorleTecComponentImpl.prefsProvider.get());
      LSJob_MembersInjector.injectEventBus(instance, (EventBus) lorleTecComponentImpl.eventBusProvider.get());
      LSJob_MembersInjector.injectJobManager(instance, (JobManager) lorleTecComponentImpl.jobManagerProvider.get());
      LSJob_MembersInjector.injectJobAuthDataStore(instance, lorleTecComponentImpl.createJobAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, (AuthService) lorleTecComponentImpl.authServiceProvider.get());
      GetFollowersProfilesJob_MembersInjector.injectProfileService(instance, lorleTecComponentImpl.newProfileService());
      return instance;
    }
  }

  /**
   * Injects GetFollowingProfilesJob. It has the same dependency set as GetFollowersProfilesJob.
   */
  private static final class GetFollowingProfilesJobSubcomponentImpl implements TargetClassesModule_CGetFollowingProfilesJob.GetFollowingProfilesJobSubcomponent {
    private final GetFollowingProfilesJobSubcomponentImpl getFollowingProfilesJobSubcomponentImpl = this;
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private GetFollowingProfilesJobSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, GetFollowingProfilesJob job) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    @Override
    public void a(GetFollowingProfilesJob job) {
      injectGetFollowingProfilesJob(job);
    }

    private GetFollowingProfilesJob injectGetFollowingProfilesJob(GetFollowingProfilesJob instance) {
      LSJob_MembersInjector.injectPrefs(instance, (Prefs) lorleTecComponentImpl.prefsProvider.get());
      LSJob_MembersInjector.injectEventBus(instance, (EventBus) lorleTecComponentImpl.eventBusProvider.get());
      LSJob_MembersInjector.injectJobManager(instance, (JobManager) lorleTecComponentImpl.jobManagerProvider.get());
      LSJob_MembersInjector.injectJobAuthDataStore(instance, lorleTecComponentImpl.createJobAuthDataStore());
      LSJob_MembersInjector.injectAuthService(instance, (AuthService) lorleTecComponentImpl.authServiceProvider.get());
      GetFollowingProfilesJob_MembersInjector.injectProfileService(instance, lorleTecComponentImpl.newProfileService());
      return instance;
    }
  }

  /**
   * Subcomponent for BlockUserJob. Like the others it keeps only the parent component, not the job
   * given to its constructor.
   */
  private static final class BlockUserJobSubcomponentImpl implements TargetClassesModule_CBlockUserJob.BlockUserJobSubcomponent {
    private final LorleTecComponentImpl lorleTecComponentImpl;

    private BlockUserJobSubcomponentImpl(LorleTecComponentImpl lorleTecComponentImpl, BlockUserJob job) {
      this.lorleTecComponentImpl = lorleTecComponentImpl;
    }

    /**
     * Member injection entry point for BlockUserJob. The job is filled in place.
     */
    @Override
    public void a(BlockUserJob job) {
      injectBlockUserJob(job);
    }
  }
}
