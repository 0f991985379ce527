/*
 * Shows a feed of posts found by tag, with an optional tag tree above it for narrowing the search.
 * Launched with a tag id, it hides the tree and loads posts for that one id. Launched with type 0,
 * 1 or 2 and no id, it fetches custom tags in the background, builds a TagsGroupsAdapter at that
 * level and loads posts for the child ids of every shown item. Tapping a tree row or going back up
 * the tree reloads the feed with the ids of the chosen node. The CommentsList built in onCreate
 * owns the feed, its page jobs and its empty state, and the two mode buttons switch it between
 * list and grid.
 */
package de.lorletec.ui.tags;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import de.lorletec.api.enums.ObjectType;
import de.lorletec.common.images.ImageSizes;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.Strings;
import de.lorletec.common.utils.TintUtils;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Configuration;
import de.lorletec.core.db.model.CustomTag;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.profile.GetCustomTagsJob;
import de.lorletec.core.jobs.tags.SearchTagsJob;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.base.BaseJobToolbarActivity;
import de.lorletec.ui.comments.CommentsList;
import de.lorletec.ui.comments.StreamsAdapter;
import de.lorletec.ui.home.adapters.StreamsAdapterLS;
import de.sportcenter.R;

import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows a list of posts related to a tag
 */

public class TagsSearchNewActivity extends BaseJobToolbarActivity {

    /**
     * Value of EXTRA_TYPE, or -1 when the extra is absent. Values 0, 1 and 2 pick the screen title
     * and are passed to the adapter as its level.
     */
    private int tagType;
    /**
     * 0 shows the feed as a list and any other value as a grid of cards. It starts at 0.
     */
    private int viewMode;
    /**
     * Selected and unselected text colors for the tag rows. They are built in onViewsBound and
     * handed to the adapter when the first tags event creates it.
     */
    private ColorStateList tintColors;
    private TagsGroupsAdapter tagsAdapter;
    /**
     * When set, the screen shows only posts for this id and never requests the tag list.
     */
    private String tagId;
    private CustomTag selectedTag;

    //Comments List
    private CommentsList commentsList;
    /**
     * Created together with tagsAdapter when the first tags event is accepted.
     */
    private RecyclerWrapper<CustomTag, TagsGroupsAdapter.ViewHolder> tagsWrapper;

    @BindView(R.id.div)
    View div;
    @BindView(R.id.items_list)
    RecyclerView items_list;
    @BindView(R.id.no_items_text)
    TextView no_items_text;
    @BindView(R.id.tags_list)
    RecyclerView tags_list;
    @BindView(R.id.mode_list)
    ImageButton mode_list;
    @BindView(R.id.mode_cards)
    ImageButton mode_cards;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    @BindView(R.id.root)
    ViewGroup root;
    @BindView(R.id.comment_new)
    ViewGroup comment_new;

    @Inject
    Configuration configuration;

