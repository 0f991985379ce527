/*
 * Feeds the first profile page's RecyclerView with ProfileItem rows, each drawn by a holder chosen
 * from the row's ProfilePageType. setItems stores the list through the base adapter and can put a
 * WOYM row at index 0. onCreateViewHolder turns the view type ordinal back into a ProfilePageType
 * and picks a holder class and layout. The holders read the row item and inherited adapter state
 * such as profile, profileData, items and requestManager. The description and influencer holders
 * both fill opening hours through bindWorkHours. The inner holders send clicks back through the
 * enclosing adapter's feedClickListener.
 */
package de.lorletec.ui.profile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;

import butterknife.BindView;

import de.lorletec.BuildConfig;
import de.lorletec.api.modelnoproguard.OpenHours;
import de.lorletec.api.modelnoproguard.profile.AppearanceData;
import de.lorletec.common.utils.AutosizeText;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.utils.TintUtils;
import de.lorletec.common.views.CircularProgressBar;
import de.lorletec.common.views.TextViewTintDrawable;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Configuration;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.glide.GlideUtils;
import de.lorletec.core.model.gyms.Service;
import de.lorletec.core.model.news.News;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.user.ProfileEvent;
import de.lorletec.dagger.AndroidInjectionSupport;
import de.lorletec.ui.community.Profession;
import de.lorletec.ui.profile.model.ProfileItem;
import de.lorletec.ui.profile.pages.ProfilePageType;
import de.lorletec.ui.profile.utils.ProfileMath;
import de.lorletec.ui.view.ExpandableTextView;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * The Main List, first page with WOYM, news, etc..
 */
public class MainProfileListAdapter extends BaseMainProfileListAdapter {

    /**
     * Extends the base click contract with profile actions; the album holder calls onItemClick
     * after casting feedClickListener to this type.
     */
    public interface OnFeedClick extends OnFeedClickBase {
        void onItemClick(View anchor, ProfileItem item, int position);

        void onGalleryClick();

        void onInfoClick();

        void onFavorite();

        void onReport();

        void onSettings();
    }

    /**
     * Set by the injection call in the constructor; the training holder constructor reads it, so
     * injection must finish before any holder is created.
     */
    @Inject
    Configuration configuration;

    /**
     * Decides in onCreateViewHolder whether MODE_INFO_PRO rows get the influencer layout or the
     * plain description layout.
     */
    private boolean influencer;

    public MainProfileListAdapter(Context context, UserProfile profile, Profile profileInfo, boolean first,
                                  OnFeedClick feedClick, OnHeaderClickBasic headerClick) {
        // The layout id passed here becomes layoutId, which the fallback feed holders in
        // onCreateViewHolder use.
        super(context, R.layout.view_item_home_screen_stream, first, profile, profileInfo);
        // Must run before anything reads configuration.
        AndroidInjectionSupport.injectWithContext(this, context);
        this.feedClickListener = feedClick;
        this.headerClickListener = headerClick;

        this.showAll = true;
        this.showHeader = false;
        // addWoymItem only inserts the WOYM row while pageType is MODE_FEED, so this value turns
        // that row on.
        this.pageType = ProfilePageType.MODE_FEED;

        this.profileMath = new ProfileMath(context);

        // All three conditions must hold. If the build flag is off, the profile fields are never
        // read.
        this.influencer = BuildConfig.INFLUENCER_FEATURE &&
                userProfile.isPro && userProfile.profileData.profession == Profession.influencer;

        // The plain icon and a copy tinted with the primary color, one for each like state.
        unlikedIcon = AppCompatResources.getDrawable(context, R.drawable.ic_action_favorite);
        likedIcon = TintUtils.loadTintedDrawable(R.drawable.ic_action_favorite, R.color.primary, context);

    }

    @Override
    public void setItems(List<ProfileItem> items) {
        // Stores the list first so that addWoymItem inserts into the new list. The one
        // notifyDataSetChanged then redraws with the WOYM row already at position 0.
        super.setItemsFlag(items, false);
        addWoymItem();
        notifyDataSetChanged();
    }

