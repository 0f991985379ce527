/*
 * Shows the detail screen for an event: header, dates, description, artists, a map with either an
 * address marker or a POI card, photos, videos and a going / not-going RSVP bar. When opened with
 * a full News extra, it renders at once. When opened with a NewsSimple through start, it first
 * draws a preliminary header, then loadData queues a GetNewsByIdJob whose result reaches
 * onGetNewsByIdEvent, which calls setNews and then setupLayout(false). The map arrives
 * asynchronously, so updateMap runs both from the map callback and from setupLayout, and whichever
 * runs last draws the markers. RSVP clicks queue activity jobs whose results flow through
 * applyActivityChange or onUpdateActivityEvent into hasOtherRsvps and updateButtons, which slides
 * the bar with animations guarded by buttonsAnimating.
 */
package de.lorletec.ui.events;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.lorletec.BuildConfig;
import de.lorletec.api.enums.ActivityApiType;
import de.lorletec.api.enums.ObjectType;
import de.lorletec.api.modelnoproguard.activity.Rating;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.ImageUtils;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.utils.TintUtils;
import de.lorletec.common.views.TextViewTintDrawable;
import de.lorletec.common.views.TouchableFrameLayout;
import de.lorletec.core.cache.CacheManager;
import de.lorletec.core.db.model.NewsSimple;
import de.lorletec.core.glide.SimpleRequestListener;
import de.lorletec.core.jobs.activity.CreateActivityJob;
import de.lorletec.core.jobs.event.event.OnAddNewsPhotoEvent;
import de.lorletec.core.jobs.news.GetNewsByIdJob;
import de.lorletec.core.jobs.news.UpdateActivityJob;
import de.lorletec.core.jobs.news.event.OnGetNewsByIdEvent;
import de.lorletec.core.jobs.news.event.OnUpdateActivityEvent;
import de.lorletec.core.model.PhotoUploadTypeEnum;
import de.lorletec.core.model.gyms.SubEvents;
import de.lorletec.core.model.news.EventAddress;
import de.lorletec.core.model.news.News;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.base.flavors.BaseDetailsActivity;
import de.lorletec.ui.base.flavors.NoMenu;
import de.lorletec.ui.dialog.SimpleChooseDialogFragment;
import de.lorletec.ui.gyms.GymDetailsActivity;
import de.lorletec.ui.home.adapters.ProfilesAdapter;
import de.lorletec.ui.view.ExpandableTextView;
import de.lorletec.utils.DateUtils;
import de.lorletec.utils.MapUtils;
import de.lorletec.utils.MediaUtils;
import de.lorletec.utils.PoiUtils;
import de.sportcenter.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.LocalDate;
import org.parceler.Parcels;

public class EventDetailsActivity extends BaseDetailsActivity implements NoMenu {

    /**
     * Full event model; when the screen is opened with a NewsSimple it stays unset until the
     * fetched result arrives in onGetNewsByIdEvent.
     */
    private News news;
    /**
     * Set only on the start() path; supplies the header image, title and start date for the
     * preliminary layout.
     */
    private NewsSimple newsSimple;
    /**
     * Set only when the event has usable coordinates and a non-empty city; when set, updateMap
     * shows an address marker instead of the POI card.
     */
    private EventAddress eventAddress;
    /**
     * Stays null until the getMapAsync callback runs, and updateMap hides the map while it is
     * null.
     */
    private GoogleMap googleMap;
    /**
     * Side length in pixels of the POI thumbnail (50 dp), computed in onCreate.
     */
    private int imageSize;
    /**
     * Cached slide distance of the buttons bar; 0 means it has not been computed yet.
     */
    private int buttonsOffset;
    /**
     * True while a slide animation runs, so that onScrollDown and setCollapsed do not start
     * overlapping animations.
     */
    private boolean buttonsAnimating;
    /**
     * Created in the map-ready callback; updateMap only uses it after checking that googleMap is
     * non-null.
     */
    private MapUtils mapUtils;

    @Inject
    CacheManager cacheManager;

