/*
 * Starts the background jobs that fetch each optional profile page and routes their results to the
 * ProfileHeader. Every job except the ratings one carries this instance's random tag, and each
 * subscriber ignores events whose id does not match. This lets several loaders run at once without
 * mixing results; ratings results are matched by profile id instead. The constructor injects the
 * job manager and event bus and registers for events. After that, load may be called any number of
 * times, and cancel stops the tagged jobs and unregisters.
 */
package de.lorletec.ui.profile;

import android.app.Activity;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.TagConstraint;

import de.lorletec.api.enums.NewsSections;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.jobs.activity.event.OnGetActivitiesEvent;
import de.lorletec.core.jobs.course.event.OnGetCoursesListEvent;
import de.lorletec.core.jobs.news.event.OnGetNewsListEvent;
import de.lorletec.core.jobs.profile.BodycheckJob;
import de.lorletec.core.jobs.profile.GetBodyscanIqJob;
import de.lorletec.dagger.AndroidInjectionSupport;
import de.lorletec.ui.profile.pages.ProfilePageType;
import de.lorletec.ui.profile.pages.ProfilePagesFragmentProCourses;
import de.lorletec.ui.profile.pages.ProfilePagesFragmentProNews;
import de.lorletec.ui.profile.pages.ProfilePagesFragmentProRatings;
import de.sportcenter.R;

import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Loads the first page of the optional profile pages (body scan, body check, and for
 * professionals their events, news, courses and ratings) and tells the header which pages have
 * content: a page with items is added with its data, an empty one is dropped.
 */
public class ListLoader {

    @Inject
    JobManager jobManager;
    @Inject
    EventBus eventBus;

    /** The token of the profile the lists are loaded for. */
    public String profileToken;

    private final ProfileHeader header;
    private final String profileId;
    /**
     * Random for each instance, so results of jobs started by another loader never match. It is
     * also the only tag cancel uses, so cancel drops just this loader's jobs.
     */
    private final String tag = UUID.randomUUID().toString();

    public ListLoader(Activity activity, ProfileHeader header, String profileId, String profileToken) {
        // Injection has to come first, because the registration below reads eventBus.
        AndroidInjectionSupport.injectWithActivity(this, activity);
        this.header = header;
        this.profileId = profileId;
        this.profileToken = profileToken;
        // The check avoids the exception the event bus raises when the same subscriber registers
        // twice.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    /**
     * Starts the loads for the pages that apply. The nutrition page loads its own stream, so
     * nothing is preloaded for it.
     */
    public void load(boolean bodyScan, boolean bodycheck, boolean nutrition, boolean trainingProgram, int page) {
        // Each flag queues its own job. The results arrive in any order through the subscribers
        // below, and each result adds or removes only its own page.
        if (bodyScan) {
            jobManager.addJobInBackground(GetBodyscanIqJob.newParams(tag).setPage(page).createJob());
        }
        if (bodycheck) {
            // body check pages count from 0
            jobManager.addJobInBackground(BodycheckJob.params(tag).setPage(page - 1).createJob());
        }
        // A professional's pages take four jobs: events, news, courses and ratings. The courses
        // job is given no page number.
        if (trainingProgram) {
            jobManager.addJobInBackground(ProfilePagesFragmentProNews.buildNewsJob(tag, NewsSections.event, ProfilePageType.MODE_EVENTS, true, false, profileId, page));
            jobManager.addJobInBackground(ProfilePagesFragmentProNews.buildNewsJob(tag, NewsSections.article, ProfilePageType.MODE_NEWS, null, false, profileId, page));
            jobManager.addJobInBackground(ProfilePagesFragmentProCourses.createJob(profileId, tag));
            // the ratings request is labelled with the profile id
            jobManager.addJobInBackground(ProfilePagesFragmentProRatings.buildRatingsJob(profileId, null, page));
        }
    }

    /**
     * Stops the pending loads; no result reaches the header after this.
     */
    public void cancel() {
        // Cancels in the background every job carrying this tag. The null first argument means no
        // callback reports when cancelling has finished.
        jobManager.cancelJobsInBackground(null, TagConstraint.ANY, tag);
        // Unregistering stops results of jobs that already finished from reaching the header.
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    /**
     * An error counts the same as an empty list, so a failed page is removed from the header
     * rather than shown without data. title is the string resource for the page's tab.
     */
    private void deliver(ProfilePageType mode, int title, BaseEventIdJobEvent event, boolean empty) {
        if (event.hasError() || empty) {
            header.onPageEmpty(mode);
        } else {
            header.updatePageEvent(mode, title, event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetNewsListEvent(OnGetNewsListEvent event) {
        if (!tag.equals(event.eventId)) {
            return;
        }
        // Events and news share one event type and the same tag, so only the sections field tells
        // which of the two requests answered.
        boolean isEvents = event.sections == NewsSections.event;
        deliver(isEvents ? ProfilePageType.MODE_EVENTS : ProfilePageType.MODE_NEWS,
                isEvents ? R.string.events : R.string.news, event, Empty.isEmpty((List) event.data));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCoursesListEvent(OnGetCoursesListEvent event) {
        if (!tag.equals(event.eventId)) {
            return;
        }
        // The courses list is tested directly, and a null list counts as empty.
        deliver(ProfilePageType.MODE_COURSES, R.string.courses, event, event.data == null || event.data.isEmpty());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetActivitiesEvent(OnGetActivitiesEvent event) {
        // Ratings events are matched against the profile id rather than the tag, so any ratings
        // result for this profile is accepted.
        if (!Compare.equalsOrBothEmpty(profileId, event.eventId)) {
            return;
        }
        deliver(ProfilePageType.MODE_RATINGS, R.string.ratings, event, Empty.isEmpty((List) event.data));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBodyscanIqJobEvent(GetBodyscanIqJob.OnGetBodyscanIqJobEvent event) {
        if (!tag.equals(event.eventId)) {
            return;
        }
        deliver(ProfilePageType.MODE_BODYSCAN, R.string.bodyscan, event, Empty.isEmpty((List) event.data));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBodycheckJobEvent(BodycheckJob.OnBodycheckJobEvent event) {
        if (!tag.equals(event.eventId)) {
            return;
        }
        deliver(ProfilePageType.MODE_BODYCHECK, R.string.bodycheck, event, Empty.isEmpty((List) event.data));
    }
}
