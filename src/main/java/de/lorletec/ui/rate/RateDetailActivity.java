/*
 * Lets the user give or replace a rating made of a star value, a comment of at least ten
 * characters and, when enabled, seven detailed scores. On creation it reads the intent extras,
 * builds the tabs and requests the user's existing rating, which onGetActivitiesEvent copies into
 * the form. Submitting either creates the rating directly, or first deletes the old one and
 * creates the new one once the delete event arrives. The created activity goes back to the caller
 * as the result, and all three jobs share requestId2 so their events can be matched to this
 * screen.
 */
package de.lorletec.ui.rate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.google.android.material.tabs.TabLayout;

import de.lorletec.api.enums.ActivityApiType;
import de.lorletec.api.enums.ObjectType;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.views.ShadowLayout;
import de.lorletec.common.views.TabSelectedListenerAdapter;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Configuration;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.jobs.activity.CreateActivityJob;
import de.lorletec.core.jobs.activity.DeleteActivityJob;
import de.lorletec.core.jobs.activity.GetActivitiesJob;
import de.lorletec.core.jobs.activity.event.OnCreateActivityEvent;
import de.lorletec.core.jobs.activity.event.OnDeleteActivityEvent;
import de.lorletec.core.jobs.activity.event.OnGetActivitiesEvent;
import de.lorletec.core.model.useractivity.RatingActivityDetailed;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.base.BaseBusActivity;
import de.lorletec.ui.base.BaseJobActivity;
import de.lorletec.ui.misc.SimplePagerAdapter;
import de.lorletec.ui.search.SearchFragmentBase;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Detailed rating screen.
 */
