/*
 * Hosts the editor for a WOYM and returns the result to the caller in an "EXTRA_WOYM" intent
 * extra. onCreate decides between a new entry, a share, or an edit whose starting state is kept in
 * originalWoym; the adapter then holds the working WOYM. Tapping post runs createWoym. For a share
 * it hands off to shareWoym. Otherwise it turns mention spans into "@refId" text, compares an edit
 * against the original, and finishes with the WOYM, or through cancel when nothing changed. Custom
 * tags load through a background job whose event is matched by requestId.
 */
package de.lorletec.ui.woym;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePicker;

import de.lorletec.BaseLorleTecApp;
import de.lorletec.api.modelnoproguard.activity.ShowTargetObject;
import de.lorletec.common.utils.Collections;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.utils.TintUtils;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Configuration;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.profile.GetCustomTagsJob;
import de.lorletec.core.model.AutoSuggest;
import de.lorletec.core.model.Image;
import de.lorletec.ui.base.BaseJobActivity;
import de.lorletec.ui.home.adapters.TimelinePagesAdapter;
import de.lorletec.ui.view.AutoSuggestSpan;
import de.lorletec.ui.woym.adapters.WOYMAdapter;
import de.lorletec.ui.woym.model.WOYM;
import de.lorletec.ui.woym.model.WOYMBlock;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.parceler.Parcels;

public class WOYMActivity extends BaseJobActivity {

    @Inject
    Settings settings;

    @Inject
    Configuration configuration;

    @Inject
    ProfileService profileService;

    @BindView(R.id.root)
    ViewGroup root;

    @BindView(R.id.bottom_frame)
    ViewGroup bottomFrame;

    @BindView(R.id.list)
    RecyclerView listRv;

    @BindView(R.id.emotions)
    ImageButton emotions;

    @BindView(R.id.post)
    AppCompatButton post;

    private RecyclerWrapper<WOYMBlock, RecyclerWrapper.RecyclerViewHolder> recyclerWrapper;

    private WOYMAdapter woymAdapter;
    /**
     * WOYM type from EXTRA_TYPE, read only for a new entry; for an incoming WOYM it stays 0.
     */
    private int type;
    private boolean shareMode;

