/*
 * Drives a RecyclerView form for composing a post, nutrition entry or workout entry, where each
 * row is a WOYMBlock whose type picks both a layout and a view holder. The adapter owns one WOYM
 * model that the holders read in bindData and write back from their text, spinner and radio
 * listeners, so the model holds the form state. The item list starts with a header block. The
 * constructor then adds either the share-mode blocks or a photo block plus the blocks for the
 * current type. Changing the type in the header spinner rewrites the list through
 * updateBlocksForType and a full refresh. One TagsAutocompleteManager, built in the constructor,
 * is shared by the tag and description holders and gets extra suggestions from ProfileService.
 */
package de.lorletec.ui.woym.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.TextViewCompat;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import de.brisarex.TagsAutocompleteManager;
import de.brisarex.model.Tag;
import de.lorletec.BaseLorleTecApp;
import de.lorletec.BuildConfig;
import de.lorletec.api.modelnoproguard.profile.Bodycheck;
import de.lorletec.api.modelnoproguard.profile.NutritionStyle;
import de.lorletec.common.emoji.EmojiconActions;
import de.lorletec.common.utils.DateUtils;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.Strings;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.utils.TintUtils;
import de.lorletec.common.views.ClearButtonEditText;
import de.lorletec.common.views.SpinnerWrapper;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Configuration;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.model.CustomTag;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.glide.GlideUtils;
import de.lorletec.core.model.AutoSuggest;
import de.lorletec.core.model.Image;
import de.lorletec.core.model.MealTypeEnum;
import de.lorletec.core.model.TrainingGoalEnum;
import de.lorletec.core.model.WorkoutTrainingLevelEnum;
import de.lorletec.dagger.AndroidInjectionSupport;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.profile.BodyscaleCircles;
import de.lorletec.ui.woym.AutoSuggestBlock;
import de.lorletec.ui.woym.TimelinesManager;
import de.lorletec.ui.woym.model.TimeDropdownItem;
import de.lorletec.ui.woym.model.WOYM;
import de.lorletec.ui.woym.model.WOYMBlock;
import de.lorletec.ui.woym.model.WOYMBlockType;
import de.lorletec.utils.ImageUtils;
import de.sportcenter.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * View type and stable id both come from the block type's ordinal, so each block type may appear
 * at most once in items. addBlock enforces this, and the header and photo blocks are added only
 * once, in the constructor.
 */
public class WOYMAdapter extends RecyclerWrapper.RecyclerAdapter<WOYMBlock, RecyclerWrapper.RecyclerViewHolder> {

    /**
     * Filled by AndroidInjectionSupport inside the constructor, before any holder exists;
     * WOYMHeader needs it in its own constructor to load the avatar.
     */
    @Inject
    GlideUtils glideUtils;

    private RequestManager glideManager;
    private Activity activity;
    /**
     * The single model behind every row; holders write user input straight into it, so callers
     * read the finished entry from here.
     */
    public WOYM woym;
    private ViewGroup rootLayout;
    private ImageButton emojiButton;
    private TimelinesManager timelinesManager;
    private String hourShortLabel;
    private String minShortLabel;
    private Configuration configuration;
    private Drawable closeIcon;
    private Drawable closeIconTinted;
    private ColorStateList accentTint;
    private Drawable playIcon;
    private Drawable cameraIcon;
    /**
     * Screen width in pixels, passed to every image load as the target width, with the original
     * height kept for remote images.
     */
    public int imageSize;
    private int clickableColor;
    private int clickedBackgroundColor;
    /**
     * Set by each WOYMTags constructor from the bound EditText's end padding plus the close icon
     * width, then handed to tagsManager.attach in bindData.
     */
    private int textEndPadding;
    private ProfileService profileService;
    private TagsAutocompleteManager tagsManager;
    private int maxPhotoHeight;
    private Drawable placeholderDrawable;
    private String projectId;
    private String avatarUrl;