public class RateDetailActivity extends BaseJobActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ratings_list)
    RecyclerView ratingsRV;

    @BindView(R.id.give_rate)
    RatingBar rate;

    @BindView(R.id.comment)
    EditText comment;

    @BindView(R.id.tabs)
    TabLayout tabs;

    @BindView(R.id.simple_rate)
    View simpleRate;

    @BindView(R.id.detail_rate)
    ViewGroup detailRate;

    @BindView(R.id.comment_root)
    ShadowLayout commentRoot;

    @BindView(R.id.submit)
    AppCompatButton submit;

    @Inject
    Configuration configuration;

    private RateTypesAdapter ratingTypesAdapter;
    /**
     * Used for the get, delete and create jobs alike; each event type has its own subscriber, so
     * sharing one id does not mix up their results.
     */
    private String requestId2 = UUID.randomUUID().toString();
    private String targetId;
    private ObjectType objectType;
    /**
     * True when the caller says a rating already exists; it makes trySubmit delete the old rating
     * before creating the new one.
     */
    private boolean wasRated;
    private boolean openDetails;
    private boolean detailsEnabled;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_rate_detail;
    }

    /**
     * Opens this Activity for a result
     *
     * @param activity         the calling activity
     * @param existingRate     the current rating value
     * @param targetId         the id of the rated "object"
     * @param title            the title shown in the action bar
     * @param isRated          its already rated?
     * @param objectType       the type of the rated "object"
     * @param openDetails      open the details section
     * @param detailsEnabled   enables "details"
     */
    public static void start(Activity activity, Float existingRate, String targetId, String title, boolean isRated, ObjectType objectType, boolean openDetails, boolean detailsEnabled) {
        Intent i = new Intent(activity, RateDetailActivity.class);
        // The boxed Float is stored as a Serializable; a null existingRate reads back as 0 in
        // onCreate.
        i.putExtra("EXTRA_RATING", existingRate);
        i.putExtra("EXTRA_ID", targetId);
        i.putExtra("EXTRA_TITLE", title);
        i.putExtra("EXTRA_IS_RATED", isRated);
        i.putExtra("EXTRA_MODEL_TYPE", objectType);
        i.putExtra("EXTRA_MODEL_DETAILS", openDetails);
        i.putExtra("EXTRA_DETAILS_ENABLED", detailsEnabled);
        // The caller receives RESULT_OK with the created activity under EXTRA_RATING for request
        // code 217.
        activity.startActivityForResult(i, 217);
    }

    @Override
    protected void onViewsBound() {
        if (configuration.isDebugEnabled()) {
            configuration.configure(this, tabs, submit);
            configuration.applyToolbarTint(this, toolbar);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }

        Intent intent = getIntent();
        float existingRate = intent.getFloatExtra("EXTRA_RATING", 0F);
        String title = intent.getStringExtra("EXTRA_TITLE");
        targetId = intent.getStringExtra("EXTRA_ID");
        wasRated = intent.getBooleanExtra("EXTRA_IS_RATED", false);
        openDetails = intent.getBooleanExtra("EXTRA_MODEL_DETAILS", false);
        detailsEnabled = intent.getBooleanExtra("EXTRA_DETAILS_ENABLED", false);
        // Read back with a cast, so the extra must be the ObjectType that start put there.
        objectType = (ObjectType) intent.getSerializableExtra("EXTRA_MODEL_TYPE");

        ab.setTitle(title);
        ab.setSubtitle(R.string.ratings);


        rate.setRating(existingRate);
        setupPager();

        // The adapter exists only when details are enabled, and every later use of
        // ratingTypesAdapter sits behind the same check.
        if(detailsEnabled) {
            ratingsRV.setHasFixedSize(true);
            ratingsRV.setNestedScrollingEnabled(false);
            LinearLayoutManager llm = new LinearLayoutManager(this);
            ratingTypesAdapter = new RateTypesAdapter(this, null, R.layout.activity_rate_details_rating_item);
            new RecyclerWrapper<>(ratingsRV, ratingTypesAdapter, false, true, llm);
        }
        // Runs after the views are set up, because its result fills rate, comment and the adapter.
        loadExistingRating();
    }

    @OnEditorAction(R.id.comment)
    boolean onCommentAction(int actionId) {
        // Only the keyboard's send action submits; returning false for other actions leaves them
        // to the EditText.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            trySubmit();
            return true;
        }
        return false;
    }

    @OnClick(R.id.submit)
    void onSubmitClick() {
        trySubmit();
    }

    /**
     * Checks if all is set and submits the rating
     */
    private void trySubmit() {
        openSystemSettings();

        // Example: a 9-character comment stops here with a toast, before any of the rating checks.
        if (comment.getText().toString().length() < 10) {
            Toast.makeText(this, R.string.your_review_must_be, Toast.LENGTH_LONG).show();
            return;
        }

        if(detailsEnabled) {
            RatingActivityDetailed ratingData = ratingTypesAdapter.toActivityDetailed();
            // On the detailed tab (position 1) all seven scores must be non-zero; on the simple
            // tab it is enough that some detailed data or a star value is present.
            if (tabs.getSelectedTabPosition() == 1 && (ratingData.isEmpty()
                    || ratingData.recommendation == 0
                    || ratingData.impression == 0
                    || ratingData.price == 0
                    || ratingData.accessibility == 0
                    || ratingData.personal == 0
                    || ratingData.cleanliness == 0
                    || ratingData.atmosphere == 0)) {
                Toast.makeText(this, R.string.please_select_ratings_all, Toast.LENGTH_SHORT).show();
                return;
            } else if (ratingData.isEmpty() && rate.getRating() == 0) {
                Toast.makeText(this, R.string.please_rate, Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // disable updating the rate
        rate.setIsIndicator(true);

        // if the target was already rated
        // delete the existing rating activity
        if (wasRated) {
            // Deletion comes first, and onDeleteActivityEvent then calls submitRating, so the new
            // rating is created only after the old one's delete event arrives.
            enqueueJobWithLoading(new DeleteActivityJob(objectType, targetId, ActivityApiType.RATE, requestId2));
        } else {
            submitRating();
        }
    }

    /**
     * Creates the rating activity
     */
    private void submitRating() {
        if (detailsEnabled) {
            // With no detailed scores the body is built without detailed data; otherwise the
            // scores are sent along with the stars and the comment.
            if (ratingTypesAdapter.toActivityDetailed().isEmpty()) {
                enqueueJobWithLoading(new CreateActivityJob(objectType, targetId, ActivityApiType.RATE,
                        new ActivityApi.RatePostBody(rate.getRating(), comment.getText().toString()), requestId2));
            } else {
                enqueueJobWithLoading(new CreateActivityJob(objectType, targetId, ActivityApiType.RATE,
                        new ActivityApi.RatePostBody(rate.getRating(), comment.getText().toString(),
                                ratingTypesAdapter.toActivityDetailed()), requestId2));
            }
        } else {
            enqueueJobWithLoading(new CreateActivityJob(objectType, targetId, ActivityApiType.RATE,
                    new ActivityApi.RatePostBody(rate.getRating(), comment.getText().toString(), null), requestId2));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateActivityEvent(OnCreateActivityEvent event) {
        if (BaseBusActivity.isEventIgnored(event, requestId2)) return;
        finishJob();
        // On failure the stars become editable again, undoing the lock set in trySubmit.
        if (showEventError(event)) {
            rate.setIsIndicator(false);
            return;
        }

        // check that the date is not in the future,
        // otherwise use the current time
        if (event.data.getCreated() != null && event.data.getCreated().after(new Date())) {
            // Example: a created time a minute ahead of the device clock is replaced by the
            // current time, so the caller never receives a future date.
            event.data.setCreated(new Date());
        }

        // return the created activity to the caller
        Intent data = new Intent();
        data.putExtra("EXTRA_RATING", event.data);
        setResult(RESULT_OK, data);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteActivityEvent(OnDeleteActivityEvent event) {
        // When handleEvent returns true, no new rating is created.
        if (handleEvent(event, requestId2)) return;
        submitRating();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetActivitiesEvent(OnGetActivitiesEvent event) {
        if (BaseBusActivity.isEventIgnored(event, requestId2)) return;

        // The comment field is enabled as soon as any result arrives, error or not.
        comment.setEnabled(true);

        // no activity: the user has not rated yet
        if (showEventError(event) || Empty.isEmptyList(event.data)) {
            return;
        }

        // Only the first returned activity is used.
        UserActivity activity = event.data.get(0);
        if (activity == null) {
            return;
        }
        // user already rated
        // display his rating and allow to re-rate
        // the old rating is removed if the user submits the new one
        comment.setText(activity.getBody());
        rate.setRating(activity.getBodyNum());
        if (detailsEnabled) {
            ratingTypesAdapter.loadDetailed(activity.bodyNumDetailed, true);
        }
    }

    /**
     * Loads the existing rating
     */
    private void loadExistingRating() {
        // the rated object is the request's id, the user its owner filter
        enqueueJobWithLoading(GetActivitiesJob.newParams(requestId2)
                .setObjectType(objectType)
                .setActivityApiType(ActivityApiType.RATE)
                .setTargetId(prefs.getProfileId())
                .setKind(targetId)
                .setSortField("body_str,body_num,body_num_detailed")
                .createJob());
    }

    private void setupPager() {
        // This pager is not placed in any layout here; it only gives tabs its pages and selection,
        // while the listener below swaps simpleRate and detailRate.
        ViewPager pager = new ViewPager(this);
        ArrayList<SearchFragmentBase.PageModel> pages = new ArrayList<>();
        pages.add(new SearchFragmentBase.PageModel(getString(R.string.simple_rating)));
        if(detailsEnabled) {
            pages.add(new SearchFragmentBase.PageModel(getString(R.string.detailed_rating)));
        } else {
            // With details off there is a single page, so the tab row is hidden.
            tabs.setVisibility(View.GONE);
        }
        SimplePagerAdapter adapter = new SimplePagerAdapter(getSupportFragmentManager(), pages);
        pager.setAdapter(adapter);
        tabs.setupWithViewPager(pager);
        // The listener is added before setCurrentItem, so selecting page 1 for openDetails also
        // switches the visible section through onTabSelected.
        tabs.addOnTabSelectedListener(new TabSelectedListenerAdapter() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if(tab.getPosition() == 0) {
                    simpleRate.setVisibility(View.VISIBLE);
                    detailRate.setVisibility(View.GONE);
                } else {
                    SystemUtils.hideKeyboardIfFocused(RateDetailActivity.this);
                    simpleRate.setVisibility(View.GONE);
                    detailRate.setVisibility(View.VISIBLE);
                }
            }
        });
        if(openDetails) {
            pager.setCurrentItem(1);
        }
    }
}