    @BindView(R.id.button_going)
    FrameLayout buttonGoing;
    @BindView(R.id.button_not_going)
    FrameLayout buttonNotGoing;
    @BindView(R.id.buttons)
    LinearLayout buttons;
    @BindView(R.id.buttons_top)
    ViewGroup buttons_top;
    @BindView(R.id.map_layout)
    TouchableFrameLayout mapLayout;
    @BindView(R.id.poi_title)
    TextView poiTitle;
    @BindView(R.id.poi_address)
    TextView poiAddress;
    @BindView(R.id.poi_image)
    ImageView poiImage;
    @BindView(R.id.poi)
    CardView poiLayout;
    @BindView(R.id.button_going_text)
    TextViewTintDrawable goingTitle;
    @BindView(R.id.button_not_going_text)
    TextViewTintDrawable notGoingTitle;
    @BindView(R.id.artists_list)
    LinearLayout artistsList;
    @BindView(R.id.artists_wrapper)
    View artistsWrapper;
    @BindView(R.id.camera)
    FloatingActionButton camera;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.date)
    ExpandableTextView date;
    @BindView(R.id.description_web)
    WebView descriptionWeb;

    /**
     * Lazily computes the slide distance as the bar's height plus its bottom margin, for example
     * 56 px + 16 px = 72 px. The cast requires buttons to be a direct child of a
     * CoordinatorLayout.
     */
    private float getButtonsOffset() {
        if (buttonsOffset == 0) {
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) buttons.getLayoutParams();
            buttonsOffset = lp.height + lp.bottomMargin;
        }
        return buttonsOffset;
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        toolbarColor = ContextCompat.getColor(this, R.color.primary);
        toolbarTitle.setText(objectTitle);
        // When this flag is set, the bar starts hidden; updateButtons can make it visible again
        // once members load or an RSVP result arrives.
        if (BuildConfig.ALWAYS_TRUE) {
            buttons.setVisibility(View.GONE);
        }
        setupMap();
    }

    /**
     * Adds a SupportMapFragment only when Play services are installed; otherwise it hides the map
     * and shows a toast, and any exception during setup also just hides the map.
     */
    public void setupMap() {
        try {
            boolean installed = SystemUtils.isGmsInstalled(this);
            if (installed) {
                MapsInitializer.initialize(this);

                // Keeps scrolling parents from stealing touches, so drags pan the map instead of
                // scrolling the page.
                mapLayout.setDisallowParentIntercept(true);
                SupportMapFragment mapFragment = SupportMapFragment.newInstance();
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.map_layout, mapFragment).commit();

                // The callback runs later; calling updateMap here covers the case where the event
                // data arrived before the map was ready.
                mapFragment.getMapAsync(googleMap -> {
                    EventDetailsActivity.this.googleMap = googleMap;
                    if (EventDetailsActivity.this.googleMap != null) {
                        EventDetailsActivity.this.googleMap.setMapStyle(MapStyleOptions
                                .loadRawResourceStyle(EventDetailsActivity.this, R.raw.mapstyle));
                        mapUtils = new MapUtils(EventDetailsActivity.this.googleMap);
                        updateMap();
                        EventDetailsActivity.this.googleMap.getUiSettings().setZoomControlsEnabled(false);
                    }
                });

            } else {
                mapLayout.setVisibility(View.GONE);
                Toast.makeText(this, getString(R.string.please_install_gms), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            mapLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        pendingJobCount = 2;
        // Fetches the full event; the result comes back on the main thread in onGetNewsByIdEvent,
        // tagged with photosRequestId.
        jobManager6.addJobInBackground(GetNewsByIdJob.create(objectId, photosRequestId));
        loadActivities(true);
        loadMoreComments(1);
        loadMorePhotos(1);
    }

    @Override
    protected void setupExtras() {
        objectType = ObjectType.NEWS;
        showCommentsWrapper=false;
        Intent intent = getIntent();
        // The simple extra wins when present: only the id and title are known, and initialized
        // stays false, so setupLayout draws the preliminary header first.
        if (intent.hasExtra("EXTRA_EVENT_SIMPLE")) {
            newsSimple = Parcels.unwrap(intent.getParcelableExtra("EXTRA_EVENT_SIMPLE"));
            objectId = newsSimple.id;
            objectTitle = newsSimple.title;

        } else {
            // Full-model path: it marks the screen initialized and applies the news at once, so
            // the complete layout does not have to wait for the fetch.
            news = intent.getParcelableExtra("EXTRA_EVENT");
            objectId = news.getId();
            objectTitle = news.getTitle();
            categoryId = news.getCategoryId();
            initialized = true;
            setNews(news);
        }
    }

    @Override
    protected void setNews(News news) {
        super.setNews(news);
        EventAddress address = news.event_address;
        if (address != null) {
            double[] loc = address.loc;
            if (loc.length > 1 && loc[0] != 0 && loc[1] != 0) {
                location = loc;
                if (!Empty.isEmpty(address.city)) this.eventAddress = news.event_address;
            }
        }

        // With a POI, logoUrl becomes the media logo's Cloudinary id, or an empty string when
        // there is no logo, and the watermark text is filled in asynchronously by the cache
        // callback.
        if (poi != null) {
            if(this.news.getMediaLogo()!=null){
                logoUrl = this.news.getMediaLogo().getCloudinaryId();
            }else{
                logoUrl = "";
            }
            cacheManager.loadLogoWatermark(new CacheManager.OnCacheUpdated<String>() {
                                               @Override
                                               public void onResult(String result, int id, boolean saved) {
                                                   watermarkText = result;
                                               }
                                           }
            );
        }
    }

    @OnClick(R.id.poi)
    void onPoiClick() {
        GymDetailsActivity.startForPoi(this, poi);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_event_details;
    }

    @Override
    protected int getCollapsedStatusBarColor() {
        // With the debug configuration enabled, the status bar colour comes from
        // configuration.getVersion() instead of the base class.
        if (!configuration.isDebugEnabled()) {
            return super.getCollapsedStatusBarColor();
        }
        return configuration.getVersion();
    }

    @Override
    protected void onViewsBound() {
        // Only in debug configuration, the configuration restyles the collapsing toolbar and
        // camera button.
        if (configuration.isDebugEnabled()) {
            configuration.configure(this, collapsingToolbar, camera);
        }
    }

    @Override
    protected int getMainColor() {
        if (!configuration.isDebugEnabled()) {
            return super.getMainColor();
        }
        return configuration.primaryColor;
    }

    @Override
    protected int getMainColorRes() {
        return R.color.primary;
    }

    @Override
    protected String getLocationsTitle() {
        return "";
    }

    @Override
    protected View getHeaderView() {
        // The top buttons group serves as the header view for the base class.
        return buttons_top;
    }

    @Override
    public PhotoUploadTypeEnum getPhotoUploadType() {
        return PhotoUploadTypeEnum.NEWS;
    }

    /**
     * Start activity
     */
    public static void start(Activity activity, NewsSimple newsSimple) {
        Intent intent = new Intent(activity, EventDetailsActivity.class);
        intent.putExtra("EXTRA_EVENT_SIMPLE", Parcels.wrap(newsSimple));
        activity.startActivity(intent);
    }

    @OnClick(R.id.photos_see_more)
    void onViewAllImagesClick() {
        openPhotosGallery();
    }

    @OnClick(R.id.videos_see_more)
    void onViewAllVideosClick() {
        openVideosGallery();
    }

    @OnClick(R.id.button_going)
    void onGoingClick() {
        // Drops sub-events that ended before today, removing them through the iterator. A
        // sub-event without an end gets its start as its end, so it counts as one day. Example:
        // with today as day 10 of a month, ranges 1–5 and 12 leave only 12, which is sent
        // directly.
        ArrayList<SubEvents> eventDates = news.getDates();
        Iterator<SubEvents> it = eventDates.iterator();
        LocalDate now = LocalDate.now();
        while (it.hasNext()) {
            SubEvents subEvent = it.next();
            if (Empty.isEmptyDate(subEvent.end)) {
                subEvent.end = subEvent.start;
            }
            // isAfter is strict, so a sub-event ending today is still offered.
            if (now.isAfter(LocalDate.fromDateFields(subEvent.end))) {
                it.remove();
            }
        }

        // With no upcoming dates left, the click does nothing.
        if (Empty.isEmptyList(eventDates)) {
            return;
        }

        // With several dates, it shows a chooser whose labels are the start, plus " - end" when
        // the end differs, in the same order as eventDates, so that which indexes both lists.
        if (eventDates.size() > 1) {
            SimpleDateFormat formatter = DateUtils.numericDateTimeFormat;
            ArrayList<String> options = new ArrayList<>();
            for (SubEvents se : eventDates) {
                String s = formatter.format(se.start);
                if (!Empty.isEmptyDate(se.end) && !se.end.equals(se.start))
                    s += " - " + formatter.format(se.end);
                options.add(s);
            }
            SimpleChooseDialogFragment.showStringChooser(getSupportFragmentManager(),
                    R.string.please_select_event_date, -1, options, true, new SimpleChooseDialogFragment.DialogListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SubEvents selDate = eventDates.get(which);
                            sendGoingRsvp(selDate);
                        }
                    });
        } else {
            SubEvents selDate = eventDates.get(0);
            sendGoingRsvp(selDate);
        }
    }

    private void sendGoingRsvp(SubEvents selDate) {
        // Disabled to prevent duplicate RSVP submissions. It is re-evaluated after the result.
        buttonGoing.setEnabled(false);
        // Creates an RSVP activity with status yes for this event and the chosen date range;
        // applyActivityChange later stores the result and recomputes the buttons.
        CreateActivityJob.CreateActivityJobParams p = (CreateActivityJob.CreateActivityJobParams) CreateActivityJob.createParams(photosRequestId)
                .setApiType(ActivityApiType.RSVP).setStatus(UserActivity.StatusEventRsvp.yes.toString())
                .setDateRange(selDate.start, selDate.end).setKind(objectId);
        addJob(p.createJob());
    }

    @OnClick(R.id.button_not_going)
    void onNotGoingClick() {
        // Unauthenticated users get no action; otherwise the button stays disabled until a result
        // arrives.
        if (!checkAuthenticated()) return;
        buttonNotGoing.setEnabled(false);

        // An existing RSVP is switched to no, with the result arriving in onUpdateActivityEvent;
        // without one, a new RSVP with status no and no date range is created.
        if (userActivity != null) {
            addJob(new UpdateActivityJob(userActivity.getId(), UserActivity.StatusEventRsvp.no, photosRequestId));
        } else {
            CreateActivityJob.CreateActivityJobParams p = (CreateActivityJob.CreateActivityJobParams) CreateActivityJob.createParams(photosRequestId)
                    .setApiType(ActivityApiType.RSVP).setStatus(UserActivity.StatusEventRsvp.no.toString()).setKind(objectId);
            addJob(p.createJob());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetNewsByIdEvent(OnGetNewsByIdEvent event) {
        if (handleEvent(event, photosRequestId)) return;
        // A non-null result replaces news, reapplies it and draws the full layout, then makes the
        // rating button clickable again.
        if (event.data != null) {
            news = event.data;
            setNews(news);
            setupLayout(false);
            giveRate.setClickable(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateActivityEvent(OnUpdateActivityEvent event) {
        if (handleEvent(event, photosRequestId)) return;
        // After a switch to no, the current user is removed from the members list, the members
        // section is hidden when empty, and updateButtons collapses the bar because hasOtherRsvps
        // is now true.
        hasOtherRsvps = true;
        ((ProfilesAdapter) membersAdapter).removeProfile(settings.getUserProfile2());
        if (membersAdapter.isEmpty()) profilesWrapper.setVisibility(View.GONE);
        updateButtons();
    }

    @Override
    protected void showMembers(List<Profile> members) {
        super.showMembers(members);
        // Recomputes the bar whenever the members list is shown.
        updateButtons();
    }

    @Override
    protected void updateRating(Rating rating) {
        // Shows the average as text; a null rating hides the title but keeps its space, because it
        // uses INVISIBLE.
        if (rating != null) {
            rateTitle.setText(String.valueOf(rating.getAverage()));
            rateTitle.setVisibility(View.VISIBLE);
        } else
            rateTitle.setVisibility(View.INVISIBLE);
    }

    private void updateButtons() {
        // With other RSVPs, the bar slides away and is hidden. Otherwise it is shown, with Going
        // disabled once the user already has an RSVP activity.
        if (hasOtherRsvps) {
            setCollapsed(true);
        } else {
            buttons.setVisibility(View.VISIBLE);
            if (userActivity != null) {
                buttonGoing.setEnabled(false);
            }
        }
    }

    @Override
    protected void onScrollDown() {
        // It only acts on a visible, idle bar that is currently pushed down; translationY <= 0
        // means the bar is already in place.
        if (buttonsAnimating || buttons.getTranslationY() <= 0 || buttons.getVisibility() == View.GONE) {
            return;
        }
        buttonsAnimating = true;
        // Moves the bar up by the offset, for example from a translationY of 72 back to 0.
        buttons.animate().translationYBy(-getButtonsOffset()).setListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                buttonsAnimating = false;
            }
        });
    }

    @Override
    protected void setCollapsed(final boolean collapsed) {
        // It only slides when idle and not already pushed down. collapsed=true also sets the bar
        // to GONE at the end, after which onScrollDown no longer brings it back.
        if (buttonsAnimating || buttons.getTranslationY() > 0) {
            return;
        }
        buttonsAnimating = true;
        buttons.animate().translationYBy(getButtonsOffset()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (collapsed) buttons.setVisibility(View.GONE);
                buttonsAnimating = false;
            }
        });
    }

    @Override
    protected void applyActivityChange(ActivityApiType type, boolean success, boolean ok, String error, UserActivity ua) {
        super.applyActivityChange(type, success, ok, error, ua);
        // For a successful RSVP, it stores the activity. Yes shows the members section and adds
        // the current user; any other status sets hasOtherRsvps. A failed RSVP re-enables Going
        // only if the user has no activity yet.
        if (type == ActivityApiType.RSVP && ok && success) {
            userActivity = ua;
            if (ua.getStatus().equals(UserActivity.StatusEventRsvp.yes.toString())) {
                profilesWrapper.setVisibility(View.VISIBLE);
                ((ProfilesAdapter) membersAdapter).addProfile(settings.getUserProfile2());
                hasOtherRsvps = false;
            } else {
                hasOtherRsvps = true;
            }
            updateButtons();
        } else if (type == ActivityApiType.RSVP) {
            buttonGoing.setEnabled(userActivity == null);
        }
    }

    @Override
    protected void setupLayout(boolean isNewsEvent) {
        // Preliminary state from a NewsSimple: header image or placeholder, title and start date
        // only.
        if (isNewsEvent && !initialized) {
            if (!Empty.isEmpty(newsSimple.imageHeader)) {
                Glide.with(this).load(newsSimple.imageHeader).into(header);
            } else {
                header.setImageResource(getEmptyHeaderRes());
            }
            title.setText(objectTitle);
            date.setExpandedText(newsSimple.dateStart);
        } else {
            if (initialized) {
                title.setText(objectTitle);
                loadHeaderImage();
            } else {
                // On the NewsSimple path, the header already loaded by Glide is kept;
                // loadHeaderImage runs only when the simple extra had no image.
                if (Empty.isEmpty(newsSimple.imageHeader)) loadHeaderImage();
            }
            showEventDates();
            showDescription();
            updateMap();
            showArtists();
            showPhotosWithNews(news.getMedia(), news.getMobileContent());
            showVideosWithNews(news.getMedia(), news.getMobileContent());
            updateRatingViews();
            updateLikeButton();
            updateShareButton();
        }
    }

    private void showArtists() {
        List<String> artists = news.getArtists();
        if (Empty.isEmptyList(artists)) {
            artistsWrapper.setVisibility(View.GONE);
            return;
        }
        artistsWrapper.setVisibility(View.VISIBLE);
        // Inflates one view per artist and appends it; the layout's root must be a TextView for
        // the cast.
        for (String artist : artists) {
            View vg = LayoutInflater.from(this).inflate(R.layout.activity_event_details_artist, null);
            TextView tv = (TextView) vg;
            tv.setText(artist);
            artistsList.addView(tv);
        }
    }

    private void showEventDates() {
        // Without sub-events, the date and price come from the news itself. With sub-events, the
        // dates are formatted together, and a price is set only for exactly one sub-event that has
        // a non-empty price string.
        if (Empty.isEmptyList(news.events)) {
            String date = DateUtils.formatNewsDate(news, null, true, null);
            this.date.setExpandedText(date);
            setPrice(news.eventPriceStr);
        } else {
            String date = DateUtils.formatEventDates(null, news, null, null, null);
            this.date.setExpandedText(date);
            if (news.events.size() == 1 && !Empty.isEmpty(news.events.get(0).price_str))
                setPrice(news.events.get(0).price_str);
        }
    }

    private void showDescription() {
        if (news.getMobileContent() != null) {
            descriptionWrapper.setVisibility(View.VISIBLE);
            String htmlContent = news.getMobileContent().getHtmlContent();
            // Strips 3 leading and 4 trailing characters, for example "<p>text</p>" becomes
            // "text". When this equals the plain description, plain text is shown instead of the
            // WebView. HTML shorter than 7 characters always goes to the WebView.
            if (htmlContent.length() >= 7 && htmlContent.substring(3, htmlContent.length() - 4).equals(news.getDescription())) {
                descriptionWeb.setVisibility(View.GONE);
                description.setVisibility(View.VISIBLE);
                description.setText(news.getDescription());
            } else {
                descriptionWeb.setVisibility(View.VISIBLE);
                description.setVisibility(View.GONE);
                loadWebContent(descriptionWeb, htmlContent);
            }

        } else {
            descriptionWeb.setVisibility(View.GONE);
            description.setVisibility(View.VISIBLE);
            setDescription(news.getDescription());
        }
    }

    private void updateMap() {
        // The map and POI card are hidden while the map is not ready or the location is missing,
        // shorter than two values, or (0, 0).
        if (googleMap == null || location == null || location.length < 2 || location[0] == 0 && location[1] == 0) {
            mapLayout.setVisibility(View.GONE);
            poiLayout.setVisibility(View.GONE);
            return;
        }
        mapLayout.setVisibility(View.VISIBLE);
        poiLayout.setVisibility(View.VISIBLE);

        final LatLng p = new LatLng(location[0], location[1]);

        // Initial camera position; the POI branch replaces it with a shifted one.
        mapUtils.zoomToLocation(p);

        // there is a address of the event
        if (eventAddress != null) {
            // The POI card is hidden for address events; the marker uses the tinted map icon, and
            // its info window shows the formatted address at once.
            poiLayout.setVisibility(View.GONE);
            String address = PoiUtils.formatEventAddress(eventAddress);
            BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(ImageUtils.drawableToBitmap(TintUtils.loadTintedDrawable(R.drawable.ic_map, R.color.primary, this)));

            MarkerOptions options = new MarkerOptions().position(p).icon(icon).title(address);
            googleMap.addMarker(options).showInfoWindow();

        } else {
            int mapHeight = SystemUtils.getDimenPixelSize(getResources(), R.dimen.event_map_height);

            // shift the centre down so the marker is not hidden behind the POI card
            Point point = googleMap.getProjection().toScreenLocation(p);

            // Moves the target down by a third of the map height; with a 300 px map, the camera
            // centres 100 px below the marker, so the marker sits 100 px above the middle.
            point.y += mapHeight / 3;

            LatLng loc = googleMap.getProjection().fromScreenLocation(point);
            mapUtils.zoomToLocation(loc);

            // Without a POI, no marker is added in this branch.
            if (poi == null) {
                poiLayout.setVisibility(View.GONE);
                return;
            } else {
                poiLayout.setVisibility(View.VISIBLE);
            }
            poiAddress.setText(PoiUtils.formatPoiTitleAddress(poi, false));
            // Loads the POI thumbnail as a square bitmap of imageSize with preload(), so the
            // listener, not a view target, receives the bitmap.
            int size = imageSize;
            ((RequestBuilder) Glide.with(this).asBitmap().load(MediaUtils.getContainerThumbImage(poi.getMedia(), new ImageSize(size, size))).override(imageSize))
                    .listener(new SimpleRequestListener<Bitmap>() {
                        @Override
                        public boolean onResult(Bitmap bitmap, Object extra) {
                            BitmapDescriptor icon;
                            // On success, the thumbnail fills the card and, overlaid with the
                            // selected-marker drawable, becomes the map icon; on failure, the
                            // location marker resource is used, and either way the icon is centred
                            // on the point.
                            if (bitmap != null) {

                                poiImage.setImageBitmap(bitmap);
                                bitmap = de.lorletec.utils.ImageUtils.overlayResourceBitmap(EventDetailsActivity.this,
                                        R.drawable.map_marker_selected, 0.095f, 0.15f, bitmap);
                                icon = BitmapDescriptorFactory.fromBitmap(bitmap);
                            } else {
                                icon = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker_my_location);
                            }
                            MarkerOptions options = new MarkerOptions().position(p).icon(icon).anchor(0.5f, 0.5f);
                            googleMap.addMarker(options);
                            return false;
                        }
                    }).preload();
            poiTitle.setText(poi.getTitle());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Converts 50 dp to pixels for the POI thumbnail size.
        imageSize = SystemUtils.resourcesDpToPx(getResources(), 50);
        date.setStartAtNewLine(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddNewsPhotoJob(OnAddNewsPhotoEvent event) {
        if (handleEvent(event, photosRequestId)) return;
        // Shows the confirmation dialog once a photo upload for this screen's request id
        // completes.
        showPhotoUploadedDialog();
    }
}