    /**
     * A null woym starts a new entry, and only then are type and day used. userProfile must not be
     * null, since its avatar URL and profile id are read unconditionally.
     */
    public WOYMAdapter(Activity activity, WOYM woym, int type, int day, ViewGroup rootLayout, ImageButton emojiButton, Configuration configuration, ProfileService profileService, UserProfile userProfile, boolean supportsBodyscale) {

        super(0);

        avatarUrl = userProfile.avatarUrl;
        this.activity = activity;
        this.configuration = configuration;
        this.profileService = profileService;
        this.rootLayout = rootLayout;
        this.emojiButton = emojiButton;
        // Injection must come before any holder is built, because WOYMHeader calls glideUtils in
        // its constructor.
        AndroidInjectionSupport.injectWithActivity(this, activity);

        glideManager =  Glide.with(activity);


        items = new ArrayList<>();
        // The header is always item 0, and setImages relies on the block added next sitting at
        // index 1.
        items.add(new WOYMBlock(WOYMBlockType.TYPE_HEADER));

        // A fresh model gets nutrition and workout defaults up front, so switching type later has
        // values to show; the default duration is 5 minutes, stored as 300 seconds.
        if (woym == null) {
            this.woym = new WOYM();
            this.woym.initWorkout();
            this.woym.nutritionCategory = MealTypeEnum.getValueByOrdinal(0);
            this.woym.nutritionStyle = NutritionStyle.getValueByOrdinal(0);
            this.woym.nutritionDuration = TimeUnit.MINUTES.toSeconds(5);
            this.woym.tags = new ArrayList<>();
            this.woym.profileId = userProfile.profileId;       // set profile id

            this.woym.timelines = new ArrayList<>();
            // Nutrition and workout entries start on timeline 1, and any other type starts on the
            // timeline passed as day.
            if (type == WOYM.TYPE_NUTRITION || type == WOYM.TYPE_WORKOUT) {
                this.woym.timelines.add(1);
            } else {
                this.woym.timelines.add(day);
            }
            this.woym.type = type;
        } else {
            this.woym = woym;
            // A loaded model may carry no timelines, so an empty list is created here so
            // TimelinesManager gets a list to work with.
            if (this.woym.timelines == null) {
                this.woym.timelines = new ArrayList<>();
            }
        }

        // In share mode a bodyscale share gets only the bodyscale block after the header. Other
        // shares get photo plus share blocks and skip the type-specific editors.
        if (this.woym.shareMode) {
            if (this.woym.type == WOYM.TYPE_BODYSCALE) {
                items.add(new WOYMBlock(WOYMBlockType.TYPE_BODYSCALE));
            } else {
                items.add(new WOYMBlock(WOYMBlockType.TYPE_PHOTO));
                addBlock(WOYMBlockType.TYPE_SHARE);
            }
        } else {
            items.add(new WOYMBlock(WOYMBlockType.TYPE_PHOTO));
            // isUserAction is false here, so the values of a loaded model are kept instead of
            // being reset to defaults.
            updateBlocksForType(this.woym.type, false);
        }

        // Built only after the model's timelines and type are settled, because it reads both.
        timelinesManager = new TimelinesManager(this.woym.timelines, this.woym.type, activity.getResources(),
                supportsBodyscale, this.configuration);

        hourShortLabel = activity.getString(R.string.hour_short2);
        minShortLabel = activity.getString(R.string.min_short);
        closeIcon = AppCompatResources.getDrawable(activity, R.drawable.ic_close_circle);


        ColorStateList accent;
        // With debug enabled, the accent, close-icon tint and compound-drawable tint come from
        // Configuration's secondary colour. Otherwise they come from app color resources.
        if (this.configuration.isDebugEnabled()) {
            accent = this.configuration.getSecondaryTintList();
            closeIconTinted = TintUtils.tintDrawable(closeIcon.mutate(), configuration.secondaryColor);
            accentTint = ColorStateList.valueOf(configuration.secondaryColor);
        } else {
            accent = AppCompatResources.getColorStateList(activity, R.color.accent);
            closeIconTinted = TintUtils.tintDrawableWithContext(closeIcon, R.color.woym_accent, activity);
            accentTint = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.streams_primary));
        }

        playIcon = AppCompatResources.getDrawable(activity, R.drawable.ic_play_circle);
        cameraIcon = AppCompatResources.getDrawable(activity, R.drawable.ic_camera);
        clickableColor = ContextCompat.getColor(activity, R.color.feed_clickable);
        clickedBackgroundColor = ContextCompat.getColor(activity, R.color.feed_clicked_bg);

        // Scale factor from dp to px. For example, with a factor of 3 the photo placeholder is
        // capped at 600 px and the close icon is 54 px square.
        float density = SystemUtils.metricsDpToPx(activity.getResources().getDisplayMetrics(), TypedValue.COMPLEX_UNIT_DIP);

        maxPhotoHeight = (int) (200f * density);
        int iconSize = (int) (18f * density);

        // Explicit bounds are set because the icon is handed to tagsManager and its intrinsic
        // width also feeds textEndPadding.
        closeIcon.setBounds(0, 0, iconSize, iconSize);

        placeholderDrawable = new ColorDrawable(Color.LTGRAY);

        imageSize = SystemUtils.getActivityScreenWidth(activity);
        // The global app passes no project id to the autosuggest query. Other builds pick the
        // staging or production id by BuildConfig.IS_STAGING.
        projectId = BaseLorleTecApp.isGlobalApp() ? null :
                (BuildConfig.IS_STAGING ? "prj::YOUR_STAGING_PROJECT_ID" :
                        "prj::YOUR_PROJECT_ID");
        // The manager watches for '@' tokens, starts from the model's tags, and is shared by every
        // WOYMTags and WOYMDescr holder.
        tagsManager = new TagsAutocompleteManager(activity, "@", this.woym.getTags(), R.color.secondary_text, maxPhotoHeight,
                (int) (2f * density), accent, new TagsAutocompleteManager.TagsCallback() {
            @Override
            public void onSuggestionsFiltered(List<Tag> tagList, String token) {
                // The server suggestions for the typed token, up to 100, are appended to the list
                // the manager is already filtering; a null or empty result adds nothing.
                List<AutoSuggest> result = WOYMAdapter.this.profileService.queryAutosuggest(token, projectId, 100);
                if (!Empty.isEmptyCollection(result)) {
                    for (AutoSuggest autoSuggest : result) {
                        tagList.add(autoSuggest.asTag());
                    }
                }
            }

            @Override
            public void onChipCreated(Chip chip) {
                // Chip text and icon colours are only overridden in debug mode; otherwise the chip
                // keeps its default styling.
                if (WOYMAdapter.this.configuration.isDebugEnabled()) {
                    chip.setTextColor(WOYMAdapter.this.configuration.buttonTextColor);
                    chip.setChipIconTint(WOYMAdapter.this.configuration.getButtonTextTintList());
                }
            }
        });

    }

    /**
     * Clears model fields that do not belong to the new type, then adds and removes blocks so only
     * that type's editors remain. New blocks are appended at the end, so their order follows the
     * call order here. isUserAction resets the new type's fields to defaults only when the user
     * switched types.
     */
    private void updateBlocksForType(int type, boolean isUserAction) {
        switch (type) {
            // Post keeps free text and tags, and drops nutrition values (duration -1) and workout
            // data.
            case WOYM.TYPE_POST:
                woym.nutritionCategory = null;
                woym.nutritionStyle = null;
                woym.nutritionDuration = -1;
                woym.clearWorkout();

                addBlock(WOYMBlockType.TYPE_TAGS);
                addBlock(WOYMBlockType.TYPE_DESCR);
                removeBlock(WOYMBlockType.TYPE_TAGS_NUTRITION);
                removeBlock(WOYMBlockType.TYPE_NUTRITION_INGREDIENTS);
                removeBlock(WOYMBlockType.TYPE_NUTRITION_RECIPE);
                removeBlock(WOYMBlockType.TYPE_NUTRITION_CATEGORY_TIME);
                removeBlock(WOYMBlockType.TYPE_WORKOUT_EXERCISE);
                removeBlock(WOYMBlockType.TYPE_WORKOUT_PLAN);
                break;
            // Nutrition drops free text. For example, switching from post turns [header, photo,
            // tags, descr] into [header, photo, tags_nutrition, category_time, ingredients,
            // recipe].
            case WOYM.TYPE_NUTRITION:
                woym.text = null;
                woym.textSpanned = null;
                if (isUserAction) {
                    woym.nutritionCategory = MealTypeEnum.getValueByOrdinal(0);
                    woym.nutritionStyle = NutritionStyle.getValueByOrdinal(0);
                    woym.nutritionDuration = TimeUnit.MINUTES.toSeconds(5);
                }
                woym.clearWorkout();

                removeBlock(WOYMBlockType.TYPE_DESCR);
                removeBlock(WOYMBlockType.TYPE_TAGS);

                addBlock(WOYMBlockType.TYPE_TAGS_NUTRITION);
                addBlock(WOYMBlockType.TYPE_NUTRITION_CATEGORY_TIME);
                addBlock(WOYMBlockType.TYPE_NUTRITION_INGREDIENTS);
                addBlock(WOYMBlockType.TYPE_NUTRITION_RECIPE);

                removeBlock(WOYMBlockType.TYPE_WORKOUT_EXERCISE);
                removeBlock(WOYMBlockType.TYPE_WORKOUT_PLAN);
                break;
            // Workout reuses the nutrition tag block and adds the exercise editor; the workout
            // plan block is always removed here and is never added by this method.
            case WOYM.TYPE_WORKOUT:
                woym.nutritionCategory = null;
                woym.nutritionStyle = null;
                woym.nutritionDuration = -1;
                if (isUserAction) {
                    woym.initWorkout();
                }
                removeBlock(WOYMBlockType.TYPE_TAGS);
                removeBlock(WOYMBlockType.TYPE_DESCR);
                removeBlock(WOYMBlockType.TYPE_NUTRITION_INGREDIENTS);
                removeBlock(WOYMBlockType.TYPE_NUTRITION_RECIPE);
                removeBlock(WOYMBlockType.TYPE_NUTRITION_CATEGORY_TIME);

                addBlock(WOYMBlockType.TYPE_TAGS_NUTRITION);
                addBlock(WOYMBlockType.TYPE_WORKOUT_EXERCISE);
                removeBlock(WOYMBlockType.TYPE_WORKOUT_PLAN);
                break;
        }
        // Share mode always keeps the share block, appended after the type blocks.
        if (woym.shareMode) {
            addBlock(WOYMBlockType.TYPE_SHARE);
        }
    }

    /**
     * Idempotent: if a block of this type already exists, its position and state such as the
     * collapsed flag are kept; otherwise it is appended at the end.
     */
    private void addBlock(WOYMBlockType type) {
        for (WOYMBlock block : items) {
            if (block.type == type) {
                return;
            }
        }
        items.add(new WOYMBlock(type));
    }

    /**
     * Builds a duration dropdown whose entries are labelled in minutes. The listener gets the
     * chosen item's seconds value in the id argument; parent, view and position are always null,
     * null and 0, so callers must read only id.
     */
    private SpinnerWrapper<TimeDropdownItem> createTimeSpinner(Spinner spinner, int maxHours, final SpinnerWrapper.SpinnerItemSelectedListener listener) {
        ArrayList<TimeDropdownItem> items = new ArrayList<>();
        for (int i = 5; i < 60; i += 5) {
            items.add(new TimeDropdownItem(i, DateUtils.formatMinutes(i, hourShortLabel, minShortLabel)));
        }
        // With maxHours 1, only the 5 to 55 minute steps exist, 11 entries in all.
        if (maxHours > 1) {
            for (int i = 60; i < 120; i += 10) {
                items.add(new TimeDropdownItem(i, DateUtils.formatMinutes(i, hourShortLabel, minShortLabel)));
            }
        }
        if (maxHours >= 2) {
            // Steps of 30 minutes from 2 hours up to maxHours inclusive. For maxHours 2 the list
            // ends 110, 120 (18 entries in total); for maxHours 10 it runs 120, 150 to 600 (34
            // entries).
            for (int i = 120; i <= maxHours * 60; i += 30) {
                items.add(new TimeDropdownItem(i, DateUtils.formatMinutes(i, hourShortLabel, minShortLabel)));
            }
        }

        SpinnerWrapper<TimeDropdownItem> wrapper = new SpinnerWrapper<>(spinner, items, new SpinnerWrapper.SpinnerAdapter<TimeDropdownItem>() {
            @Override
            public int findPosition(Object item) {
                // Matches only a boxed Long against each item's seconds, so a caller must pass the
                // duration as a long. An unmatched value such as the -1 a post uses returns -1.
                if (!Empty.isEmptyCollection(data) && item instanceof Long) {
                    for (int i = 0; i < data.size(); i++) {
                        if (item.equals(data.get(i).seconds)) {
                            return i;
                        }
                    }
                }
                return -1;
            }
        });
        wrapper.setOnItemSelectedListener(new SpinnerWrapper.SpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TimeDropdownItem item = (TimeDropdownItem) parent.getAdapter().getItem(position);
                listener.onItemSelected(null, null, 0, item.seconds);
            }
        });
        return wrapper;
    }

    /**
     * Removes at most the first matching block. The break right after remove is needed because
     * continuing the for-each over the modified list would throw ConcurrentModificationException.
     */
    private void removeBlock(WOYMBlockType type) {
        for (WOYMBlock block : items) {
            if (block.type == type) {
                items.remove(block);
                break;
            }
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        return WOYMBlockType.getLayoutResId(viewType);
    }

    @Override
    public RecyclerWrapper.RecyclerViewHolder createViewHolder(View v, int viewType) {
        // Tag and nutrition-tag blocks share the WOYMTags holder, since both only differ in
        // layout.
        WOYMBlockType type = WOYMBlockType.getByViewType(viewType);

        switch (type) {
            case TYPE_HEADER:
                return new WOYMHeader(v);
            case TYPE_PHOTO:
                return new WOYMPhoto(v);
            case TYPE_TAGS:
            case TYPE_TAGS_NUTRITION:
                return new WOYMTags(v);
            case TYPE_DESCR:
                return new WOYMDescr(v);
            case TYPE_SHARE:
                return new WOYMShare(v);
            case TYPE_NUTRITION_INGREDIENTS:
                return new WOYMIngredients(v);
            case TYPE_NUTRITION_RECIPE:
                return new WOYMRecipe(v);
            case TYPE_NUTRITION_CATEGORY_TIME:
                return new WOYMCategoryTime(v);
            case TYPE_WORKOUT_EXERCISE:
                return new WOYMWorkoutExercise(v);
            case TYPE_WORKOUT_PLAN:
                return new WOYMTrainingWorkoutPlan(v);
            case TYPE_BODYSCALE:
                return new WOYMBodyscale(v);
        }
        // Any block type without a dedicated holder gets the plain collapsible WOYMView.
        return new WOYMView(v);
    }

    @Override
    public long getItemId(int position) {
        // The block type ordinal serves as a stable id, which is unique because a type appears at
        // most once.
        return items.get(position).type.ordinal();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type.ordinal();
    }

    /**
     * Returns the tags chosen in the autocomplete chips, not woym.tags, which was only used to
     * seed the manager.
     */
    public List<Tag> getTags() {
        if (tagsManager == null) {
            return null;
        }
        return tagsManager.getTags();
    }

    /**
     * Only dismisses the suggestion popup.
     */
    public void resetTags() {
        if (tagsManager != null) {
            tagsManager.dismissPopup();
        }
    }

    /**
     * Converts stored custom tags and feeds them to the manager as filter candidates.
     */
    public void setCustomTags(List<CustomTag> tags) {
        if (tagsManager != null) {
            tagsManager.setFilterResults(CustomTag.asTags(tags));
        }
    }

    /**
     * Refreshes only index 1, which is the photo block in every non-bodyscale layout.
     */
    public void setImages(ArrayList<Image> images) {
        woym.images = images;
        notifyItemChanged(1);
    }

    /**
     * Drops the adapter's reference to the activity.
     */
    public void release() {
        // detach activity
        activity = null;
    }

    /**
     * The manager needs a scroller from the hosting RecyclerWrapper; this must be called after
     * construction, since tagsManager is created there.
     */
    public void attachRecycler(RecyclerWrapper recyclerWrapper) {
        tagsManager.setScroller(recyclerWrapper.createScroller());
    }

    /**
     * Base holder for the collapsible sections: a title row with the block's icon, a divider and a
     * content area. The title and div fields are used right after super(v), so the superclass
     * constructor must already have bound them.
     */
    public class WOYMView extends RecyclerWrapper.RecyclerViewHolderBindable<WOYMBlock> {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.div)
        View div;
        @BindView(R.id.content)
        ViewGroup content;

        public WOYMView(View v) {
            super(v);
            // Share mode hides section titles, and bindData then leaves the holder untouched.
            if (woym.shareMode) {
                title.setVisibility(View.GONE);
            }
            if (configuration.isDebugEnabled()) {
                if (!woym.shareMode) {
                    TextViewCompat.setCompoundDrawableTintList(title, accentTint);
                }
                TintUtils.setBackgroundTint(div, configuration.secondaryColor);
            }
        }

        @Override
        public void bindData(WOYMBlock data) {
            if (woym.shareMode) {
                return;
            }
            title.setText(data.type.title);
            // selected means collapsed: the content is hidden and the chevron points right.
            // Unselected shows the content with a down chevron.
            if (data.selected) {
                title.setCompoundDrawablesRelativeWithIntrinsicBounds(data.type.drawable, 0, R.drawable.ic_chevron_right, 0);
                content.setVisibility(View.GONE);
            } else {
                title.setCompoundDrawablesRelativeWithIntrinsicBounds(data.type.drawable, 0, R.drawable.ic_chevron_down, 0);
                content.setVisibility(View.VISIBLE);
            }
        }

        @OnClick(R.id.title)
        void onTitleClick() {
            // getItemAt yields null for a position that is no longer valid, for example during a
            // removal animation, so the click is ignored then.
            int pos = getAdapterPosition();
            WOYMBlock block = getItemAt(pos);
            if (block == null) {
                return;
            }
            block.selected = !block.selected;
            // Rebinds only this row, which redraws the chevron and toggles content visibility
            // through bindData.
            notifyItemChanged(pos);
        }

    }

    /**
     * Header row with the avatar, the entry-type spinner and the timeline target label.
     */
    public class WOYMHeader extends RecyclerWrapper.RecyclerViewHolderBindable<WOYMBlock> {
        @BindView(R.id.avatar)
        ImageView avatar;
        @BindView(R.id.type)
        Spinner type;
        @BindView(R.id.target)
        TextView target;

        public WOYMHeader(View v) {
            super(v);
            Context context = v.getContext();

            glideUtils.loadThumbnail(glideManager, avatarUrl, avatar);

            // Spinner positions 0, 1 and 2 are post, nutrition and workout. The listener stores
            // the position itself as woym.type, so this order must match the WOYM type constants.
            List<String> types = new ArrayList<>();
            types.add(context.getString(R.string.woym_post));
            if (!woym.shareMode) {
                types.add(context.getString(R.string.woym_nutrition));
                types.add(context.getString(R.string.workout));

                SpinnerWrapper<String> wrapper = new SpinnerWrapper<>(type, types);

                // The initial selection mirrors the stored type and is set before the listener is
                // attached.
                switch (woym.type) {
                    case WOYM.TYPE_POST:
                        wrapper.setSelection(0);
                        break;
                    case WOYM.TYPE_NUTRITION:
                        wrapper.setSelection(1);
                        break;
                    case WOYM.TYPE_WORKOUT:
                        wrapper.setSelection(2);
                        break;
                }

                wrapper.setOnItemSelectedListener(new SpinnerWrapper.SpinnerItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // A user type change resets the new type's defaults through isUserAction
                        // true, and needs a full refresh because blocks are added and removed at
                        // several positions.
                        woym.type = position;
                        updateBlocksForType(position, true);
                        notifyDataSetChanged();
                    }
                });
            } else {
                // In share mode the spinner shows only the post label and cannot be changed.
                type.setEnabled(false);
                new SpinnerWrapper<>(type, types).setSelection(0);
            }

            // Lets the timelines manager drive the target label shown in the header.
            timelinesManager.bindView(target, v.getContext());

        }

        @Override
        public void bindData(WOYMBlock data) {
            super.bindData(data);
            // Refreshed on every bind so the label tracks the timelines chosen since the view was
            // created.
            timelinesManager.refreshLabel();
        }

    }

    /**
     * Shows the first picked image or video, or a camera placeholder that opens the picker.
     */
    public class WOYMPhoto extends WOYMView {

        @BindView(R.id.image)
        ImageView imageView;
        @BindView(R.id.play)
        ImageView play;
        @BindView(R.id.image_clear)
        ImageView imageClear;
        @BindView(R.id.image_clear_padding_top)
        Space imageClearPadding;

        public WOYMPhoto(View v) {
            super(v);
            // In share mode the media is read-only: play cannot be clicked and the clear-button
            // setup is skipped.
            if (woym.shareMode) {
                play.setClickable(false);
                return;
            }
            if (configuration.isDebugEnabled()) {
                ImageViewCompat.setImageTintList(imageClear, accentTint);
            }
        }

        /**
         * Only woym.images.get(0) is displayed. Local sources are tried before remote ones, and
         * the preview URL is tried before the full URL.
         */
        private void showImage() {
            if (Empty.isEmptyCollection(woym.images)) {
                showPlaceholder();
                return;
            }
            // Lifts the height cap the placeholder sets, so real media is not cut to
            // maxPhotoHeight.
            imageView.setMaxHeight(Integer.MAX_VALUE);
            if (!woym.shareMode) {
                imageClear.setVisibility(View.VISIBLE);
                imageClearPadding.setVisibility(View.VISIBLE);
            }
            Image image = woym.images.get(0);
            if (image.isVideo) {
                play.setImageDrawable(playIcon);
                play.setVisibility(View.VISIBLE);
                // A local video gets a thumbnail extracted on the spot. If extraction returns
                // null, the tinted close icon is shown instead.
                if (image.uri != null || image.file != null) {
                    Bitmap bitmap = ImageUtils.getVideoThumbnail(
                            itemView.getContext(),
                            image.uri, image.file);
                    if (bitmap != null) {
                        imageView.setImageBitmap(bitmap);
                    } else {
                        imageView.setImageDrawable(closeIconTinted);
                    }
                } else if (!Empty.isEmptyString(image.previewUrl)) {
                    (glideManager
                            .load(image.previewUrl))
                            .apply(new RequestOptions().override(imageSize, Target.SIZE_ORIGINAL))
                            .into(imageView);
                } else if (!Empty.isEmptyString(image.url)) {
                    (glideManager
                            .load(image.url))
                            .apply(new RequestOptions().override(imageSize, Target.SIZE_ORIGINAL))
                            .into(imageView);
                }
            } else {
                play.setVisibility(View.GONE);
                // For photos the order is file, uri, then filePath, previewUrl and url; each is
                // tried only if the earlier ones are missing.
                if (image.file != null) {
                    ImageUtils.setImageFromFile(
                            itemView.getContext(),
                            imageView,
                            image.file,
                            image, imageSize, imageSize);
                } else if (image.uri != null) {
                    ImageUtils.setImageFromUri(
                            itemView.getContext(),
                            imageView,
                            image.uri, null, imageSize, imageSize);
                } else if (!Empty.isEmptyString(image.filePath)) {
                    // The File built from filePath is stored back on the image, so the next bind
                    // takes the file branch directly.
                    image.file = new File(image.filePath);
                    ImageUtils.setImageFromFile(
                            itemView.getContext(),
                            imageView,
                            image.file,
                            image, imageSize, imageSize);
                } else if (!Empty.isEmptyString(image.previewUrl)) {
                    (glideManager
                            .load(image.previewUrl))
                            .apply(new RequestOptions().override(imageSize, Target.SIZE_ORIGINAL))
                            .into(imageView);
                } else if (!Empty.isEmptyString(image.url)) {
                    (glideManager
                            .load(image.url))
                            .apply(new RequestOptions().override(imageSize, Target.SIZE_ORIGINAL))
                            .into(imageView);
                }
            }
        }

        /**
         * Resets the row to its empty look: no clear button, a camera icon on the play view, a
         * grey fill, and a height limited to maxPhotoHeight.
         */
        private void showPlaceholder() {
            imageClearPadding.setVisibility(View.GONE);
            imageClear.setVisibility(View.GONE);
            play.setImageDrawable(cameraIcon);
            play.setVisibility(View.VISIBLE);
            imageView.setImageDrawable(placeholderDrawable);
            imageView.setMaxHeight(maxPhotoHeight);
        }

        @Override
        public void bindData(WOYMBlock data) {
            super.bindData(data);
            showImage();
        }

        @OnClick(R.id.image_clear)
        public void onResetClick() {
            // The images are replaced with an empty list rather than null, and the view is updated
            // directly without an adapter notify.
            woym.images = new ArrayList<>();
            showPlaceholder();
        }

        @OnClick(R.id.play)
        void onPlayClick() {
            // The play view doubles as the camera button: it opens the picker only while no media
            // is set, so a tap on a video's play icon does nothing here.
            if (Empty.isEmptyCollection(woym.images)) {
                ImageUtils.openImagePicker(activity, configuration);
            }
        }

    }

    /**
     * Chip-based tag editor, used for both the plain and nutrition tag blocks.
     */
    public class WOYMTags extends WOYMView {

        @BindView(R.id.tags_edit)
        EditText text;
        @BindView(R.id.tags_list)
        ChipGroup tagsList;

        public WOYMTags(View v) {
            super(v);
            title.setMaxHeight(Integer.MAX_VALUE);
            // Reserves room at the end of the field for the close icon; the value goes to the
            // shared adapter field that bindData passes on.
            textEndPadding = text.getPaddingEnd() + closeIcon.getIntrinsicWidth();
        }

        @Override
        public void bindData(WOYMBlock data) {
            super.bindData(data);
            // Re-attached on every bind, so the shared manager always works on the views of the
            // holder bound most recently.
            tagsManager.attach(text, tagsList, 2, closeIcon, textEndPadding);
        }

    }

    /**
     * Free-text description with '@' mention autocomplete and an emoji keyboard toggle.
     */
    public class WOYMDescr extends WOYMView implements View.OnFocusChangeListener {
        @BindView(R.id.text_descr)
        AppCompatEditText text;

        public WOYMDescr(View v) {
            super(v);
            new EmojiconActions(v.getContext(), rootLayout, text, emojiButton)
                    .setFocusListener(this);
        }

        @Override
        public void bindData(WOYMBlock data) {
            super.bindData(data);

            // Styled text wins over plain text, so mentions inserted earlier keep their spans when
            // the row is rebound.
            CharSequence rich = null;
            if (!Empty.isEmptyText(woym.textSpanned)) {
                rich = woym.textSpanned;
            } else if (!Empty.isEmptyString(woym.text)) {
                rich = woym.text;
            }
            tagsManager.attachRichText(text, rich, 3, new TagsAutocompleteManager.TagsRichTextCallback() {

                @Override
                public void onTagSelected(Tag tag) {
                    Editable textEditable = text.getText();
                    String inText = textEditable.toString();
                    // The mention token is taken to start at the last '@'. For example, in "hi
                    // @jo" the '@' is at index 3, so indices 3 to 6 are replaced by one
                    // AutoSuggestBlock span for the tag.
                    int at = inText.lastIndexOf('@');

                    textEditable.replace(at, textEditable.length(),
                            new AutoSuggestBlock(
                                    tag,
                                    clickableColor,
                                    clickedBackgroundColor
                            )
                    );
                    // The model keeps the live Editable, so later edits and spans stay visible
                    // through woym.textSpanned.
                    woym.textSpanned = textEditable;
                }

                @Override
                public void onTextChanged(CharSequence chars) {
                    woym.textSpanned = chars;
                }
            });
            // In share mode the description is shown but cannot be edited.
            if (woym.shareMode) {
                text.setMinHeight(0);
                text.setEnabled(false);
            }
        }

        @Override
        public void onFocusChange(View view, boolean focus) {
            // The popup is only attached while the description has focus, and the emoji button is
            // only shown then too.
            if (focus) {
                tagsManager.attachPopup();
                emojiButton.setVisibility(View.VISIBLE);
            } else {
                emojiButton.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Share row: an editable comment plus a read-only summary of the entry being shared.
     */
    public class WOYMShare extends RecyclerWrapper.RecyclerViewHolderBindable<WOYMBlock> {
        /**
         * Set before the model text is pushed into the edit field, so the change event that
         * setText fires is not written back into the model.
         */
        private boolean textSetFromModel;

        @BindView(R.id.text)
        AppCompatTextView text;
        @BindView(R.id.text_descr)
        AppCompatEditText textEdit;

        public WOYMShare(View v) {
            super(v);
            new EmojiconActions(v.getContext(), rootLayout, textEdit, emojiButton);
        }

        @Override
        public void bindData(WOYMBlock data) {
            super.bindData(data);

            // With no stored comment, the field requests focus so the user can type right away.
            if (!Empty.isEmptyText(woym.textSpanned)) {
                textSetFromModel = true;
                textEdit.setText(woym.textSpanned);
            } else {
                textEdit.requestFocus();
            }

            // The summary follows the entry type: post text for posts, labelled sections for
            // nutrition and workout; other types leave it unchanged.
            switch (woym.type) {
                case WOYM.TYPE_POST:
                    if (!Empty.isEmptyText(woym.textSpanned)) {
                        text.setText(woym.textSpanned);
                    } else if (!Empty.isEmptyString(woym.text)) {
                        text.setText(woym.text);
                    }

                    break;
                case WOYM.TYPE_NUTRITION:
                    Resources resources = itemView.getResources();
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    // Each section is a medium-weight label, a colon and a line break, followed by
                    // the value in light weight. The duration is turned into text by
                    // StreamItem.getDurationStr.
                    builder
                            .append(Strings.toMediumSpannable(resources.getString(R.string.ingredients_nutritions))).append(":\n")
                            .append(Strings.toLightSpannable(woym.nutritionIngredients)).append("\n")
                            .append(Strings.toLightSpannable(woym.nutritionCalories)).append("\n")
                            .append(Strings.toMediumSpannable(resources.getString(R.string.preparation))).append(":\n")
                            .append(Strings.toLightSpannable(woym.nutritionRecipe)).append("\n")
                            .append(Strings.toMediumSpannable(resources.getString(R.string.category))).append(":\n")
                            .append(Strings.toLightSpannable(woym.nutritionCategory)).append("\n")
                            .append(Strings.toMediumSpannable(resources.getString(R.string.style))).append(":\n")
                            .append(Strings.toLightSpannable(woym.nutritionStyle)).append("\n")
                            .append(Strings.toMediumSpannable(resources.getString(R.string.time_to_prepare))).append(":\n")
                            .append(Strings.toLightSpannable(StreamItem.getDurationStr(woym.nutritionDuration, resources)));
                    text.setText(builder);
                    break;
                case WOYM.TYPE_WORKOUT:
                    resources = itemView.getResources();
                    builder = new SpannableStringBuilder();
                    builder
                            .append(Strings.toMediumSpannable(resources.getString(R.string.difficulty_level))).append(":\n")
                            .append(Strings.toLightSpannable(woym.workoutLevel)).append("\n")
                            .append(Strings.toMediumSpannable(resources.getString(R.string.time))).append(":\n")
                            .append(Strings.toLightSpannable(StreamItem.getDurationStr(woym.workoutDuration, resources))).append("\n")
                            .append(Strings.toMediumSpannable(resources.getString(R.string.workout))).append(":\n")
                            .append(Strings.toLightSpannable(woym.workoutType)).append("\n")
                            .append(Strings.toMediumSpannable(resources.getString(R.string.workout_plan))).append(":\n")
                            .append(Strings.toLightSpannable(woym.workoutDescription));
                    text.setText(builder);
                    break;
            }
        }

        @OnTextChanged(R.id.text_descr)
        void onTextChanged(CharSequence text) {
            // Swallows exactly one change, the one caused by the model-driven setText in bindData.
            if (textSetFromModel) {
                textSetFromModel = false;
                return;
            }
            woym.textSpanned = text;
        }

    }

    /**
     * Two-way fields for ingredients and nutrition values.
     */
    public class WOYMIngredients extends WOYMView {

        @BindView(R.id.ingredients)
        EditText ingredients;
        @BindView(R.id.nutrition_values)
        EditText nutrition_values;

        public WOYMIngredients(View v) {
            super(v);
        }

        @Override
        public void bindData(WOYMBlock data) {
            super.bindData(data);
            // setText here fires the change handlers below, which write the same text back to the
            // model as a String.
            ingredients.setText(woym.nutritionIngredients);
            nutrition_values.setText(woym.nutritionCalories);
        }

        @OnTextChanged(R.id.ingredients)
        void onIngredientsChanged(CharSequence text) {
            woym.nutritionIngredients = text.toString();
        }

        @OnTextChanged(R.id.nutrition_values)
        void onNutritionChanged(CharSequence text) {
            woym.nutritionCalories = text.toString();
        }

    }

    public class WOYMRecipe extends WOYMView {

        @BindView(R.id.recipe)
        EditText recipe;
        @BindView(R.id.time)
        Spinner time;

        /**
         * Nutrition preparation time dropdown from 5 minutes up to 10 hours, 34 entries, storing
         * seconds in nutritionDuration.
         */
        private SpinnerWrapper<TimeDropdownItem> timeWrapper = createTimeSpinner(time, 10, new SpinnerWrapper.SpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                woym.nutritionDuration = id;
            }
        });

        public WOYMRecipe(View v) {
            super(v);
        }

        @Override
        public void bindData(WOYMBlock data) {
            super.bindData(data);
            recipe.setText(woym.nutritionRecipe);
            // A duration that matches no entry gives position -1 from findPosition.
            timeWrapper.setSelection(timeWrapper.adapter.findPosition(woym.nutritionDuration));
        }

        @OnTextChanged(R.id.recipe)
        void onRecipeChanged(CharSequence text) {
            woym.nutritionRecipe = text.toString();
        }

    }

    /**
     * Calorie count field plus meal category and style dropdowns.
     */
    public class WOYMCategoryTime extends WOYMView {

        @BindView(R.id.kcal)
        EditText kcal;
        @BindView(R.id.category)
        Spinner category;
        @BindView(R.id.style)
        Spinner style;

        private SpinnerWrapper<String> categoryWrapper;
        private SpinnerWrapper<String> styleWrapper;

        public WOYMCategoryTime(View v) {
            super(v);
            Context context = v.getContext();
            MealTypeEnum[] categs = MealTypeEnum.values();
            List<String> cats = new ArrayList<>(categs.length);
            for (MealTypeEnum category : categs) {
                cats.add(category.getTitle(context));
            }
            categoryWrapper = new SpinnerWrapper<>(category, cats);
            categoryWrapper.setOnItemSelectedListener(new SpinnerWrapper.SpinnerItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Spinner positions map one-to-one onto enum ordinals, because the lists are
                    // built from values() in declaration order.
                    woym.nutritionCategory = MealTypeEnum.getValueByOrdinal(position);
                }
            });

            NutritionStyle[] stls = NutritionStyle.values();
            List<String> styles = new ArrayList<>(stls.length);
            for (NutritionStyle style : stls) {
                styles.add(style.getTitle(context));
            }
            styleWrapper = new SpinnerWrapper<>(style, styles);
            styleWrapper.setOnItemSelectedListener(new SpinnerWrapper.SpinnerItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    woym.nutritionStyle = NutritionStyle.getValueByOrdinal(position);
                }
            });

        }

        @Override
        public void bindData(WOYMBlock data) {
            super.bindData(data);
            styleWrapper.setSelection(NutritionStyle.getOrdinalByValue(woym.nutritionStyle));
            // Both spinners are restored from the stored enum values through their ordinals.
            categoryWrapper.setSelection(MealTypeEnum.getOrdinalByValue(woym.nutritionCategory));
            Float kcalValue = woym.nutritionCaloriesNum;
            if (kcalValue == null) {
                kcal.setText("0");
            } else {
                // The stored float is shown without decimals and rounded, so 245.6 shows as "246".
                // A missing value shows as "0".
                kcal.setText(String.format("%.0f", kcalValue));
            }
        }

        @OnTextChanged(R.id.kcal)
        void onTextChanged() {
            String text = kcal.getText().toString();
            try {
                // Any text that does not parse, such as the empty field after deleting every
                // digit, stores 0 rather than keeping the previous value.
                woym.nutritionCaloriesNum = Float.parseFloat(text);
            } catch (NumberFormatException ignored) {
                woym.nutritionCaloriesNum = 0f;
            }
        }

    }

    /**
     * Exercise or workout editor: type, muscle, level, and for workouts a duration dropdown.
     */
    public class WOYMWorkoutExercise extends WOYMView {

        @BindView(R.id.muscle)
        EditText muscle;
        @BindView(R.id.wo_type)
        EditText wo_type;
        @BindView(R.id.wo_type_title)
        TextView wo_type_title;
        @BindView(R.id.switch_exercise_workout)
        RadioGroup switch_exercise_workout;
        @BindView(R.id.duration_title)
        TextView duration_title;
        @BindView(R.id.duration)
        Spinner duration;
        @BindView(R.id.level)
        Spinner level;

        private SpinnerWrapper<WorkoutTrainingLevelEnum> levelWrapper;
        private SpinnerWrapper<TimeDropdownItem> durationWrapper;

        public WOYMWorkoutExercise(View v) {
            super(v);

            // The clear buttons reset the model fields to empty strings directly.
            new ClearButtonEditText(muscle, 0, R.drawable.ic_close_circle, -1)
                .setOnClearListener(this::clearMuscle);
            new ClearButtonEditText(wo_type, 0, R.drawable.ic_close_circle, -1)
                    .setOnClearListener(this::clearWoType);

            // Only levels marked available are offered in the dropdown.
            List<WorkoutTrainingLevelEnum> levels = new ArrayList<>(WorkoutTrainingLevelEnum.values().length);
            WorkoutTrainingLevelEnum[] enums = WorkoutTrainingLevelEnum.values();
            for (WorkoutTrainingLevelEnum le : enums) {
                if (le.available) {
                    levels.add(le);
                }
            }
            SpinnerWrapper.SpinnerAdapter<WorkoutTrainingLevelEnum> levelAdapter = new SpinnerWrapper.SpinnerAdapter<WorkoutTrainingLevelEnum>() {
                @Override
                public String getTitle(int position) {
                    return getItem(position).getTitle(activity);
                }

                @Override
                public String getDropDownTitle(int position) {
                    return getItem(position).getTitle(activity);
                }
            };
            levelWrapper = new SpinnerWrapper<>(level, levels, levelAdapter);
            levelWrapper.setOnItemSelectedListener(new SpinnerWrapper.SpinnerItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    woym.workoutLevel = WorkoutTrainingLevelEnum.getValueByOrdinal(position);
                }
            });


            // The radio group starts on the stored training type; a checked-state change on the
            // exercise button then reaches onExerciseClick.
            switch_exercise_workout.check(woym.workoutIsWorkout() ? R.id.switch_workout : R.id.switch_exercise);

            updateTypeVisibility();

        }

        /**
         * Exercise mode only fills the shared text fields and the level.
         */
        private void showExerciseFields() {
            if (woym.workoutIsWorkout()) {
                return;
            }
            fillExerciseFields();
        }

        private void fillExerciseFields() {
            wo_type.setText(woym.workoutType);
            muscle.setText(woym.workoutMuscle);
            levelWrapper.setSelection(WorkoutTrainingLevelEnum.getByValue(woym.workoutLevel));
        }

        /**
         * Workout mode fills the same fields and also restores the duration dropdown.
         */
        private void showWorkoutFields() {
            if (!woym.workoutIsWorkout()) {
                return;
            }
            fillExerciseFields();

            // The duration dropdown is created lazily, the first time workout mode is shown, and
            // covers 5 minutes to 2 hours in 18 entries.
            if (durationWrapper == null) {
                durationWrapper = createTimeSpinner(duration, 2, new SpinnerWrapper.SpinnerItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        woym.workoutDuration = id;
                    }
                });
            }
            durationWrapper.setSelection(durationWrapper.adapter.findPosition(woym.workoutDuration));
        }

        /**
         * Switches the type label and the duration controls between the two modes, then fills
         * whichever field set the current mode uses.
         */
        private void updateTypeVisibility() {
            if (woym.workoutIsWorkout()) {
                wo_type_title.setText(R.string.workout_type);
                duration_title.setVisibility(View.VISIBLE);
                duration.setVisibility(View.VISIBLE);
                showWorkoutFields();
            } else {
                wo_type_title.setText(R.string.exercise);
                duration_title.setVisibility(View.GONE);
                duration.setVisibility(View.GONE);
                showExerciseFields();
            }
        }

        @Override
        public void bindData(WOYMBlock data) {
            super.bindData(data);
            // Each show method checks the mode first, so only one of these two calls does any work
            // on a given bind.
            showWorkoutFields();
            showExerciseFields();
        }

        @OnCheckedChanged(R.id.switch_exercise)
        void onExerciseClick(boolean checked) {
            // The exercise button fires for both check and uncheck, so unchecking it when the
            // workout button is chosen sets the workout type.
            woym.workoutTrainingType = checked ? TrainingGoalEnum.exercise : TrainingGoalEnum.workout;
            updateTypeVisibility();
        }

        private void clearMuscle() {
            // Runs when the clear button empties the field; the text-change handler below may
            // write the emptied text as well.
            woym.workoutMuscle = "";
        }

        @OnTextChanged(R.id.muscle)
        void onMuscleChanged(CharSequence text) {
            woym.workoutMuscle = text.toString();
        }

        private void clearWoType() {
            woym.workoutType = "";
        }

        @OnTextChanged(R.id.wo_type)
        void onWoTypeChanged(CharSequence text) {
            woym.workoutType = text.toString();
        }

    }

    /**
     * Free-text workout plan bound two-way to workoutDescription.
     */
    public class WOYMTrainingWorkoutPlan extends WOYMView {

        @BindView(R.id.text_descr)
        EditText text;

        public WOYMTrainingWorkoutPlan(View v) {
            super(v);
        }

        @Override
        public void bindData(WOYMBlock data) {
            super.bindData(data);
            text.setText(woym.workoutDescription);
        }

        @OnTextChanged(R.id.text_descr)
        void onRecipeChanged(CharSequence text) {
            woym.workoutDescription = text.toString();
        }

    }

    /**
     * Bodyscale share row: measurement circles from the shared check plus a comment field.
     */
    public class WOYMBodyscale extends RecyclerWrapper.RecyclerViewHolderBindable<WOYMBlock> {

        @BindView(R.id.text_descr)
        AppCompatEditText textEdit;
        private boolean skipNextChange;
        private BodyscaleCircles bodyscaleCircles;

        public WOYMBodyscale(View v) {
            super(v);

            Resources resources = v.getContext().getResources();
            bodyscaleCircles = new BodyscaleCircles(
                    v,
                    resources.getString(R.string.kg_capital),
                    resources.getString(R.string.kcal_capital), null);
        }

        @Override
        public void bindData(WOYMBlock data) {
            // The share source must be a Bodycheck here, because this block is only created for
            // bodyscale shares.
            bodyscaleCircles.updateValues((Bodycheck) woym.shareSource);

            if (!Empty.isEmptyText(woym.textSpanned)) {
                // Skips the change event fired by this setText, so loading the model's text does
                // not overwrite it.
                skipNextChange = true;
                textEdit.setText(woym.textSpanned);
            } else {
                textEdit.requestFocus();
            }
        }

        @OnTextChanged(R.id.text_descr)
        void onRecipeChanged(CharSequence text) {
            if (skipNextChange) {
                skipNextChange = false;
                return;
            }
            // Stored as a plain String, so any spans in the comment are not kept in the model.
            woym.textSpanned = text.toString();
        }

    }
}
