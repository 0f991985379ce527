/*
 * Shows one magazine item, either a news entry or an exercise, on a details screen built on
 * BaseDetailsActivity. setupExtras reads one of three intent extras (an id, a parceled NewsSimple
 * or a News). That choice sets objectType and objectId and tells whether the data is already
 * complete. loadData then queues an exercise job or a news-by-id job, unless initialized is
 * already true. The results arrive on the main thread through EventBus subscribers, which store
 * exercise or news, set initialized and call setupLayout(false) to fill the title, date,
 * description, media and the rating, like and share views. A separate news-list event fills the
 * recommended list, and each item in it reopens this screen.
 */
package de.lorletec.ui.magazine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import de.lorletec.api.enums.ObjectType;
import de.lorletec.api.modelnoproguard.Exercise;
import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.api.modelnoproguard.activity.Rating;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.Strings;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.db.model.CacheItemTypes;
import de.lorletec.core.db.model.NewsSimple;
import de.lorletec.core.jobs.exercises.GetExerciseJob;
import de.lorletec.core.jobs.news.GetNewsByIdJob;
import de.lorletec.core.jobs.news.event.OnGetNewsByIdEvent;
import de.lorletec.core.jobs.news.event.OnGetNewsListEvent;
import de.lorletec.core.model.news.News;
import de.lorletec.ui.base.flavors.BaseDetailsActivity;
import de.lorletec.ui.base.flavors.NoMenu;
import de.lorletec.ui.magazine.adapters.RecommendedListAdapter;
import de.sportcenter.R;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.ocpsoft.prettytime.PrettyTime;
import org.parceler.Parcels;

public class MagazineDetailsActivity extends BaseDetailsActivity implements NoMenu {

    /**
     * Formats dates as relative text for the date view and for the recommended list adapter;
     * MagazineDetailsActivity_MembersInjector sets it.
     */
    @Inject
    PrettyTime prettyTime;