    /**
     * Shifts every existing row down by one. Each call inserts another WOYM row, so calling it
     * twice on the same list gives two such rows.
     */
    public void addWoymItem() {
        if (loadOnCreate && pageType == ProfilePageType.MODE_FEED) {
            if (this.items == null) {
                items = new ArrayList<>();
            }
            ProfileItem pi = new ProfileItem(ProfilePageType.TYPE_WOYM);
            items.add(0, pi);
        }
    }

    /**
     * Inherits the description holder's text and text2 views and binds more frames on top of them.
     * infoPageType chooses between a simple nutrition or workout text block and the full info
     * layout.
     */
    public class MainListViewHolderInfluencerInfo extends MainListViewHolderDescription {
        @BindView(R.id.booking_person)
        TextView booking_person;

        @BindView(R.id.booking_phone)
        TextView booking_phone;

        @BindView(R.id.booking_frame)
        ViewGroup booking_frame;

        @BindView(R.id.hours_frame)
        ViewGroup hours_frame;

        @BindView(R.id.hours_list)
        ViewGroup hours_list;

        @BindView(R.id.description_frame)
        ViewGroup description_frame;

        @BindView(R.id.description_title)
        TextView description_title;

        @BindView(R.id.counters)
        ViewGroup counters;

        @BindView(R.id.fb_count_frame)
        ViewGroup fb_count_frame;

        @BindView(R.id.fb_count)
        TextView fb_count;

        @BindView(R.id.ig_count_frame)
        ViewGroup ig_count_frame;

        @BindView(R.id.ig_count)
        TextView ig_count;

        private final ProfilePageType infoPageType;

        public MainListViewHolderInfluencerInfo(ViewGroup parent, int layoutId, ProfilePageType pn) {
            super(parent, layoutId);
            infoPageType = pn;
        }

        @Override
        public void bindData(ProfileItem pi) {
            // Nutrition and workout rows set only the title and comment. Booking, hours and the
            // description frame keep whatever visibility the layout or an earlier bind gave them.
            if (infoPageType == ProfilePageType.MODE_INFO_NUTRITION) {
                counters.setVisibility(View.GONE);
                description_title.setText(R.string.nutrition);
                text.setExpandedText(pi.comment);
            } else if (infoPageType == ProfilePageType.MODE_INFO_WORKOUT) {
                counters.setVisibility(View.GONE);
                description_title.setText(R.string.workout);
                text.setExpandedText(pi.comment);
            } else {
                // Hides the whole description block instead of showing an empty text.
                if (Empty.isEmpty(pi.comment)) {
                    description_frame.setVisibility(View.GONE);
                } else {
                    description_frame.setVisibility(View.VISIBLE);
                    text.setExpandedText(pi.comment);
                }
                // When both counts are zero the counter row is hidden, so the per-count frames
                // below are left as they were.
                if (pi.likeCount == 0 && pi.commentCount == 0) {
                    counters.setVisibility(View.GONE);
                } else {
                    if (pi.likeCount == 0)
                        fb_count_frame.setVisibility(View.GONE);
                    else {
                        fb_count_frame.setVisibility(View.VISIBLE);
                        String confidence = String.valueOf(pi.likeCount);
                        // Counts above 10000 are shortened to thousands: 12345 becomes 12.345,
                        // which rounds to "12K". Exactly 10000 stays "10000".
                        String confidenceVal = pi.likeCount > 10000 ? Math.round(pi.likeCount / 1000f) + "K" : confidence;
                        fb_count.setText(confidenceVal);
                    }
                    if (pi.commentCount == 0)
                        ig_count_frame.setVisibility(View.GONE);
                    else {
                        ig_count_frame.setVisibility(View.VISIBLE);
                        String confidence = String.valueOf(pi.commentCount);
                        String confidenceVal = pi.commentCount > 10000 ? Math.round(pi.commentCount / 1000f) + "K" : confidence;
                        ig_count.setText(confidenceVal);
                    }
                }
                // The booking frame shows if either the title or dateStr has text, and the two
                // fill the person and phone lines.
                if (Empty.isEmpty(pi.title) && Empty.isEmpty(pi.dateStr)) {
                    booking_frame.setVisibility(View.GONE);
                } else {
                    booking_frame.setVisibility(View.VISIBLE);
                    booking_person.setText(pi.title);
                    booking_phone.setText(pi.dateStr);
                }
                // The hours block is filled only in the full info mode, after the other frames.
                bindWorkHours(itemView, hours_frame, hours_list);
            }
        }
    }

