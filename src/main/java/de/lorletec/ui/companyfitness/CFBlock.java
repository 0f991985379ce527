/*
 * Base class for a home-screen block that binds its views, loads data through background jobs and
 * receives the results as EventBus events. The constructor works in a fixed order: it binds the
 * views, stores the shared services, reads the two company-fitness flags, computes image sizes and
 * the project keys, registers on the bus, and then calls init() and load(). Because init() and
 * load() run inside this constructor, a subclass constructor body has not run yet at that point.
 * Subclasses can use the bound views and the fields set here, but not values their own
 * constructors assign. onDestroy() undoes both the view binding and the bus registration.
 */
package de.lorletec.ui.companyfitness;

import android.app.Activity;
import android.content.Intent;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;

import de.lorletec.BuildConfig;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.images.ImageSizes;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.Strings;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Language;
import de.lorletec.core.db.Settings;
import de.lorletec.core.store.Prefs;
import de.sportcenter.R;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public abstract class CFBlock<T, VH extends RecyclerWrapper.RecyclerViewHolder> {

    private Unbinder unbinder;

    /**
     * A random value per instance, passed with each job and to handleErrorFor in the subclasses.
     */
    protected String blockId = UUID.randomUUID().toString();
    protected Activity activity;
    protected Fragment fragment;
    protected Prefs prefs;
    protected JobManager jobManager;
    protected EventBus eventBus;
    protected Settings settings;
    protected Language language;
    protected boolean settingEnabledL;
    protected boolean settingEnabledM;

    protected RecyclerWrapper<T, VH> recycler;
    protected ImageSizes imageSizes;
    protected String projectId;
    protected String extraKeyOne;
    protected String extraKeyTwo;

    @SuppressWarnings({"ConstantConditions"})
    public CFBlock(Activity activity, View v, Prefs prefs, Language language, Settings settings, JobManager jobManager, EventBus eventBus) {
        this(activity, null, v, prefs, language, settings, jobManager, eventBus);
    }

    @SuppressWarnings({"ConstantConditions"})
    public CFBlock(Activity activity, Fragment fragment, View v, Prefs prefs, Language language, Settings settings, JobManager jobManager, EventBus eventBus) {
        // Binding comes first so the views are already set when init() and the subclass
        // constructor bodies use them.
        unbinder = ButterKnife.bind(this, v);
        this.fragment = fragment;
        this.activity = activity;
        this.language = language;
        this.prefs = prefs;
        this.jobManager = jobManager;
        this.eventBus = eventBus;
        this.settings = settings;
        // Both flags are read once here, so a settings change made later does not reach a block
        // that already exists.
        settingEnabledL = settings.isCompanyFitnessEnabled();
        settingEnabledM = settings.isFnCompanyFitnessEnabled();
        //images have no fixed width, their height is the news block height
        imageSizes = new ImageSizes(new ImageSize(0, SystemUtils.getDimenPixelSize(activity.getResources(), R.dimen.home_screen_news_height)));
        imageSizes.original.depth = 30;

        //project id depends on the build flag
        if (BuildConfig.ALWAYS_TRUE) {
            projectId = "prj::1ca68ee0-5c0d-4f59-b5bd-e3d69a31c526";
        } else {
            projectId = "prj::150e3fb0-b752-46f1-bd76-86908a429027";
        }
        // Both keys stay null unless the profile has company fitness and the matching id is
        // non-empty; in that case the jobs receive null.
        extraKeyOne = null;
        extraKeyTwo = null;

        //sub-project and sub-sub-project are only used when a company id is set
        if (settings.getUserProfile().hasCompanyFitness) {
            if (!Empty.isNullOrEmpty(settings.getUserProfile().subprojectId)) {
                extraKeyOne = settings.getUserProfile().subprojectId;
            }
            if (!Empty.isNullOrEmpty(settings.getUserProfile().subSubprojectId)) {
                extraKeyTwo = settings.getUserProfile().subSubprojectId;
            }
        }

        //listen for events from rest api
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }

        //since we can't override the constructor, use init method
        init();

        //called in the end of the constructor if the child needs to load some data
        load();
    }

    protected abstract void init();

    /**
     * Wraps the items list for paging. A scroll listener with threshold 2 reports page numbers to
     * onScrolled, which subclasses override to fetch that page; item animations are turned off and
     * snapping is turned on.
     */
    protected void setupRecycler(RecyclerView rv, RecyclerWrapper.RecyclerAdapter<T, VH> adapter) {
        recycler = new RecyclerWrapper<>(rv, adapter, false, false);
        recycler.disableItemAnimator();
        recycler.addScrollListenerWithThreshold(2, new RecyclerWrapper.OnScroll() {
            @Override
            public void onPageScrolled(int page) {
                CFBlock.this.onScrolled(page);
            }
        });
        recycler.setSnapHelper(true);
    }

    protected void onScrolled(int page) {
        //do nothing by default
    }

    /**
     * Queues the job without blocking the caller; its result comes back later as an event to the
     * registered subscriber methods.
     */
    protected void runJob(Job job) {
        jobManager.addJobInBackground(job);
    }

    /**
     * underline text in the provided TextView text
     *
     * @param textView - TextView to underline
     */
    protected void underlineText(TextView textView) {
        // Replaces the text with a styled copy of the same characters, underlined as a whole. The
        // TextView must already be bound.
        final CharSequence seeAll = textView.getText();
        final CharSequence normal = Strings.styled(seeAll.toString(), new UnderlineSpan());
        textView.setText(normal);
    }

    /**
     * Unbinds the views first and then unregisters, so no further events reach this block after it
     * is destroyed.
     */
    public void onDestroy() {
        if (unbinder != null)
            unbinder.unbind();

        if (eventBus != null && eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    //request the data from the rest api
    public abstract void load();

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //subclasses override this when needed
    }
}