    @BindView(R.id.like_share_wrapper)
    ViewGroup like_share_wrapper;
    @BindView(R.id.rate_wrapper)
    ViewGroup rate_wrapper;
    @BindView(R.id.description_web)
    WebView descriptionWeb;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.recommended_list)
    RecyclerView recommended_list;
    @BindView(R.id.recommended_wrapper)
    ViewGroup recommended_wrapper;

    /**
     * Set only when the screen was opened with EXTRA_EVENT_SIMPLE. It drives the placeholder
     * layout, and its type decides whether an exercise is loaded instead of news.
     */
    private NewsSimple newsSimple;
    /**
     * Replaced by a new wrapper on every non-empty news-list event.
     */
    private RecyclerWrapper<News, RecommendedListAdapter.ViewHolder> recommendedWrapper;

    /**
     * Filled by onGetExerciseEvent. When it is non-null, setupLayout and showDescription take the
     * exercise branch and skip rating, like and share.
     */
    protected Exercise exercise;
    /**
     * Comes either from the EXTRA_EVENT extra or from onGetNewsByIdEvent.
     */
    protected News news;

    /**
     * Opens MagazineDetailsActivity with a NewsSimple object passed as extra.
     *
     * @param from       Activity starting MagazineDetailsActivity
     * @param newsSimple item data which will be passed to MagazineDetailsActivity
     */
    public static void startWithSimple(final Activity from, final NewsSimple newsSimple) {
        final Intent intent = new Intent(from, MagazineDetailsActivity.class);
        // The NewsSimple is wrapped with Parcels, so setupExtras must read it back with
        // Parcels.unwrap under the same key.
        intent.putExtra("EXTRA_EVENT_SIMPLE", Parcels.wrap(newsSimple));
        from.startActivity(intent);
    }

    /**
     * Opens MagazineDetailsActivity for result with a News object passed as extra.
     *
     * @param from Activity starting MagazineDetailsActivity
     * @param news item data which will be passed to MagazineDetailsActivity
     */
    public static void startWithNews(final Activity from, final News news) {
        final Intent intent = new Intent(from, MagazineDetailsActivity.class);
        // Unlike startWithSimple, the News is put directly as a Parcelable, and setupExtras reads
        // it with getParcelableExtra.
        intent.putExtra("EXTRA_EVENT", news);
        // Request code 201 lets the calling activity match the result of this screen.
        from.startActivityForResult(intent, 201);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_magazine_details;
    }

    @Override
    protected void onViewsBound() {
        // Debug configuration restyles the collapsing toolbar only in debug mode; the color
        // getters below follow the same switch.
        if (configuration.isDebugEnabled()) {
            configuration.configure(this, collapsingToolbar);
        }
    }

    @Override
    protected int getMainColorRes() {
        return R.color.primary;
    }

    @Override
    protected int getMainColor() {
        if (!configuration.isDebugEnabled()) return super.getMainColor();
        return configuration.secondaryColor;
    }

    @Override
    protected int getCollapsedStatusBarColor() {
        if (!configuration.isDebugEnabled()) return super.getCollapsedStatusBarColor();
        // In debug mode the collapsed status bar color is taken from configuration.getVersion();
        // otherwise the base color is used.
        return configuration.getVersion();
    }

    @Override
    protected String getLocationsTitle() {
        return objectTitle;
    }

    @Override
    protected View getHeaderView() {
        return commentButton;
    }

    @Override
    protected void setupExtras() {
        // Defaults to NEWS; only the EXTRA_EVENT_SIMPLE branch may switch it to EXERCISE.
        objectType = ObjectType.NEWS;
        //no comments for magazine
        showCommentsWrapper = false;

        final Intent intent = getIntent();
        // Extras are checked in a fixed order: EXTRA_ID first, then EXTRA_EVENT_SIMPLE, and
        // otherwise EXTRA_EVENT is expected to be present.
        if (intent.hasExtra("EXTRA_ID")) {
            // With only an id, newsSimple and news stay null, so loadData requests news by id and
            // the placeholder layout returns early.
            objectId = intent.getStringExtra("EXTRA_ID");
        } else if (intent.hasExtra("EXTRA_EVENT_SIMPLE")) {
            newsSimple = Parcels.unwrap(intent.getParcelableExtra("EXTRA_EVENT_SIMPLE"));
            objectId = newsSimple.id;
            objectTitle = newsSimple.title;
            if (newsSimple.type == CacheItemTypes.exercises.getValue()) {
                objectType = ObjectType.EXERCISE;
                // Exercises have no rating, like or share, so those wrappers are hidden at once.
                rate_wrapper.setVisibility(View.GONE);
                like_share_wrapper.setVisibility(View.GONE);
            } else if (newsSimple.type == CacheItemTypes.video_and_tutor.getValue()) {
                // video
                showVideoHeader = true;
            }

        } else {
            news = intent.getParcelableExtra("EXTRA_EVENT");
            objectId = news.getId();
            if (news.getHoursSchedule() != null && news.getMobileContent() != null) {
                // schedule and content are already present, nothing more to load
                initialized = true;
            }
            // setNews runs even when the schedule or content is missing. In that case initialized
            // stays false and loadData fetches the full news.
            setNews(news);
        }
    }

    @Override
    protected void loadData() {
        // Skipped when the extra already carried a complete News, so neither a job nor a comment
        // load runs.
        if (!initialized) {
            // An exercise is loaded only when the screen was opened with a NewsSimple of exercise
            // type; a start with EXTRA_ID always loads news.
            if (newsSimple != null && newsSimple.type == CacheItemTypes.exercises.getValue()) {
                addJob(GetExerciseJob.newParams(requestTag).setKind(objectId).setSortField("title,created,media,desc").createJob());
            } else {
                addJob(GetNewsByIdJob.newParams(requestTag).enableRelated().setKind(objectId)
                        .setSortField("tags,title,created,media,events,event_date_interval,desc_html,desc_str,act_rte_stat,userRating,act_lke_count,act_share_count,isLiked,isShared,isRated").markWanted().createJob());
            }
            loadMoreComments(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetExerciseEvent(GetExerciseJob.OnGetExerciseEvent event) {
        // When handleContextError returns true, nothing from the event is used.
        if (event.handleContextError(this, requestTag)) return;

        if (event.data != null) {
            exercise = event.data;
            objectTitle = exercise.title;
            // Exercise media are also kept in the inherited mediaContainerSimple.
            mediaContainerSimple = exercise.media;

            // finish the loading, we have what we needed
            initialized = true;

            // initialized must be set first, because setupLayout(false) branches on it to show the
            // full data rather than the placeholder.
            setupLayout(false);

        }
    }

    @Override
    protected void updateRating(final Rating rating) {
        // A null rating clears both labels instead of showing zero values.
        if (rating == null) {
            rateAverage.setText("");
            rateTitle.setText("");
        } else {
            rateAverage.setText(Strings.formatOneDecimal(rating.getAverage()));
            // getRatingDescr gets the count together with both the singular and the plural string.
            rateTitle.setText(Rating.getRatingDescr(rating.getCount(), getString(R.string.rating), getString(R.string.ratings)));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetNewsByIdEvent(OnGetNewsByIdEvent event) {
        if (event.handleContextError(this, requestTag)) return;
        if (event.data != null) {

            // The assignment updates the field before setNews receives the value, so setupLayout
            // later sees the same news.
            setNews(news = event.data);

            // finish the loading, we have what we needed
            initialized = true;

            setupLayout(false);
            // we enable this action when this call is finished
            giveRate.setClickable(true);

        }
    }

    /**
     * Callback with the recommended news; the currently shown news is removed from the list
     *
     * @param event holds the loaded news list
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetNewsListEvent(OnGetNewsListEvent event) {
        if (event.handleContextError(this, requestTag)) return;
        // An empty result leaves the recommended section as it was.
        if (!Empty.isEmptyCollection(event.data)) {
            // At most one entry matching the shown item is removed, and the loop stops right away,
            // so the for-each iterator is not advanced after the removal.
            for (BaseModel model : event.data) {
                if (model.getId().equals(objectId)) {
                    event.data.remove(model);
                    break;
                }
            }
            List<News> list = event.data;
            final RecommendedListAdapter recommendedAdapter = new RecommendedListAdapter(this, list, prettyTime);
            recommended_wrapper.setVisibility(View.VISIBLE);
            recommended_list.setVisibility(View.VISIBLE);
            // Each event builds a new adapter and wrapper, replacing the previous ones.
            recommendedWrapper = new RecyclerWrapper<>(recommended_list, recommendedAdapter, false, false);
            recommendedWrapper.setOnItemClickListener(new RecyclerWrapper.OnRecyclerItemClickListener<News>() {
                @Override
                public void onItemClick(News model, int position, View view, RecyclerView.ViewHolder holder) {
                    // Passes the full News, so the new screen can skip loading when the schedule
                    // and content are present.
                    startWithNews(MagazineDetailsActivity.this, model);
                }
            });

        }
    }

    @Override
    protected void setupLayout(boolean placeHolder) {
        // The placeholder is drawn only before full data arrives; with only an id (newsSimple
        // null) there is nothing to show yet.
        if (placeHolder && !initialized) {
            if (newsSimple == null) {
                return;
            }
            // show the main image
            setHeaderImage(newsSimple.imageHeader);
            title.setText(objectTitle);
            if (newsSimple.eventDate != null) {
                date.setText(prettyTime.format(newsSimple.eventDate));
            }
        } else {
            // now we have all we need
            if (initialized) {
                title.setText(objectTitle);
                // The date is derived from the loaded news rather than from the NewsSimple.
                final Date eventDate = NewsSimple.getEventDate(news);
                if (eventDate != null) {
                    date.setText(prettyTime.format(eventDate));
                }

                loadHeaderImage();
            } else if (Empty.isEmpty(newsSimple.imageHeader)) {
                loadHeaderImage();
            }

            showDescription();

            // News media feed both the photo and the video sections; an exercise has only simple
            // media.
            if (news != null) {
                showPhotosWithNews(news.getMedia(), null);
                showVideosWithNews(news.getMedia(), null);
            } else if (exercise != null) {
                showSimpleMedia(exercise.media);
            }

            // Rating, like and share views apply only to news.
            if (exercise == null) {
                updateRatingViews();

                // Like
                updateLikeButton();

                // Share
                updateShareButton();
            }
        }
    }

    /**
     * Shows the description
     *
     */
    @SuppressLint("ClickableViewAccessibility")
    private void showDescription() {
        // An exercise always shows its plain description and never the WebView.
        if (exercise != null) {
            description.setVisibility(View.VISIBLE);
            description.setText(exercise.desc);
            return;
        } else if (news == null) {
            return;
        }
        // A null HTML description becomes "", which is shorter than 7 and so goes to the WebView.
        // Example: for "<p>Hi</p>" (length 9), substring(3, 5) is "Hi". If getDescription() is
        // "Hi", the plain TextView is used. Any HTML under 7 characters (3 for "<p>" plus 4 for
        // "</p>") always goes to the WebView.
        String descriptionHtml = news.getDescriptionHtml() != null ? news.getDescriptionHtml() : "";

        // when the html is only the plain description wrapped in a leading <p> and trailing </p>,
        // the plain TextView (description) is shown, else the html goes into descriptionWeb
        if (descriptionHtml.length() < 7 || !descriptionHtml.substring(3, descriptionHtml.length() - 4).equals(news.getDescription())) {
            // WebView, with html in it
            descriptionWeb.setVisibility(View.VISIBLE);
            // Only one of the two description views is visible at a time.
            description.setVisibility(View.GONE);
            loadWebContent(descriptionWeb, descriptionHtml);
        } else {
            // plain text
            descriptionWeb.setVisibility(View.GONE);
            description.setVisibility(View.VISIBLE);
            description.setText(news.getDescription());
        }
    }

    @OnClick(R.id.photos_see_more)
    void onViewAllImagesClick() {
        openPhotosGallery();
    }

    @OnClick(R.id.videos_see_more)
    void onViewAllVideosClick() {
        openVideosGallery();
    }

    @Override
    protected void setActionBarTitle(CharSequence selectedTitle) {
        toolbarTitle.setText(selectedTitle);
    }

}