    /**
     * Shows a profile description in one of two arrangements. It uses the single text view when
     * there are no opening hours and no count summary, and otherwise uses text2 with separate
     * description and sports frames.
     */
    public class MainListViewHolderDescription extends RecyclerWrapper.RecyclerViewHolderBindable<ProfileItem> {

        @BindView(R.id.hours_frame)
        ViewGroup hours_frame;

        @BindView(R.id.hours_list)
        ViewGroup hours_list;

        @BindView(R.id.description_frame)
        ViewGroup description_frame;

        @BindView(R.id.sports_frame)
        ViewGroup sports_frame;

        @BindView(R.id.description)
        ExpandableTextView text;

        @BindView(R.id.description2)
        ExpandableTextView text2;

        @BindView(R.id.sports)
        ExpandableTextView sports;

        public MainListViewHolderDescription(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void bindData(ProfileItem pi) {
            // bindWorkHours runs first, so the hours list is filled or hidden before the choice is
            // made. If it returns true, countSummary is not checked.
            if (bindWorkHours(itemView, hours_frame, hours_list) || !Empty.isEmpty(pi.countSummary)) {
                text.setVisibility(View.GONE);
                if (Empty.isEmpty(pi.comment)) {
                    description_frame.setVisibility(View.GONE);
                } else {
                    description_frame.setVisibility(View.VISIBLE);
                    text2.setExpandedText(pi.comment);
                }
                if (!Empty.isEmpty(pi.countSummary)) {
                    sports_frame.setVisibility(View.VISIBLE);
                    // The count summary goes into its own sports frame so that it stays separate
                    // from the comment.
                    sports.setExpandedText(pi.countSummary);
                }


            } else {
                // Without hours or a summary, the comment is shown in the plain text view and the
                // framed blocks are hidden.
                text.setVisibility(View.VISIBLE);
                text.setExpandedText(pi.comment);
                if (description_frame != null)
                    description_frame.setVisibility(View.GONE);
                if (sports_frame != null)
                    sports_frame.setVisibility(View.GONE);

            }
        }
    }

    // Fills the opening hours list and returns whether any hours are shown
    private boolean bindWorkHours(View itemView, ViewGroup hours_frame, ViewGroup hours_list) {
        boolean visible = false;
        // Needs a hours frame, a profile and a schedule. If any one is missing, visible stays
        // false and the frame is hidden.
        if (hours_frame != null && profile != null && profile.schedule != null) {
            ArrayList<OpenHours> item_text = profile.schedule.getScheduleNullable();
            if (item_text != null) {
                LayoutInflater layoutInflater = LayoutInflater.from(itemView.getContext());
                // A non-null schedule counts as shown even when it is empty or holds only nulls,
                // so the frame can be visible with no rows.
                visible = true;
                // Holders are reused, so the old rows are cleared first. Otherwise each bind would
                // add another copy of the hours.
                hours_list.removeAllViews();
                for (OpenHours i : item_text) {
                    if (i != null) {
                        // Builds one row per non-null entry, with the day text in one view and the
                        // formatted hours in the other.
                        ViewGroup item_item = (ViewGroup) layoutInflater.inflate(R.layout.activity_profile_list_item_info_work_hours, null);
                        TextView item_day = item_item.findViewById(R.id.day);
                        TextView hours = item_item.findViewById(R.id.hours_value);
                        item_day.setText(i.sortOrder);
                        hours.setText(i.toString());
                        hours_list.addView(item_item);
                    }
                }
            }
        }
        if (visible) {
            hours_frame.setVisibility(View.VISIBLE);
        } else {
            hours_frame.setVisibility(View.GONE);
        }
        // Returning the flag lets the description holder pick its layout from whether any hours
        // were shown.
        return visible;
    }

