/*
 * Extends the shared streams adapter with its own view types, like styling and holders for
 * imported activities. getCustomViewType maps each stream item to a numeric type, and
 * onCreateViewHolder builds only type 3 itself, leaving every other type to the base adapter.
 * initColors prepares the colors and heart drawables that setLikeIcon later applies. It chooses
 * between resource colors and the injected configuration's secondary color. The Configuration
 * field is filled by member injection, and initColors reads it.
 */
package de.lorletec.ui.home.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import de.lorletec.api.model.StreamItemType;
import de.lorletec.api.modelnoproguard.BaseIdModel;
import de.lorletec.api.modelnoproguard.import_model.GfitSettings;
import de.lorletec.api.modelnoproguard.profile.Bodycheck;
import de.lorletec.common.utils.TintUtils;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Configuration;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.Photomission;
import de.lorletec.core.model.news.News;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.comments.StreamViewHolderBindable;
import de.lorletec.ui.comments.StreamsAdapter;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.profile.model.EditProfileListTypes;

import javax.inject.Inject;

public class StreamsAdapterLS extends StreamsAdapter {

    private final GfitSettings gfitSettings;

    @Inject
    Configuration configuration;

    /**
     * When no profile is given, headerAvatarUrl keeps the value the base class gave it.
     */
    public StreamsAdapterLS(Activity ctx, Prefs storage, StreamsAdapter.OnStreamClick o, UserProfile userProfile) {
        super(ctx, storage, o);
        if (userProfile != null) {
            headerAvatarUrl = userProfile.avatarUrl;
        }
        gfitSettings = new GfitSettings(storage.getPrefs(), EditProfileListTypes.getGFitSettings());
    }

    /**
     * moreLoaded is inverted into enabled, so the adapter starts disabled when more items were
     * already loaded.
     */
    public StreamsAdapterLS(Activity ctx, Prefs storage, StreamsAdapter.OnStreamClick o, UserProfile userProfile, boolean multiSelect, boolean newsHeader, boolean moreLoaded) {
        this(ctx, storage, o, userProfile);
        selectable = multiSelect;
        enabled = !moreLoaded;
        hasHeader = newsHeader;
    }

    @Override
    protected StreamViewHolderBindable createDailyBindable() {
        // Daily entries are bound with the same ImportStreamBlock that imported activities use.
        return new ImportStreamBlock();
    }

    @Override
    protected void setLikeIcon(TextView likeView, TextView likeText, StreamItem item) {
        // Without a like view nothing changes. Otherwise the label, its color and the start
        // drawable of likeText switch together between the liked and unliked states, using values
        // prepared in initColors.
        if (likeView == null) return;

        if (item.isLiked) {
            likeView.setText("Liked");
            likeView.setTextColor(likedColor);
            likeText.setCompoundDrawablesRelative(likedDrawable, null, null, null);
        } else {
            likeView.setText(de.sportcenter.R.string.like);
            likeView.setTextColor(primaryTextColor);
            likeText.setCompoundDrawablesRelative(unlikedDrawable, null, null, null);
        }
    }

    private int primaryTextColor;
    private int likedColor;

    @Override
    public RecyclerWrapper.RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 3 gets its own holder here. Every other type, including 6, 8, 9 and 11 from
        // getCustomViewType, is built by the base adapter.
        switch (viewType) {
            case 3:
                return new ImportedViewHolder(parent, de.sportcenter.R.layout.view_item_stream_import);
            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    protected int getCustomViewType(StreamItem item) {

        // The checks form one chain. An item with a non-null itemType that is not an import
        // returns 0 even when its type is SHARE or PHOTOMISSION, because the later branches are
        // skipped.
        if(item.itemType != null) {
            switch (item.itemType) {
                case import_runtastic:
                case import_gfit:
                case import_hkit:
                    return 3;
                default:
                    break;
            }
        } else if(ActivityType.SHARE.equals(item.type)) {
            // A SHARE whose target is neither News nor Bodycheck falls through to type 0.
            if(item.mTarget instanceof News) {
                return 8;
            } else if (item.mTarget instanceof Bodycheck) {
                return 9;
            }
        } else if(ActivityType.PHOTOMISSION.equals(item.type) || (ActivityType.ATTEND.equals(item.type) && item.mTarget instanceof Photomission)) {
            return 6;
        } else if (flatMode && ActivityType.WORKOUT.equals(item.type)) {
            return 11;
        }
        return 0;
    }

    @Override
    protected void initColors(Context context) {
        // This method reads the injected configuration, so it relies on injection having taken
        // place before it runs.
        primaryTextColor = ContextCompat.getColor(context, de.sportcenter.R.color.primary_text);
        inactiveColor = ContextCompat.getColor(context, de.sportcenter.R.color.color_inactive);
        // Outside debug, colors come from resources and both heart icons are tinted. In debug, the
        // configured secondary color drives every accent, and the unliked icon keeps its resource
        // colors.
        if (!configuration.isDebugEnabled()) {
            streamPrimaryColor = ContextCompat.getColor(context, de.sportcenter.R.color.streams_primary);
            streamPrimaryTint = ColorStateList.valueOf(streamPrimaryColor);
            likedColor = ContextCompat.getColor(context, de.sportcenter.R.color.streams_primary);
            primaryColor = ContextCompat.getColor(context, de.sportcenter.R.color.streams_primary);
            likedDrawable = TintUtils.loadTintedDrawable(de.sportcenter.R.drawable.ic_action_favorite, de.sportcenter.R.color.streams_primary, context);
            unlikedDrawable = TintUtils.loadTintedDrawable(de.sportcenter.R.drawable.ic_action_favorite, de.sportcenter.R.color.secondary_text, context);
        } else {
            streamPrimaryColor = configuration.secondaryColor;
            streamPrimaryTint = ColorStateList.valueOf(streamPrimaryColor);
            likedColor = primaryColor = streamPrimaryColor;
            likedDrawable = TintUtils.tintDrawable(AppCompatResources.getDrawable(context, de.sportcenter.R.drawable.ic_action_favorite), streamPrimaryColor);
            unlikedDrawable = AppCompatResources.getDrawable(context, de.sportcenter.R.drawable.ic_action_favorite);
        }
        // compound drawables set via setCompoundDrawablesRelative need explicit bounds
        likedDrawable.setBounds(0, 0, likedDrawable.getIntrinsicWidth(), likedDrawable.getIntrinsicHeight());
        unlikedDrawable.setBounds(0, 0, unlikedDrawable.getIntrinsicWidth(), unlikedDrawable.getIntrinsicHeight());
    }

    public class ImportedViewHolder extends StreamsAdapter.BasicViewHolder {

        private ImportStreamBlock importBlock;

        public ImportedViewHolder(ViewGroup parent, int layout) {
            super(parent, layout);
            importBlock = new ImportStreamBlock();
        }

        /**
         * The shared stream data is bound first, then the actions, then the import-specific
         * content into the same item view.
         */
        @Override
        public void bindDataAt(StreamItem item, int position) {
            super.bindDataAt(item, position);
            bindActions(item, false, false);
            importBlock.bindItem(item, itemView);
        }
    }
}
