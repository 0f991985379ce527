/*
 * Shows the comments of one object, loads them page by page, and lets the user post a new comment
 * or delete one of their own. Loading, posting and deleting all run as background jobs. Their
 * results return as bus events on the main thread, where they are matched to this screen by one
 * request id per kind of job. A successful post or delete reloads from page 1, so the list always
 * mirrors the server's order.
 */
package de.lorletec.ui.comments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.birbit.android.jobqueue.JobManager;

import de.lorletec.api.enums.ActivityApiType;
import de.lorletec.api.enums.ObjectType;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.utils.TintUtils;
import de.lorletec.core.Configuration;
import de.lorletec.core.jobs.activity.CreateActivityJob;
import de.lorletec.core.jobs.activity.DeleteActivityJob;
import de.lorletec.core.jobs.activity.GetActivitiesJob;
import de.lorletec.core.jobs.activity.event.OnCreateActivityEvent;
import de.lorletec.core.jobs.activity.event.OnDeleteActivityEvent;
import de.lorletec.core.jobs.activity.event.OnGetActivitiesEvent;
import de.lorletec.core.model.Sort;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.base.BaseBusActivity;
import de.lorletec.ui.dialog.ConfirmationDialogFragment;
import de.lorletec.utils.RecyclerWrapperApi;
import de.sportcenter.R;

import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The comments of one object (a post, a photo, ...), newest first, with a field to write a new
 * one. The user's own comments can be deleted with a long press.
 */
public class CommentsActivity extends BaseBusActivity {

    private static final String EXTRA_OBJECT_ID = "EXTRA_OBJECT_ID";
    private static final String EXTRA_OBJECT_TYPE = "EXTRA_OBJECT_TYPE";
    /**
     * The number of comments asked for per page. The wrapper is given the same value, since it
     * relies on it when it handles each loaded page.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.edit_text)
    EditText input;
    @BindView(R.id.send)
    View send;
    @BindView(R.id.progress)
    View progress;

    @Inject
    InputMethodManager inputMethodManager;
    @Inject
    JobManager jobManager;
    @Inject
    Configuration configuration;

    private String objectId;
    private ObjectType objectType;
    private CommentsAdapter adapter;
    private RecyclerWrapperApi<UserActivity, CommentsAdapter.CommentsViewHolder> wrapper;
    /**
     * These three ids are made per instance, and each job type gets its own, so a list result can
     * never be mistaken for a create or delete result.
     */
    private final String listId = UUID.randomUUID().toString();
    private final String createId = UUID.randomUUID().toString();
    private final String deleteId = UUID.randomUUID().toString();

    /**
     * Does nothing when the activity or the object id is null. A null object type is sent as
     * ObjectType.ACTIVITY, so onCreate always gets a type back.
     */
    public static void start(Activity activity, String objectId, ObjectType objectType) {
        if (activity == null || objectId == null) {
            return;
        }
        Intent i = new Intent(activity, CommentsActivity.class);
        i.putExtra(EXTRA_OBJECT_ID, objectId);
        i.putExtra(EXTRA_OBJECT_TYPE, objectType == null ? ObjectType.ACTIVITY : objectType);
        activity.startActivity(i);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_comments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base setup may already have finished the activity. Stopping here keeps the code
        // below from using views or extras that may be missing.
        if (isFinishing()) {
            return;
        }
        objectId = getIntent().getStringExtra(EXTRA_OBJECT_ID);
        objectType = (ObjectType) getIntent().getSerializableExtra(EXTRA_OBJECT_TYPE);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.comments);
        }
        // The toolbar and send button are tinted only when debug mode is enabled in the
        // configuration.
        if (configuration.isDebugEnabled()) {
            configuration.applyToolbarTint(this, toolbar);
            TintUtils.setBackgroundTint(send, configuration.secondaryColor);
        }

        // Images are sized as a square whose side is the screen width.
        int width = SystemUtils.getResourcesScreenWidth(getResources());
        adapter = new CommentsAdapter(this, new ImageSize(width, width));
        adapter.setOnOwnCommentLongClick(this::confirmDelete);
        wrapper = new RecyclerWrapperApi<>(recyclerView, adapter, false, true);
        // Further pages are loaded by the wrapper's scroll listener. The first page is requested
        // directly just below.
        wrapper.addScrollListener(this::loadComments);
        loadComments(1);
    }

    private void loadComments(int page) {
        // The wrapper can reject a page. In that case no job is queued and the progress view stays
        // as it is.
        if (!wrapper.updatePage(page)) {
            return;
        }
        // The full progress view is shown only for the first page. Later pages load without it.
        progress.setVisibility(page == 1 ? View.VISIBLE : View.GONE);
        // The object id is sent as the kind, together with the object type, and COMMENTS selects
        // the comment activities of that object.
        jobManager.addJobInBackground(GetActivitiesJob.newParams(listId)
                .setObjectType(objectType)
                .setActivityApiType(ActivityApiType.COMMENTS)
                .setKind(objectId)
                .setSortValue(Sort.UPDATED_DESC.getValue())
                .setPage(page)
                .setLimit(PAGE_SIZE)
                .createJob());
    }

    @OnClick(R.id.send)
    void onSendClick() {
        String text = input.getText().toString().trim();
        // Blank input is ignored, and so is a user who fails checkAuthenticated, so no job is
        // queued.
        if (text.isEmpty() || !checkAuthenticated()) {
            return;
        }
        // The button stays disabled until the create event for this screen arrives, so the same
        // text cannot be sent twice while the job runs.
        send.setEnabled(false);
        inputMethodManager.hideSoftInputFromWindow(input.getWindowToken(), 0);
        jobManager.addJobInBackground(new CreateActivityJob(objectType, objectId, ActivityApiType.COMMENT, text, createId));
    }

    private void confirmDelete(final UserActivity comment) {
        // The delete job addresses the comment by its own id as an ACTIVITY object, whatever the
        // type of the commented object is.
        ConfirmationDialogFragment.show(this, R.string.delete, 0, () ->
                jobManager.addJobInBackground(DeleteActivityJob.newParams(deleteId)
                        .setObjectType(ObjectType.ACTIVITY).setKind(comment.getId()).createJob()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetActivitiesEvent(OnGetActivitiesEvent event) {
        if (isEventIgnored(event, listId)) {
            return;
        }
        // The progress view is hidden before the error check, so it also goes away when loading
        // fails.
        progress.setVisibility(View.GONE);
        if (showEventError(event)) {
            return;
        }
        wrapper.handleEvent(event, PAGE_SIZE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateActivityEvent(OnCreateActivityEvent event) {
        if (isEventIgnored(event, createId)) {
            return;
        }
        // Sending is enabled again whether the post succeeded or failed. Only a success clears the
        // text and reloads.
        send.setEnabled(true);
        if (showEventError(event)) {
            return;
        }
        input.setText("");
        loadComments(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteActivityEvent(OnDeleteActivityEvent event) {
        // A failed delete leaves the list as it is. A successful delete reloads page 1, because
        // the wrapper offers no removal of a single row.
        if (isEventIgnored(event, deleteId) || showEventError(event)) {
            return;
        }
        loadComments(1);
    }
}