    /**
     * Shows body data: before and after photos, three measurements, and a fat and lean mass
     * breakdown drawn as a circular progress bar.
     */
    public class MainListViewHolderTrainingInfo extends RecyclerWrapper.RecyclerViewHolderBindable<ProfileItem> {

        @BindView(R.id.before_after_card)
        ViewGroup before_after_card;

        @BindView(R.id.photo_after)
        ImageView photo_after;

        @BindView(R.id.photo_after_placeholder)
        ImageView photo_after_placeholder;

        @BindView(R.id.photo_before)
        ImageView photo_before;

        @BindView(R.id.photo_before_placeholder)
        ImageView photo_before_placeholder;

        @BindView(R.id.numbers_parent)
        ViewGroup numbers_parent;

        @BindView(R.id.weight)
        TextView weight;

        @BindView(R.id.weight_title)
        TextView weight_title;

        @BindView(R.id.weight_postfix)
        TextView weight_postfix;

        @BindView(R.id.height)
        TextView height;

        @BindView(R.id.height_title)
        TextView height_title;

        @BindView(R.id.height_postfix)
        TextView height_postfix;

        @BindView(R.id.fat)
        TextView fat;

        @BindView(R.id.fat_title)
        TextView fat_title;

        @BindView(R.id.fat_postfix)
        TextView fat_postfix;

        @BindView(R.id.lean_bm_label)
        TextViewTintDrawable lean_bm_label;

        @BindView(R.id.lean_bm)
        TextView lean_bm;

        @BindView(R.id.body_fat_kg_label)
        TextView body_fat_kg_label;

        @BindView(R.id.body_fat_kg)
        TextView body_fat_kg;

        @BindView(R.id.bm_progress)
        CircularProgressBar bm_progress;

        @BindView(R.id.ic_standing_man)
        ImageView ic_standing_man;

        @BindView(R.id.description_frame)
        ViewGroup description_frame;

        @BindView(R.id.description_title)
        TextView description_title;

        @BindView(R.id.description)
        TextView description;

        private AutosizeText autosizeText = new AutosizeText();

        private float labelFontSize;

        public MainListViewHolderTrainingInfo(ViewGroup parent, int layoutId) {
            super(parent, layoutId);

            // Label size comes from a dimension resource and is passed to the autosizer as a
            // percentage, the same way as the fixed values in bindData.
            labelFontSize = SystemUtils.getFloatValue(parent.getResources(), R.dimen.profile_training_font_size_label);
            // Only when isDebugEnabled returns true are the values, icon, bar background and lean
            // label tinted with the secondary color.
            if (configuration.isDebugEnabled()) {
                TintUtils.setTextColors(configuration.secondaryColor, height, weight,
                        fat, description_title);
                TintUtils.setImageTint(ic_standing_man, configuration.secondaryColor);
                bm_progress.setBackgroundStrokeColor(configuration.secondaryColor);
                TintUtils.setTextColorList(configuration.secondaryColor, lean_bm_label);
            }
        }

