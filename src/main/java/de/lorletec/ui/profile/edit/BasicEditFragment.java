/*
 * Base screen for editing a user profile as a list. It loads the edited profile from settings and
 * a stored copy from the database, and lets subclasses fill an adapter. On the done action it
 * compares the two profiles into an update job. Tapping done disables the list and menu item,
 * confirms, runs the jobs with progress shown, then waits for an update event carrying this
 * fragment's instanceId. Success shows a toast and closes the screen, while an error or having no
 * changes re-enables the controls.
 */
package de.lorletec.ui.profile.edit;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.utils.TintUtils;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.db.DB;
import de.lorletec.core.db.Settings;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.profile.UpdateProfileJob;
import de.lorletec.core.jobs.profile.event.OnUpdateProfileEvent;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.base.BaseProgressMenuFragment;
import de.lorletec.ui.profile.model.EditProfileListItem;
import de.lorletec.ui.profile.model.EditProfileListTypes;
import de.sportcenter.R;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BasicEditFragment extends BaseProgressMenuFragment {

    @BindView(R.id.main_list)
    protected RecyclerView mainListRV;

    /**
     * currentProfile holds the profile being edited; dbProfile is the stored version it is diffed
     * against when the update job is built, and it is read from the database only once per
     * fragment instance.
     */
    public UserProfile currentProfile, dbProfile;

    @Inject
    protected Prefs prefs;
    @Inject
    protected Settings settings;


    protected BasicEditListAdapter adapter;

    protected MenuItem doneItem;
    protected RecyclerWrapper<EditProfileListItem, RecyclerWrapper.RecyclerViewHolder> recyclerWrapper;
    /**
     * Set in onPause so that the next onCreateView calls onReload before the list is rebuilt; it
     * is cleared right after that call.
     */
    protected boolean needsReload;

    protected String savedText;
    protected boolean savedFlag;

    /**
     * List row type to focus once the view is built, read from the EXTRA_FOCUS_ON argument; when
     * it is null, no focus is applied.
     */
    protected EditProfileListTypes focusType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Profiles are loaded before any view exists, so subclasses can already read them in
        // onPrepareList.
        loadProfiles();

        Bundle bundle = getArguments();
        if (bundle != null) {
            focusType = (EditProfileListTypes) bundle.getSerializable("EXTRA_FOCUS_ON");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflator) {
        inflator.inflate(R.menu.menu_done, menu);

        TintUtils.tintAllMenuIcons(menu, R.color.primary_text_inverse, getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        if (settings.configuration.isDebugEnabled()) {
            settings.configuration.configure(getContext(), view);
        }

        if (needsReload) {
            onReload();
            needsReload = false;
        }

        // Subclasses are expected to build the adapter here, since setupList does nothing while
        // adapter is null.
        onPrepareList();

        setupList();

        if (focusType != null) {
            // applyFocus runs 200 ms later on this thread's looper rather than during view
            // creation.
            new Handler().postDelayed(this::applyFocus, 200);
        }

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.done) {

            // Both controls stay disabled until restoreUi runs or the screen closes, so a second
            // tap cannot start another save; doneItem stays null until onPrepareOptionsMenu has
            // run.
            if (doneItem != null)
                doneItem.setEnabled(false);
            if (mainListRV != null) {
                mainListRV.setEnabled(false);
            }
            SystemUtils.hideKeyboardIfFocused(getActivity());
            confirmSave();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        needsReload = true;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Kept so the save flow can disable and re-enable the done action.
        doneItem = menu.findItem(R.id.done);
    }

    /**
     * Whether the edited data needs to be saved.
     */
    protected boolean hasChanges() {
        return adapterHasChanges();
    }

    /**
     * Called when editing is done and the screen should close.
     */
    protected void exitScreen() {
        finishEditing();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateProfileEvent(OnUpdateProfileEvent event) {
        handleJobEvent(event);
    }

    protected void handleJobEvent(BaseEventIdJobEvent event) {
        // Events whose id differs from instanceId are ignored. After onJobFinished, an error
        // re-enables the controls and keeps the screen open; otherwise the toast and exit happen
        // only once pendingCount reads zero.
        if (isOtherEvent(event, instanceId))
            return;
        onJobFinished();


        if (handleErrorEvent(event)) {
            restoreUi();
            return;
        }
        if (pendingCount == 0) {
            Toast.makeText(getContext(), R.string.your_changes_saved, Toast.LENGTH_LONG).show();
            exitScreen();
        }
    }

    protected boolean adapterHasChanges() {
        return adapter.hasChanges();
    }

    /**
     * Occurs before setupList()
     */
    protected void onPrepareList() {

    }

    protected void confirmSave() {
        // With nothing changed, the controls disabled by the done action are re-enabled and no job
        // runs.
        if (!hasChanges()) {
            restoreUi();
            return;
        }

        showConfirmDialog(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A positive answer submits unless isSaveDeferred returns true; any other button
                // re-enables the controls.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    if (!isSaveDeferred())
                        submitChanges();
                } else {
                    restoreUi();
                }
            }
        });
    }

    protected void showConfirmDialog(DialogInterface.OnClickListener listener) {
        // By default no dialog appears: the listener is called at once with the positive button
        // and a null dialog, so the save goes ahead directly. Subclasses can override this to ask
        // first.
        listener.onClick(null, DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * When a subclass returns true, confirming does not call submitChanges from confirmSave.
     */
    protected boolean isSaveDeferred() {
        return false;
    }


    protected void setupList() {
        if (adapter == null)
            return;

        createRecyclerWrapper();
        // scroll a bit
        recyclerWrapper.scrollWithOffset(20);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_profile_basic;
    }

    /**
     * savedText and savedFlag hold the language and visibility as they were at the moment of
     * submitting. With no jobs to run the screen closes at once, with no progress shown and no
     * event awaited.
     */
    private void submitChanges() {
        ArrayList<LSJob> jobs = new ArrayList<>();
        addUpdateJob(jobs);

        if (currentProfile != null) {
            savedText = currentProfile.language;
            savedFlag = !currentProfile.hideFromCommunity;
        }
        pendingCount = jobs.size();

        if (pendingCount > 0) {
            showProgress();
            for (LSJob job : jobs) {
                runJob(job, false);
            }
        } else {
            exitScreen();
        }
    }

    protected void addUpdateJob(ArrayList<LSJob> list) {
        // The patches come from comparing currentProfile with dbProfile; when createJobFromPatches
        // returns null, no job is added and submitChanges closes the screen straight away.
        UpdateProfileJob update = UpdateProfileJob.createJobFromPatches(UpdateProfileJob.collectProfileChanges(currentProfile, dbProfile), currentProfile.profileId, instanceId);
        if (update != null) {
            list.add(update);
        }
    }

    protected void restoreUi() {
        if (mainListRV != null) {
            mainListRV.setEnabled(true);
        }
        doneItem.setEnabled(true);
    }

    protected void loadProfiles() {
        currentProfile = settings.getUserProfile2();
        // dbProfile is fetched only on the first call, by the profile id stored in prefs, and
        // profileData.load() is called on it; later calls refresh only currentProfile.
        if (dbProfile == null) {
            dbProfile = DB.queryUserProfileById(prefs.getProfileId());
            if (dbProfile != null) {
                dbProfile.profileData.load();
            }
        }
    }

    protected void createRecyclerWrapper() {
        // The wrapper ties the adapter to the list with item animations turned off, and it
        // forwards row clicks to the overridable onItemClick.
        recyclerWrapper = new RecyclerWrapper<EditProfileListItem, RecyclerWrapper.RecyclerViewHolder>(mainListRV, adapter, false);
        recyclerWrapper.disableItemAnimator();

        mainListRV.addItemDecoration(new ProfileItemDecoration(mainListRV.getContext()));

        recyclerWrapper.setOnItemClickListener(new RecyclerWrapper.OnRecyclerItemClickListener<EditProfileListItem>() {
            @Override
            public void onItemClick(EditProfileListItem item, int position, View view, RecyclerView.ViewHolder holder) {
                BasicEditFragment.this.onItemClick(item, position, view, holder);
            }
        });
    }

    /**
     * Call back after an item was clicked
     */
    protected void onItemClick(EditProfileListItem item, int position, View view, RecyclerView.ViewHolder holder) {

    }

    /**
     * Called when the view is created again after the fragment was paused.
     */
    protected void onReload() {

    }

    /**
     * Leaves a gap above every row except the first and paints that gap in the secondary
     * background color, forming dividers between rows. The constructor always sets drawLastDivider
     * to true, so the last row is never excluded.
     */
    public static class ProfileItemDecoration extends RecyclerView.ItemDecoration {

        private int spacing;
        private Paint dividerPaint;
        private boolean drawLastDivider;


        public ProfileItemDecoration(Context context) {
            spacing = SystemUtils.contextDpToPx(context, 4);
            drawLastDivider = true;

            dividerPaint = new Paint();
            dividerPaint.setColor(ContextCompat.getColor(context, R.color.secondary_background));
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {

            final int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getAbsoluteAdapterPosition();

            // we always skip the first item here
            if (itemPosition > 0 && (drawLastDivider || itemPosition != state.getItemCount() - 1)) {
                // Example: in a list of five rows, positions 1 to 4 get spacing as their top
                // offset and position 0 gets none.
                outRect.top = spacing;
            }
        }

        @Override
        public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            int previousDividerTop = 0;
            int childCount = parent.getChildCount();
            int left = 0, right = 0, pos;
            boolean firstValidChild = true;


            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                pos = parent.getChildAdapterPosition(child);

                // Skip header view here (position = 0) and the last item of the list, if enabled
                if (pos > 0 && (drawLastDivider || pos != state.getItemCount() - 1)) {
                    if (firstValidChild) {
                        // Set once from the first qualifying row and never changed, so every
                        // divider is spacing tall; left and right span the list width inside its
                        // padding.
                        previousDividerTop = spacing;

                        left = parent.getPaddingLeft();
                        right = parent.getWidth() - parent.getPaddingRight();

                        firstValidChild = false;
                    }
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    // The divider fills the gap that getItemOffsets leaves just above the row. For
                    // example, with spacing 12, a child top of 300 and no margin, the rect runs
                    // from 288 to 300.
                    int currentTop = child.getTop() - params.topMargin - previousDividerTop;

                    canvas.drawRect(left, currentTop,
                            right, currentTop + previousDividerTop, dividerPaint);
                }
            }
        }
    }

    private void applyFocus() {
        // Runs 200 ms after onCreateView, and the adapter decides which row takes focus.
        adapter.focusType(focusType);
    }

    /**
     * The host activity must be a BasicEditProfileActivity, or the cast inside throws
     * ClassCastException.
     */
    protected void finishEditing() {
        ((BasicEditProfileActivity) getActivity()).onEditingFinished();
    }
}