    /**
     * Does nothing for a null context or for an activity that is already finishing. onCreate reads
     * the three extras back, and uses the title only when a tag id is present.
     */
    public static void start(Context context, int type, String title, String tagId) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }

        Intent intent = new Intent(context, TagsSearchNewActivity.class);
        intent.putExtra("EXTRA_TYPE", type);
        intent.putExtra("EXTRA_TAG_ID", tagId);
        intent.putExtra("EXTRA_TAG_TITLE", title);

        context.startActivity(intent);
    }

    /**
     * Exactly one of the two buttons shows as selected.
     */
    private void updateModeButtons() {
        mode_list.setSelected(viewMode == 0);
        mode_cards.setSelected(viewMode != 0);
    }

    @OnClick(R.id.mode_list)
    void onModeListClick() {
        viewMode = 0;
        updateModeButtons();
        // Guarded because commentsList is assigned only in onCreate.
        if (commentsList != null)
            commentsList.setGridMode(false);
    }

    @OnClick(R.id.mode_cards)
    void onModeCardClick() {
        viewMode = 1;
        updateModeButtons();
        if (commentsList != null)
            commentsList.setGridMode(true);
    }

    @Override
    protected void onViewsBound() {
        // When Configuration.isDebugEnabled is true, the toolbar, mode icons, row text and
        // progress spinner take the configuration's colors. Otherwise they come from the app's
        // color resources.
        int c = ContextCompat.getColor(this, R.color.primary_text);

        ColorStateList iconTint;
        if (configuration.isDebugEnabled()) {
            configuration.applyToolbarTint(this, toolbar);
            iconTint = configuration.getTextTintList();
            tintColors = TintUtils.createStateColorList(configuration.secondaryColor, c);
            TintUtils.tintDrawable(progress_bar.getIndeterminateDrawable(), configuration.secondaryColor);
        } else {
            int p = ContextCompat.getColor(this, R.color.primary);
            iconTint = TintUtils.createStateColorList(p, ContextCompat.getColor(this, R.color.color_inactive));
            tintColors = TintUtils.createStateColorList(p, c);
            TintUtils.tintDrawableWithContext(progress_bar.getIndeterminateDrawable(), R.color.primary_text_inverse, this);
        }

        ImageViewCompat.setImageTintList(mode_list, iconTint);
        ImageViewCompat.setImageTintList(mode_cards, iconTint);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_custom_tags;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCustomTagsEvent(GetCustomTagsJob.GetCustomTagsEvent event) {
        // Events meant for other screen instances are dropped by the instanceId check. The first
        // accepted event creates the adapter with tagType as its level. Later events rebuild the
        // tree only when the tag list differs, and in both cases posts for the shown tags are
        // reloaded.
        if (!event.isSuccessfulFor(instanceId)) {
            return;
        }

        if (tagsAdapter == null) {
            tagsAdapter = new TagsGroupsAdapter(this, event.data, tintColors, tagType);
            tagsWrapper = new RecyclerWrapper<>(tags_list, tagsAdapter, false, false);
            tagsWrapper.disableItemAnimator();

            tagsWrapper.setOnItemClickListener(new RecyclerWrapper.OnRecyclerItemClickListener<CustomTag>() {
                @Override
                public void onItemClick(CustomTag data, int position, View view, RecyclerView.ViewHolder holder) {
                    // Receives the clicked tag before the adapter changes its rows. A category tap
                    // therefore loads posts for that category's children, and a leaf tap loads
                    // posts for that tag alone.
                    showTagResults(data);
                }
            });
            loadSelectedTags();
        } else if (tagsAdapter.setTags(event.data, this)) {
            loadSelectedTags();
        }
    }

    /**
     * Shown each time CommentsList asks for a page job, and hidden again in onRefresh.
     */
    protected void showProgress() {
        progress_bar.setVisibility(View.VISIBLE);
    }

    protected void hideProgress() {
        progress_bar.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (commentsList != null) {
            commentsList.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks up the tag tree. goUp returns null at the top of the reachable tree,
        // and only then does the default back handling run. Example: with sub-category leaves
        // shown, back shows the sub-categories of their category and reloads posts for that
        // category's children.
        if (tagsAdapter != null) {
            CustomTag customTag = tagsAdapter.goUp();
            if (customTag != null) {
                showTagResults(customTag);
                return;
            }
        }
        super.onBackPressed();
    }

    /**
     * A leaf loads posts for its own id. A node with children loads posts for the ids from
     * getChildIds joined by commas, so children x and y give "x,y" in HashSet order. The first
     * page is reloaded every time.
     */
    private void showTagResults(CustomTag tag) {
        selectedTag = tag;
        // Only a tag with a null category changes the screen title.
        if (tag.category == null) {
            setTitle(tag.tag);
        }

        if (Empty.isCollectionEmpty(tag.childs)) {
            commentsList.changeObjectId(tag.id);
        } else {
            HashSet<String> childIds = tag.getChildIds();
            commentsList.changeObjectId(Strings.joinNonEmpty(",", childIds));
        }
        commentsList.reloadFirstPage();
    }

    /**
     * Gathers getChildIds from every shown item into one set, so an id shared by several items
     * appears once, then reloads the feed with the ids joined by commas.
     */
    private void loadSelectedTags() {
        List<CustomTag> items = tagsAdapter.getItems();

        HashSet<String> ids = new HashSet<>();
        for (CustomTag tag : items) {
            ids.addAll(tag.getChildIds());
        }

        commentsList.changeObjectId(Strings.joinNonEmpty(",", ids));
        commentsList.reloadFirstPage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        Intent intent = getIntent();

        // -1 when the extra is missing, which skips both the title switch and the tags request.
        tagType = intent.getIntExtra("EXTRA_TYPE", -1);
        tagId = intent.getStringExtra("EXTRA_TAG_ID");

        if (tagType >= 0) {
            switch (tagType) {
                case 0:
                    setTitle(R.string.sports_tag);
                    break;
                case 1:
                    setTitle(R.string.nutrition);
                    break;
                case 2:
                    setTitle(R.string.workouts);
                    break;
            }
            // A tag id means a single-tag feed, so the tag tree is not fetched.
            if (Empty.isStringEmpty(tagId)) {
                jobManager4.addJobInBackground(new GetCustomTagsJob(instanceId));
            }
        }

        if (toolbar != null) {
            toolbar.setContentInsetStartWithNavigation(0);
        }

        updateModeButtons();
        // Built after the intent is read and before the single-tag branch below, which needs it in
        // order to set the object id.
        commentsList = new CommentsList.Builder(this)
                .withProfile(settings.getUserProfile2())
                .withOwnerId(prefs.getProfileId())
                .withRecyclerView(items_list)
                .withConfiguration(configuration)
                .withCallbacks(new CommentsList.CommentListInterfaceImpl() {
                    @Override
                    public StreamsAdapter createAdapter(Activity activity, Prefs prefs, CommentsList commentsList, StreamsAdapter.OnStreamClick listener, UserProfile settingsWallCommentSettings) {
                        StreamsAdapter adapter = new StreamsAdapterLS(activity, prefs, listener, settingsWallCommentSettings, false, true, false);
                        adapter.tagsReadOnly = true;
                        return adapter;
                    }

                    @Override
                    public LSJob buildActivitiesJob(boolean isReload, String objectId, ObjectType objectType, String language, ImageSizes imageSize, Integer sinceId, Integer untilId) {
                        showProgress();
                        return SearchTagsJob.createParams(objectId)
                                .setActivityTypes(ActivityType.GLOBAL_STATUS, ActivityType.MEAL, ActivityType.WORKOUT, ActivityType.STATUS)
                                .setSortField("show_target,duration,sub_type,workout_data,workout_import.from,meal_data,activity_type,target," +
                                        //media
                                        "has_video,media.photo.cloudinary_id,media.photo.cloudinary_name,media.photo.width,media.photo.height," +
                                        "media.video.cloudinary_id,media.video.cloudinary_name,media.video.width,media.video.height," +
                                        //owner
                                        "owner.media.thumb.cloudinary_id,owner.media.thumb.cloudinary_name,owner.media.thumb.width,owner.media.thumb.height,owner.media.thumb.imageUrl," +
                                        "owner.username," +
                                        //body
                                        "created,updated,body_str,act_cmn_count,act_lke_count,act_share_count," +
                                        //tags
                                        "relations.activity_tags.tag,relations.activity_tags.refId," +
                                        //profiles
                                        "relations.profiles.username," +
                                        //pois
                                        "relations.pois.title,relations.pois.refId")
                                .setFilterWithActive("owner,relations", true)
                                .markWanted()
                                .setImageSizes(imageSize)
                                .setKind(language)
                                .setPage(sinceId)
                                .setLimit(untilId)
                                .createJob();
                    }

                    @Override
                    public void onRefresh() {
                        hideProgress();
                        if (commentsList.isAdapterEmpty()) {
                            mode_list.setVisibility(View.INVISIBLE);
                            mode_cards.setVisibility(View.INVISIBLE);
                            items_list.setVisibility(View.INVISIBLE);
                            no_items_text.setVisibility(View.VISIBLE);
                        } else {
                            mode_list.setVisibility(View.VISIBLE);
                            mode_cards.setVisibility(View.VISIBLE);
                            items_list.setVisibility(View.VISIBLE);
                            no_items_text.setVisibility(View.INVISIBLE);
                        }
                    }
                })
                .withContainer(root)
                .withHeader(comment_new)
                .withAutoPlay(true)
                .build();

        // Hides the tag tree and its divider, sets the title to "#" plus the passed title when one
        // is present, and loads that tag's posts.
        if (!Empty.isStringEmpty(tagId)) {
            String tagTitle = intent.getStringExtra("EXTRA_TAG_TITLE");
            if (!Empty.isStringEmpty(tagTitle)) {
                setTitle("#" + tagTitle);
            }

            tags_list.setVisibility(View.GONE);
            div.setVisibility(View.GONE);

            commentsList.changeObjectId(tagId);
            commentsList.reloadFirstPage();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets CommentsList release its views. The null check holds because the field is set only
        // late in onCreate.
        if (commentsList != null) {
            commentsList.onDestroyView();
        }
    }
}