        @Override
        public void bindData(ProfileItem pi) {

            // Text sizes are percentages of the width of numbers_parent, for example 8 for the
            // values and 4 for the postfixes. requestLayout makes the new sizes take effect.
            autosizeText.observeWidth(numbers_parent);
            autosizeText.setPercentTextSize(8f, weight, height, fat);
            autosizeText.setPercentTextSize(4f, height_postfix, weight_postfix, fat_postfix);
            autosizeText.setPercentTextSize(labelFontSize, height_title, weight_title,
                    fat_title,
                    lean_bm_label,
                    body_fat_kg_label
            );
            autosizeText.setPercentTextSize(5.5f, lean_bm, body_fat_kg);
            numbers_parent.requestLayout();

            String picBefore = profileData.bodyBeforeImageUrl;
            String picAfter = profileData.bodyAfterImageUrl;
            // With no photo URLs the whole card is hidden. If only one URL is missing, that side
            // shows its placeholder instead.
            if (Empty.isEmpty(picBefore) && Empty.isEmpty(picAfter)) {
                before_after_card.setVisibility(View.GONE);
            } else {
                if (!Empty.isEmpty(picBefore)) {
                    requestManager.load(picBefore).into(photo_before);
                } else {
                    photo_before_placeholder.setVisibility(View.VISIBLE);
                }
                if (!Empty.isEmpty(picAfter)) {
                    requestManager.load(picAfter).into(photo_after);
                } else {
                    photo_after_placeholder.setVisibility(View.VISIBLE);
                }
            }

            // Height shows bodyMeasurementValue, weight shows deprecatedBodyMeasurementValue and
            // fat shows bodyMeasurementValue2. Locale.GERMAN uses a decimal comma, so 72.5 is
            // shown as "72,5".
            float bm = profileData.deprecatedBodyMeasurementValue;
            height.setText(String.format(Locale.GERMAN, "%.1f", profileData.bodyMeasurementValue));
            weight.setText(String.format(Locale.GERMAN, "%.1f", bm));
            fat.setText(String.format(Locale.GERMAN, "%.1f", profileData.bodyMeasurementValue2));

            // Runs only when both weight and fat percent are positive. Otherwise the kg texts and
            // the bar keep their earlier values. Example: weight 80 and fat 20 give a fat mass of
            // 80*20/100 = 16, so the views show "16,0 kg" fat and "64,0 kg" lean, and the bar
            // shows 16 out of 80.
            if (profileData.deprecatedBodyMeasurementValue > 0 && profileData.bodyMeasurementValue2 > 0) {
                bm = profileData.deprecatedBodyMeasurementValue;
                float fat = profileData.bodyMeasurementValue2;
                float fatMass = bm * fat / 100f;
                body_fat_kg.setText(String.format(Locale.GERMAN, "%.1f kg", fatMass));
                lean_bm.setText(String.format(Locale.GERMAN, "%.1f kg", bm - fatMass));
                bm_progress.setMaximum(profileData.deprecatedBodyMeasurementValue);
                bm_progress.setProgress(fatMass);
            }

            // This holder always hides the description block.
            description_frame.setVisibility(View.GONE);
        }
    }


    /**
     * The view type is a ProfilePageType ordinal. If it matches no value, or a mode has no case
     * below, the row falls back to the basic feed holder with the adapter's default layout.
     * MODE_INFO_PRO uses the influencer layout only when the influencer flag is set. Events and
     * news share the news holder, and services use the same layout with their own holder.
     */
    @Override
    public RecyclerWrapper.RecyclerViewHolderBindable onCreateViewHolder(ViewGroup parent, int type) {
        ProfilePageType mode = ProfilePageType.getValueByOrdinal(type);
        if (mode == null) {
            return new MainListViewHolderFeedBasic(parent, layoutId);
        }
        switch (mode) {
            case TYPE_WOYM:
                return new MainListWoymHolder(parent, R.layout.fragment_home_woym);
            case MODE_INFO_PRO:
                if (influencer)
                    return new MainListViewHolderInfluencerInfo(parent, R.layout.activity_profile_list_item_influencer_info, mode);

                return new MainListViewHolderDescription(parent, R.layout.activity_profile_list_item_info);
            case MODE_INFO_NUTRITION:
            case MODE_INFO_WORKOUT:
                return new MainListViewHolderInfluencerInfo(parent, R.layout.activity_profile_list_item_influencer_info, mode);
            case MODE_TRAINING_INFO:
                return new MainListViewHolderTrainingInfo(parent, R.layout.fragment_profile_page_training_info);
            case MODE_APPEARANCE:
                return new MainListViewHolderAppearanceInfluencer(parent, R.layout.activity_profile_list_item_influencer_appearance);
            case MODE_EVENTS:
            case MODE_NEWS:
                return new MainListViewHolderProNews(parent, R.layout.activity_edit_profile_events_item);
            case MODE_SERVICES:
                return new MainListViewHolderProServices(parent, R.layout.activity_edit_profile_events_item);
            case MODE_GALLERY:
                return new MainListViewHolderAlbums(parent, R.layout.view_photo_item);
            default:
                return new MainListViewHolderFeedBasic(parent, layoutId);
        }
    }