    /**
     * Spanned text of a shared WOYM, set aside in onCreate and put back only on the copy that
     * shareWoym returns.
     */
    private CharSequence sharedText;
    /**
     * Clone of the edited WOYM taken in onCreate. It is set only for an existing, non-shared WOYM
     * and is read only on the woym.exists path of createWoym.
     */
    private WOYM originalWoym;
    /**
     * Poi id passed to startForResult; when it is empty, createWoym falls back to the user's
     * profile poi.
     */
    private String modelId;
    private int timelineType;
    /**
     * Passed to the adapter; computed in onCreate and replaced in share mode.
     */
    private boolean poiMatch;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_woym;
    }

    /**
     * Returns a reduced WOYM that carries only the share fields. A WOYM that is not bodyscale and
     * has empty textSpanned returns early and leaves the screen open.
     */
    private void shareWoym(WOYM woym) {
        if(woym.type != WOYM.TYPE_BODYSCALE && Empty.isEmptyText(woym.textSpanned)){
            return;
        }
        WOYM stripedWoym = new WOYM();
        if(woym.textSpanned != null){
            // text comes from the editor's spanned text, while textSpanned gets the saved
            // sharedText, so the two fields can differ.
            stripedWoym.text = woym.textSpanned.toString();
        }
        stripedWoym.shareMode = true;
        // A non-empty targetId takes precedence as the activity id.
        if((!Empty.isEmpty(woym.targetId))){
            stripedWoym.activityId = woym.targetId;
        }
        else {
            stripedWoym.activityId = woym.activityId;
        }
        stripedWoym.timelines = woym.timelines;
        stripedWoym.images = woym.images;
        stripedWoym.shareSource = woym.shareSource;
        stripedWoym.textSpanned = sharedText;
        stripedWoym.shareActivityType = woym.shareActivityType;
        // Shares always use the user's profile poi, never modelId.
        stripedWoym.poiId = settings.getUserProfile().poiId;

        Intent data = new Intent();
        data.putExtra("EXTRA_WOYM", Parcels.wrap(stripedWoym));
        setResult(RESULT_OK, data);

        finish();
    }

    /**
     * Finishes with RESULT_OK but no data; createWoym uses this when an edit changed nothing.
     */
    private void cancel() {
        setResult(RESULT_OK, null);
        finish();
    }

    /**
     * Needs type, timelineType and poiMatch to be set first, so onCreate calls it last; model is
     * null for a new entry.
     */
    private void setupAdapter(WOYM model) {
        woymAdapter = new WOYMAdapter(this, model, type, timelineType, root, emotions, configuration, this.profileService, settings.getUserProfile2(), poiMatch);
        woymAdapter.setHasStableIds(true);
        recyclerWrapper = new RecyclerWrapper<>(listRv, woymAdapter, false, true);
        woymAdapter.attachRecycler(recyclerWrapper);
    }

    /**
     * Starts the WOYM screen for result.
     *
     * @param context   Context
     * @param modelId   poi id used for the post
     * @param type      WOYM type
     * @param timelines timeline type
     */
    public static void startForResult(Activity context, int type, int timelines, String modelId) {
        // Both starters use request code 242; modelId, type and timelines are read back in
        // onCreate.
        Intent intent = new Intent(context, WOYMActivity.class);
        intent.putExtra("EXTRA_MODEL_ID", modelId);
        intent.putExtra("EXTRA_TYPE", type);
        intent.putExtra("EXTRA_TIMELINE_TYPE", timelines);
        context.startActivityForResult(intent, 242);
    }

    /**
     * Starts the WOYM screen for result with an existing WOYM.
     *
     * @param context   Context
     * @param woym      WOYM to edit or share
     */
    public static void startWithWoym(Activity context, WOYM woym) {
        // A null WOYM starts nothing.
        if(woym == null){
            return;
        }
        Intent intent = new Intent(context, WOYMActivity.class);
        intent.putExtra("EXTRA_WOYM", Parcels.wrap(woym));
        context.startActivityForResult(intent, 242);
    }

    @Override
    protected void onViewsBound() {
        // The post button is recoloured only when configuration.isDebugEnabled() is true.
        if (configuration.isDebugEnabled()) {
            TintUtils.setBackgroundTint(post, configuration.secondaryColor);
            TintUtils.setTextColors(configuration.buttonTextColor, post);
        }
    }

    /**
     * The checks run in order: empty WOYM, share mode, poi choice, mention rewrite, then for an
     * existing WOYM the blank check and change detection, and finally the result.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.post) void createWoym() {
        SystemUtils.hideKeyboardIfFocused(this);
        final WOYM woym = woymAdapter.woym;

        //note: create actual list of AutoSuggest objects
        woym.tags = (ArrayList<AutoSuggest>) Collections.mapList(woymAdapter.getTags(), AutoSuggest::new);

        if (woym.isEmpty()) {
            // nothing to post, stay at current activity
            return;
        }

        // Share mode skips the poi assignment, the mention rewrite and change detection.
        if (woym.shareMode){
            shareWoym(woym);
            return;
        }
        // An explicit modelId wins over the user's profile poi.
        if(Empty.isEmpty(modelId)) {
            woym.poiId = settings.getUserProfile().poiId;
        }
        else {
            woym.poiId = modelId;
        }
        // Each mention span is swapped for "@" plus its refId. Offsets come from the unchanged
        // spanned text, so spans are handled from last to first to keep earlier offsets right.
        if(!Empty.isEmptyText(woym.textSpanned)){
            woym.text = woym.textSpanned.toString();
            final Spannable spanned = (Spannable)woym.textSpanned;
            AutoSuggestSpan[] spans = spanned.getSpans(0, spanned.length(), AutoSuggestSpan.class);
            Arrays.sort(spans, (a, b) -> spanned.getSpanStart(b) - spanned.getSpanStart(a));
            // Example: in "@a hi @b", spans sit at 0..2 and 6..8 with refIds x1 and y2. Handling
            // 6..8 first gives "@a hi @y2", and then 0..2 gives "@x1 hi @y2". Going the other way,
            // the first replacement would lengthen the text by one and shift the second offsets.
            for(AutoSuggestSpan sp : spans){
                int from = ((Spannable)woym.textSpanned).getSpanStart(sp);
                int to = ((Spannable)woym.textSpanned).getSpanEnd(sp);
                woym.text = woym.text.substring(0, from) + "@" + sp.refId + woym.text.substring(to);
            }
        }
        // Edit path only; a new entry goes straight to returning the WOYM.
        if (woym.exists) {
            // check if user is trying to post blank post
            if (Empty.isEmptyList(woym.images) && Empty.isEmptyList(woym.tags)) {
                // With no images and no tags, each type needs at least one of its own fields
                // filled; bodyscale has no such rule.
                switch (woym.type) {
                    case WOYM.TYPE_BODYSCALE:
                        break;
                    case WOYM.TYPE_POST:
                        if (Empty.isEmpty(woym.text)) {
                            Toast.makeText(this, R.string.post_cannot_be_empty, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        break;
                    case WOYM.TYPE_WORKOUT:
                        if (Empty.isEmpty(woym.workoutDescription)
                                && Empty.isEmpty(woym.workoutCategory)
                                && Empty.isEmpty(woym.workoutMuscle)
                                && Empty.isEmpty(woym.workoutLevel)
                                && Empty.isEmpty(woym.workoutType)
                                && woym.workoutDuration <= 0) {
                            Toast.makeText(this, R.string.post_cannot_be_empty, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        break;
                    case WOYM.TYPE_NUTRITION:
                        if (Empty.isEmptyNumber(woym.nutritionCaloriesNum)
                                && Empty.isEmpty(woym.nutritionCalories)
                                && Empty.isEmpty(woym.nutritionCategory)
                                && Empty.isEmpty(woym.nutritionIngredients)
                                && Empty.isEmpty(woym.nutritionRecipe)
                                && Empty.isEmpty(woym.nutritionStyle)
                                && woym.nutritionDuration <= 0) {
                            Toast.makeText(this, R.string.post_cannot_be_empty, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        break;
                }
            }


            // originalWoym exists only when onCreate received a WOYM with exists set outside share
            // mode. A tag difference sets changeTags and also seeds isChanged.
            ArrayList origTags = originalWoym.getAllTags();
            boolean isChanged = !Compare.sameListElements(woym.getAllTags(), origTags);
            woym.changeTags = isChanged;
            woym.initTargets();
            woym.targetId = woym.createTargetId();

            // A changed timeline set rebuilds show_target, using an empty ShowTargetObject when
            // createShowTarget returns null.
            if (!Compare.sameListElements(woym.timelines, originalWoym.timelines)) {
                ShowTargetObject showTarget = woym.createShowTarget();
                woym.show_target = showTarget == null ? new ShowTargetObject() : showTarget;
                isChanged = true;
            }

            // the edited woym doesnt have an image
            if (Empty.isEmptyList(woym.images)
                    && !Empty.isEmptyList(originalWoym.images)
                    && originalWoym.images.get(0).isEmpty()) {
                // onCreate replaced an invalid first image with an empty list on the working WOYM
                // only, so this branch still sees the invalid image in originalWoym. Neither
                // nulling branch marks the edit as changed.
                woym.images = null;
            }
            // images are the same and wont be edited
            else if (Compare.sameListElements(woym.images, originalWoym.images)) {
                woym.images = null;
            }
            else {
                // Only a differing image list counts as a change. A non-empty list gets the
                // adapter's image size, and its first image takes the stats of the original's
                // first image.
                if (!Empty.isEmptyList(woym.images)) {
                    woym.cachedImageWidth = woymAdapter.imageSize;

                    Image image = woym.images.get(0);
                    if(!Empty.isEmptyList(originalWoym.images)){
                        image.copyStatsFrom(originalWoym.images.get(0));
                    }
                }

                isChanged = true;
            }
            // A change of type counts as a change on its own.
            if (!Compare.objectsEqual(woym.type, originalWoym.type)) {
                isChanged = true;
            }

            // Each field check runs only while isChanged is false, so the first difference found
            // stops the later comparisons.
            switch (woym.type) {
                case WOYM.TYPE_BODYSCALE:
                    break;
                case WOYM.TYPE_POST:
                    if (!isChanged && !Compare.equalsOrBothEmpty(woym.text, originalWoym.text)) {
                        isChanged = true;
                    }
                    break;
                case WOYM.TYPE_WORKOUT:
                    if (!isChanged && !Compare.equalsOrBothEmpty(woym.workoutDescription, originalWoym.workoutDescription)) {
                        isChanged = true;
                    }
                    if (!isChanged && !Compare.equalsOrBothEmpty(woym.workoutLevel, originalWoym.workoutLevel)) {
                        isChanged = true;
                    }
                    if (!isChanged && !Compare.equalsOrBothEmpty(woym.workoutType, originalWoym.workoutType)) {
                        isChanged = true;
                    }
                    if (!isChanged && !Compare.equalsOrBothEmpty(woym.workoutCategory, originalWoym.workoutCategory)) {
                        isChanged = true;
                    }
                    if (!isChanged && !Compare.equalsOrBothEmpty(woym.workoutMuscle, originalWoym.workoutMuscle)) {
                        isChanged = true;
                    }
                    if (!isChanged && !Compare.objectsEqual(woym.workoutTrainingType, originalWoym.workoutTrainingType)) {
                        isChanged = true;
                    }
                    // Together the two branches give isChanged = isChanged || the durations
                    // differ. With nothing else changed, 30 against 45 gives true and 30 against
                    // 30 gives false.
                    if (!isChanged && woym.workoutDuration == originalWoym.workoutDuration) {
                        isChanged = false;
                    }
                    else{
                        isChanged = true;
                    }
                    break;
                case WOYM.TYPE_NUTRITION:
                    if (!isChanged && !Compare.objectsEqual(woym.nutritionCaloriesNum, originalWoym.nutritionCaloriesNum)) {
                        isChanged = true;
                    }
                    if (!isChanged && !Compare.equalsOrBothEmpty(woym.nutritionCalories, originalWoym.nutritionCalories)) {
                        isChanged = true;
                    }
                    if (!isChanged && !Compare.equalsOrBothEmpty(woym.nutritionCategory, originalWoym.nutritionCategory)) {
                        isChanged = true;
                    }
                    if (!isChanged && !Compare.equalsOrBothEmpty(woym.nutritionIngredients, originalWoym.nutritionIngredients)) {
                        isChanged = true;
                    }
                    if (!isChanged && !Compare.equalsOrBothEmpty(woym.nutritionRecipe, originalWoym.nutritionRecipe)) {
                        isChanged = true;
                    }
                    if (!isChanged && !Compare.equalsOrBothEmpty(woym.nutritionStyle, originalWoym.nutritionStyle)) {
                        isChanged = true;
                    }
                    // Same duration rule as for workouts.
                    if (!isChanged && woym.nutritionDuration == originalWoym.nutritionDuration) {
                        isChanged = false;
                    }
                    else{
                        isChanged = true;
                    }
                    break;
                default:
                    break;
            }
            // the woym is active but has no changes made so it can be closed
            if (!isChanged){
                cancel();
                return;
            }
        }

        // Reached for new entries and for changed edits; the full working WOYM goes back under
        // "EXTRA_WOYM".
        Intent data = new Intent();
        data.putExtra("EXTRA_WOYM", Parcels.wrap(woym));
        setResult(RESULT_OK, data);

        finish();
    }

    @Subscribe
    public void getCustomTagsEvent(GetCustomTagsJob.GetCustomTagsEvent event) {
        // Events for other requests, and failed ones, are ignored.
        if (!event.isSuccessfulFor(requestId)) {
            return;
        }
        woymAdapter.setCustomTags(event.data);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only image picker results are handled here. A null image list changes nothing; otherwise
        // the list is converted with Image.fromPickerList before the adapter receives it.
        if (ImagePicker.shouldHandleResult(requestCode, resultCode, data)) {
            ArrayList images = data.getParcelableArrayListExtra("ImagePickerImages");
            if (images != null) {
                ArrayList<Image> imagesConverted = Image.fromPickerList(images);
                woymAdapter.setImages(imagesConverted);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WOYM woym = null;

        Bundle extras = getIntent().getExtras();
        // Without extras the screen opens as a new WOYM with type 0, timeline type 0 and no
        // modelId.
        if (extras != null) {
            //try to get parcelled woym from intent
            woym = Parcels.unwrap(extras.getParcelable("EXTRA_WOYM"));
            // modelId and type are read only for a new entry; for an incoming WOYM they keep their
            // defaults.
            if(woym == null) {
                //if woym is null -> we are starting new WOYM activity
                modelId = extras.getString("EXTRA_MODEL_ID");
                type = extras.getInt("EXTRA_TYPE", 0);
            }
            // timelineType is read in both cases and defaults to 0.
            timelineType = extras.getInt("EXTRA_TIMELINE_TYPE", 0);
        }
        String userPoiId = settings.getUserProfile().poiId;
        // Needs a user poi id. It then holds unless a block applies, or it holds anyway when the
        // incoming WOYM's poi equals the user's. The block applies when poi posting is disabled,
        // isFlagOff1() is false, and there is an incoming WOYM or a non-empty modelId that differs
        // from the user poi. Example: a new entry with posting disabled and the flag false gives
        // true when modelId equals the user poi, and false when it differs.
        poiMatch = !Empty.isEmpty(userPoiId)
                && (!(!settings.getUserProfile2().poiPostingEnabled && !BaseLorleTecApp.isFlagOff1() && (woym != null || !Empty.isEmpty(modelId))
                && (woym != null ||  !modelId.equals(userPoiId))) || (woym != null && woym.poiId != null && woym.poiId.equals(userPoiId)));
        if(woym != null){
            // Moves the spanned text into sharedText and clears it from the WOYM before the
            // adapter sees it; poiMatch is then replaced by gym target visibility.
            if(woym.shareMode) {
                shareMode = true;
                sharedText = woym.textSpanned;
                woym.textSpanned = null;
                post.setText(R.string.share);
                poiMatch = TimelinePagesAdapter.isGymTargetVisible(userPoiId, configuration);
            }
            else if(woym.exists){
                // The clone is taken before the invalid-image cleanup, so originalWoym keeps the
                // image list that createWoym's image checks compare against.
                originalWoym = woym.clone();

                // There is an image model but the image object is not valid
                if (!Empty.isEmptyList(woym.images) && woym.images.get(0).isEmpty()) {
                    woym.images = new ArrayList<>();
                }
                post.setText(R.string.save_first_capital);
            }
        }
        setupAdapter(woym);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the adapter once and drops the reference; onPause checks for null before using
        // it.
        if (woymAdapter != null) {
            woymAdapter.release();
            woymAdapter = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (woymAdapter != null) {
            // Adapter tags are reset on every pause.
            woymAdapter.resetTags();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The flag turns true on the first start, so later starts skip this block while it stays
        // true. Share mode sets the flag but never loads tags.
        if (!suppressBusEvents) {
            suppressBusEvents = true;
            if (shareMode) {
                return;
            }
            loadCustomTags();
        }
    }

    private void loadCustomTags() {
        // requestId ties this job to the event that getCustomTagsEvent accepts.
        jobManager3.addJobInBackground(new GetCustomTagsJob(requestId));
    }
}