    /**
     * Static, so it uses only the bound row: the owner's appearance data decides which of the ten
     * frames are shown.
     */
    public static class MainListViewHolderAppearanceInfluencer extends RecyclerWrapper.RecyclerViewHolderBindable<ProfileItem> {

        @BindView(R.id.eye_frame)
        ViewGroup eye_frame;
        @BindView(R.id.eye_color)
        TextView eye_color;

        @BindView(R.id.height_frame)
        ViewGroup height_frame;
        @BindView(R.id.height)
        TextView height;
        @BindView(R.id.hair_frame)
        ViewGroup hair_frame;
        @BindView(R.id.hair_color)
        TextView hair_color;
        @BindView(R.id.clothing_size_frame)
        ViewGroup clothing_size_frame;
        @BindView(R.id.clothing_size)
        TextView clothing_size;
        @BindView(R.id.shoe_size_frame)
        ViewGroup shoe_size_frame;
        @BindView(R.id.shoe_size)
        TextView shoe_size;
        @BindView(R.id.body_frame)
        ViewGroup body_frame;
        @BindView(R.id.body_measurements)
        TextView body_measurements;
        @BindView(R.id.sports_frame)
        ViewGroup sports_frame;
        @BindView(R.id.sports)
        TextView sports;
        @BindView(R.id.language_frame)
        ViewGroup language_frame;
        @BindView(R.id.language)
        TextView language;
        @BindView(R.id.tattoos_frame)
        ViewGroup tattoos_frame;
        @BindView(R.id.tattoos)
        TextView tattoos;
        @BindView(R.id.piercings_frame)
        ViewGroup piercings_frame;
        @BindView(R.id.piercings)
        TextView piercings;

        public MainListViewHolderAppearanceInfluencer(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void bindData(ProfileItem pi) {
            // The row's owner and its appearance_data are dereferenced without a check.
            AppearanceData appearance = pi.owner.appearance_data;
            // Each field is hidden when it is null, zero or empty. The empty string passed in that
            // case is never shown, because bindField does not set the text for empty fields.
            bindField(eye_frame, eye_color, appearance.eye_color == null, appearance.eye_color == null ? "" : appearance.eye_color.getTitle(eye_color.getContext()));
            bindField(height_frame, height, appearance.height == 0, appearance.height == 0 ? "" : String.valueOf(appearance.height));
            bindField(hair_frame, hair_color, appearance.hair_color == null, appearance.hair_color == null ? "" : appearance.hair_color.getTitle(hair_color.getContext()));
            bindField(clothing_size_frame, clothing_size, appearance.clothing_size == null, appearance.clothing_size == null ? "" : appearance.clothing_size.getTitle(clothing_size.getContext()));
            bindField(shoe_size_frame, shoe_size, appearance.shoe_size == null, appearance.shoe_size == null ? "" : appearance.shoe_size.getTitle(shoe_size.getContext()));
            bindField(body_frame, body_measurements, Empty.isEmpty(appearance.body_measurements), Empty.isEmpty(appearance.body_measurements) ? "" : appearance.body_measurements);
            bindField(sports_frame, sports, Empty.isEmpty(appearance.sports), Empty.isEmpty(appearance.sports) ? "" : appearance.sports);
            bindField(language_frame, language, Empty.isEmpty(appearance.language), Empty.isEmpty(appearance.language) ? "" : appearance.language);
            bindField(tattoos_frame, tattoos, Empty.isEmpty(appearance.tattoos), Empty.isEmpty(appearance.tattoos) ? "" : appearance.tattoos);
            bindField(piercings_frame, piercings, Empty.isEmpty(appearance.piercings), Empty.isEmpty(appearance.piercings) ? "" : appearance.piercings);

        }

        /**
         * Shows the frame and sets its text, or hides the frame and leaves the old text in place.
         */
        private void bindField(ViewGroup frame, TextView text, boolean empty, String content) {
            if (empty) {
                frame.setVisibility(View.GONE);
            } else {
                frame.setVisibility(View.VISIBLE);
                text.setText(content);
            }
        }
    }

    /**
     * One row per event or service: an optional image, a title and a date. A tap sends the row's
     * view, the image and its item to onImageClick.
     */
    public class MainListViewHolderProServices extends RecyclerWrapper.RecyclerViewHolderBindable<ProfileItem> {
        @BindView(R.id.root)
        CardView root;

        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.date)
        TextView date;

        public MainListViewHolderProServices(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainProfileListAdapter adapter = getOuterAdapter();
                    // The item is looked up from the holder at click time, not kept from bind, so
                    // the click follows the row's current position.
                    adapter.feedClickListener.onImageClick(view, image, adapter.getItemForHolder(MainListViewHolderProServices.this));
                }
            });
        }

        @Override
        public void bindData(ProfileItem pi) {
            if (Empty.isEmpty(pi.avatarUrl)) {
                image.setVisibility(View.GONE);
            } else {
                image.setVisibility(View.VISIBLE);
                GlideUtils.loadWithManager(requestManager, pi.avatarUrl, image, true);
            }
            // Events show their name and date. Any other payload is cast to Service, so a payload
            // of some third type throws ClassCastException.
            if (pi.payload instanceof ProfileEvent) {
                title.setText(((ProfileEvent)pi.payload).name);
                date.setText(pi.dateStr);
            } else {
                title.setText(((Service)pi.payload).getTitle());
            }
        }

        /**
         * Gives the click listener the enclosing adapter instance that owns this holder.
         */
        final MainProfileListAdapter getOuterAdapter() {
            return MainProfileListAdapter.this;
        }
    }

    /**
     * News row: the payload must be a News object, because it is cast without a check.
     */
    public class MainListViewHolderProNews extends RecyclerWrapper.RecyclerViewHolderBindable<ProfileItem> {
        @BindView(R.id.root)
        CardView root;

        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.date)
        TextView date;

        public MainListViewHolderProNews(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainProfileListAdapter adapter = getOuterAdapter();
                    adapter.feedClickListener.onImageClick(view, image, adapter.getItemForHolder(MainListViewHolderProNews.this));
                }
            });
        }

        @Override
        public void bindData(ProfileItem pi) {
            if (Empty.isEmpty(pi.avatarUrl)) {
                image.setVisibility(View.GONE);
            } else {
                image.setVisibility(View.VISIBLE);
                GlideUtils.loadWithManager(requestManager, pi.avatarUrl, image, true);
            }
            title.setText(((News) pi.payload).getTitle());
            date.setText(pi.dateStr);
        }

        final MainProfileListAdapter getOuterAdapter() {
            return MainProfileListAdapter.this;
        }
    }

    /**
     * Gallery tile: a preview image plus a play badge for videos. A tap reports the item and its
     * position through onItemClick.
     */
    public class MainListViewHolderAlbums extends RecyclerWrapper.RecyclerViewHolderBindable<ProfileItem> {
        @BindView(R.id.view_photo_item_image)
        ImageView image;

        @BindView(R.id.play)
        ImageView play;

        public MainListViewHolderAlbums(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            // The listener is cast to OnFeedClick, so the adapter must have been built with that
            // kind of listener. The item passed can be null, as getItem below shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((OnFeedClick) getOuterAdapter().feedClickListener).onItemClick(view, getItem(), getAdapterPosition());
                }
            });
        }

        /**
         * getAdapterPosition gives a negative value while the holder has no current position, for
         * example during removal, so null is returned then. Otherwise the position is used as an
         * index into items, which includes the WOYM row at index 0.
         */
        private ProfileItem getItem() {
            int adapterPos = getAdapterPosition();
            if (adapterPos < 0) {
                return null;
            }
            return items.get(adapterPos);
        }

        @Override
        public void bindData(ProfileItem pi) {
            // The badge is set on every bind because holders are reused between video and photo
            // items.
            if (pi.isVideo)
                play.setVisibility(View.VISIBLE);
            else
                play.setVisibility(View.GONE);
            // Loads the preview URL through the adapter's Glide request manager into the tile.
            requestManager.load(pi.previewUrl).into(image);
        }

        final MainProfileListAdapter getOuterAdapter() {
            return MainProfileListAdapter.this;
        }
    }
}
