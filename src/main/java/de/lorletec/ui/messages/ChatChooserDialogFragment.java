/*
 * Lets the user pick chat partners and then either start a chat or change an existing
 * conversation's participants. It switches one layout between four integer modes: 0 picks members
 * for a new chat, 1 takes a group name and image, 2 adds members, and 3 edits participants.
 * onCreate restores the mode, owner, conversation and video flag and builds the member list
 * without the owner. onActivityCreated attaches the selection adapter and starts a search; typing
 * reschedules it on a main-thread handler, and an event refills the adapter. The next button
 * either diffs the wanted members against the current ones and enqueues a change job, or opens a
 * chat or video call.
 */
package de.lorletec.ui.messages;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.OnTouch;

import com.makeramen.roundedimageview.RoundedImageView;

import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.ImageUtils;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.utils.TintUtils;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Configuration;
import de.lorletec.core.jobs.conversation.ChangeParticipantsConversationJob;
import de.lorletec.core.jobs.profile.QueryFollowersAndFollowingJob;
import de.lorletec.core.jobs.profile.event.OnQueryFollowersEvent;
import de.lorletec.core.model.Image;
import de.lorletec.core.model.PhotoUploadTypeEnum;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.base.BaseBusDialogFragment;
import de.lorletec.ui.base.BaseImageUploadDialogFragment;
import de.lorletec.ui.messages.adapters.GroupCreateAdapter;
import de.lorletec.ui.messages.adapters.MemberSelectionAdapter;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatChooserDialogFragment extends BaseBusDialogFragment {
    /**
     * Bundle key for the video-call flag, used both in the arguments and in saved state.
     */
    public static final String EXTRA_VIDEO_CALL = "EXTRA_VIDEO_CALL";
    /**
     * Key for the mode, one of the four values handled in updateLayoutForMode.
     */
    private static final String MODE = "EXTRA_MODE";
    private static final String OWNER = "owner";
    /**
     * Key for the Conversation parcel; a null value means a new chat.
     */
    private static final String PROFILE = "conversation";
    /**
     * Close icon shown at the right end of the search field while it holds text; its bounds are
     * set in onViewCreated.
     */
    private Drawable clearIcon;
    /**
     * Width in pixels, measured from the search field's right edge, inside which a press clears
     * the field: right padding plus the icon's intrinsic width.
     */
    private int clearIconInset;
    /**
     * Null for a new chat; canSelectMembers and isOwner both depend on it.
     */
    private Conversation conversation;
    @Inject
    Configuration configuration;
    private MemberSelectionAdapter memberAdapter;
    /**
     * The conversation's members without the owner, or null when there is no conversation;
     * onNextClick diffs against this list.
     */
    private ArrayList<Profile> memberProfiles;
    /**
     * Current step; mode 1 is entered only from onNextClick and is never persisted as 1.
     */
    private int mode;
    /**
     * Id compared with profile ids and with the conversation's owner; its profile is left out of
     * memberProfiles.
     */
    private String owner;
    @Inject
    Prefs prefs;
    /**
     * Rebuilt by setupGroupAdapter on each entry to mode 1.
     */
    private GroupCreateAdapter groupAdapter;
    private RecyclerWrapper<Profile, GroupCreateAdapter.ViewHolder> groupRecycler;
    /**
     * Placeholder image drawn on the first entry to mode 1 and reused afterwards.
     */
    private Bitmap groupBitmap;
    /**
     * Group image passed to openChat; null when the user picked none.
     */
    private Image groupImage;
    /**
     * Members keyed by id, filled only in mode 2 and handed to the member adapter.
     */
    private HashMap<String, Profile> profilesById;
    /**
     * When non-null, the next button edits the existing conversation instead of opening a chat.
     */
    private OnChatChooserStartPressInterface startPressListener;
    /**
     * Profiles for the new chat, taken from the adapter in onNextClick, or in mode 3 a copy of
     * memberProfiles; onProfileRemoved shrinks it.
     */
    private ArrayList<Profile> selectedProfiles;
    /**
     * Latest search text, read when the delayed search runs.
     */
    private CharSequence searchKeyword;
    /**
     * Created lazily on the main looper the first time a search is scheduled.
     */
    private Handler handler;

    //region buttons

    @OnClick(R.id.group_image)
    public void onImageClick() {
        // Opens the upload dialog as a child fragment. The accepted image is kept for openChat,
        // the placeholder border is removed and the image is shown; returning true accepts it.
        BaseImageUploadDialogFragment.newMediaUploadParams(getChildFragmentManager(), requestId)
                .type(PhotoUploadTypeEnum.NO_ACTION_NO_TITLES)
                .configuration(configuration)
                .listener(new BaseImageUploadDialogFragment.OnImageFragmentListenerAdapter() {
                    @Override
                    public boolean acceptImage(Image image) {
                        ChatChooserDialogFragment.this.groupImage = image;
                        ChatChooserDialogFragment.this.group_image.setBorderWidth(0.0f);

                        de.lorletec.utils.ImageUtils.setImage(ChatChooserDialogFragment.this.getContext(),
                                ChatChooserDialogFragment.this.group_image, image);
                        return true;
                    }
                })
                .show();
    }

    /**
     * From the group step, goes back to member selection and reattaches the kept member adapter so
     * earlier choices remain; in any other mode, closes the dialog.
     */
    @OnClick(R.id.back)
    public void onCancelClick() {
        if (this.mode == 1) {
            this.mode = 0;
            new RecyclerWrapper<>(this.profilesRv, this.memberAdapter);
            updateLayoutForMode();
            return;
        }
        dismiss();
    }

    @OnClick(R.id.next)
    public void onNextClick() {
        Map<String, Profile> wantedProfiles;
        // With a listener, only the owner's changes are applied, and the dialog is dismissed
        // afterwards whether or not anything changed.
        if (this.startPressListener != null) {
            if (isOwner()) {
                // In mode 3 the wanted set is whatever profiles remain in the adapter; in other
                // modes it is the adapter's selection map.
                if (mode == 3) {
                    if (memberAdapter.isEmpty()) {
                        wantedProfiles = new HashMap<>(0);
                    } else {
                        // We need to make a map out of the items so that we can query by id.
                        wantedProfiles = new HashMap<>(memberAdapter.getItems().size());
                        for (Profile profile : memberAdapter.getItems()) {
                            wantedProfiles.put(profile.getId(), profile);
                        }
                    }
                } else {
                    wantedProfiles = memberAdapter.selectedProfiles;
                }
                // An empty wanted set is refused with a toast and the dialog stays open, so a
                // conversation cannot be emptied here.
                if (Empty.isEmptyMap(wantedProfiles)) {
                    Toast.makeText(getContext(), R.string.please_select_at_least_one_user, Toast.LENGTH_SHORT).show();
                    return;
                }
                boolean changed = false;
                final ArrayList<Profile> profilesToAdd = new ArrayList<>();
                final ArrayList<Profile> profilesToRemove = new ArrayList<>();
                // Check if user selected a new profile (which is not a participant).
                HashSet<String> currentParticipants = new HashSet<>(memberProfiles.size());
                for (Profile profile : memberProfiles) {
                    currentParticipants.add(profile.getId());
                }
                // Wanted profiles that are not current members get added.
                for (Map.Entry<String, Profile> entry : wantedProfiles.entrySet()) {
                    if (!currentParticipants.contains(entry.getKey())) {
                        profilesToAdd.add(entry.getValue());
                        changed = true;
                    }
                }
                // Now check if user kicked a participant.
                for (Profile profile : memberProfiles) {
                    if (!wantedProfiles.containsKey(profile.getId())) {
                        profilesToRemove.add(profile);
                        changed = true;
                    }
                }
                // Example: members {A, B} and wanted {B, C} give add [C] and remove [A]; an
                // unchanged set enqueues no job and calls no listener.
                if (changed) {
                    addJob(new ChangeParticipantsConversationJob(conversation.getId(), profilesToAdd, profilesToRemove, requestId));
                    this.startPressListener.onParticipantsChanged(profilesToAdd, profilesToRemove);
                }
            }
            dismiss();
            return;
        }
        // Without a listener, mode 1 means the group details are filled in, so the typed text
        // becomes the group name.
        if (this.mode == 1) {
            openChat(this.group_name.getText().toString());
            return;
        }
        this.selectedProfiles = this.memberAdapter.getSelectedProfiles();
        if (Empty.isEmptyList(this.selectedProfiles)) {
            Toast.makeText(getContext(), R.string.please_select_at_least_one_user, Toast.LENGTH_SHORT).show();
        } else if (this.selectedProfiles.size() != 1 || this.videoCall) {
            this.mode = 1;
            setupGroupAdapter();
            updateLayoutForMode();
        } else {
            openChat(null);
        }
    }

    //endregion

    //region update

    private void updateLayoutForMode() {
        // Values outside 0 to 3 leave the layout unchanged.
        switch (mode) {
            case 0:
                showSelectMembersLayout(); //mode for member selection
                break;
            case 1:
                showGroupDetailsLayout(); //mode for group params selection
                break;
            case 2:
                showAddMembersLayout(); //mode for member selection
                break;
            case 3:
                showEditParticipantsLayout(); //mode for editing group chat participants
                break;
        }
    }

    //region layout

    private void showEditParticipantsLayout() {
        // Search is hidden because scheduleSearch never runs a query in mode 3; the next button
        // becomes a save action.
        etSearch.setVisibility(View.GONE);
        add_image_title.setVisibility(View.GONE);
        participants.setVisibility(View.GONE);
        group_name.setVisibility(View.GONE);
        group_image.setVisibility(View.GONE);
        div1.setVisibility(View.GONE);
        div2.setVisibility(View.GONE);
        buttonBack.setVisibility(View.VISIBLE);
        ((ConstraintLayout.LayoutParams) profilesRv.getLayoutParams()).topToBottom = R.id.search;
        buttonNext.setText(R.string.save_first_capital);
    }

    /**
     * Same as the member-selection layout, except that the back button is explicitly made visible.
     */
    private void showAddMembersLayout() {
        etSearch.setVisibility(View.VISIBLE);
        add_image_title.setVisibility(View.GONE);
        participants.setVisibility(View.GONE);
        group_name.setVisibility(View.GONE);
        group_image.setVisibility(View.GONE);
        div1.setVisibility(View.GONE);
        div2.setVisibility(View.GONE);
        buttonBack.setVisibility(View.VISIBLE);
        ((ConstraintLayout.LayoutParams) profilesRv.getLayoutParams()).topToBottom = R.id.search;
        buttonBack.setText(R.string.close);
        buttonNext.setText(R.string.next);
    }

    private void showGroupDetailsLayout() {
        etSearch.setVisibility(View.GONE);
        add_image_title.setVisibility(View.VISIBLE);
        participants.setVisibility(View.VISIBLE);
        group_name.setVisibility(View.VISIBLE);
        group_image.setVisibility(View.VISIBLE);
        // The placeholder is built once from the people icon, sized from 20% of the view's current
        // width, and cached for later entries.
        if (groupBitmap == null) {
            groupBitmap = ImageUtils.drawableToBitmap(AppCompatResources.getDrawable(getContext(), R.drawable.ic_outline_people_24),
                    (int) (getView().getWidth() * 0.2f), SystemUtils.resourcesDpToPx(getResources(), 16));
        }
        // The 12 dp border frames the placeholder; acceptImage sets it to zero once a real image
        // is chosen.
        group_image.setBorderWidth((float) SystemUtils.resourcesDpToPx(getResources(), 12));
        group_image.setImageBitmap(groupBitmap);
        div1.setVisibility(View.VISIBLE);
        div2.setVisibility(View.VISIBLE);
        ((ConstraintLayout.LayoutParams) profilesRv.getLayoutParams()).topToBottom = R.id.participants;
        buttonBack.setText(R.string.back);
        buttonNext.setText(R.string.create);
        // Shows the participants label, then ": " and the count; with three profiles picked, the
        // text ends in ": 3".
        participants.setText(getString(R.string.participants) + ": " + selectedProfiles.size());
    }

    private void showSelectMembersLayout() {
        etSearch.setVisibility(View.VISIBLE);
        add_image_title.setVisibility(View.GONE);
        participants.setVisibility(View.GONE);
        group_name.setVisibility(View.GONE);
        group_image.setVisibility(View.GONE);
        div1.setVisibility(View.GONE);
        div2.setVisibility(View.GONE);
        ((ConstraintLayout.LayoutParams) profilesRv.getLayoutParams()).topToBottom = R.id.search;
        // The back button reads close here, and onCancelClick dismisses from this mode.
        buttonBack.setText(R.string.close);
        buttonNext.setText(R.string.next);
    }

    //endregion

    //region edit text

    @OnTextChanged(R.id.search)
    public void onSearchKeywordChange(CharSequence keyword) {
        // Each change restarts the 500 ms wait, so only the text present half a second after the
        // last keystroke is queried.
        this.searchKeyword = keyword;
        scheduleSearch(500L);
        updateSearchClearIcon();
    }

    @OnTouch(R.id.search)
    boolean onValueEditableTouched(View view, MotionEvent motionEvent) {
        // Only a press that starts inside the clear strip counts: with a width of 600 px and an
        // inset of 72 px, x must exceed 528.
        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN || motionEvent.getX() <= view.getWidth() - this.clearIconInset) {
            return false;
        }
        // An unfocused field does not clear, so the first tap there just focuses it.
        if (!this.etSearch.hasFocus()) {
            return false;
        }
        // setText also fires the text-changed binding, which posts an empty-keyword search at
        // once.
        this.etSearch.setText("");
        updateSearchClearIcon();
        // Returning true consumes the press so the field does not handle it too.
        return true;
    }

    public void updateSearchClearIcon() {
        // Attaches the icon only while the field holds text.
        if (Empty.isEmptyString(this.etSearch.getText().toString())) {
            this.etSearch.setCompoundDrawables(null, null, null, null);
        } else {
            this.etSearch.setCompoundDrawables(null, null, this.clearIcon, null);
        }
    }

    //endregion

    //endregion

    //region recycler

    private void setupGroupAdapter() {
        // Rebuilt on each entry to mode 1, so the group step always shows the current selection
        // list.
        this.groupAdapter = new GroupCreateAdapter(getContext(), this.selectedProfiles);
        // Tapping a row in the group list removes that profile from the selection.
        this.groupRecycler = new RecyclerWrapper<>(this.profilesRv, this.groupAdapter, false, false);
        this.groupRecycler.setOnItemClickListener((profile, position, view, viewHolderAdapter) ->
                ChatChooserDialogFragment.this.onProfileRemoved(profile, position, view, viewHolderAdapter));
    }

    /**
     * Removes the tapped profile from selectedProfiles, the list openChat later sends, and
     * refreshes the count.
     */
    private void onProfileRemoved(Profile profile, int position, View view, RecyclerView.ViewHolder viewHolderAdapter) {
        this.selectedProfiles.remove(profile);
        this.participants.setText(getString(R.string.participants) + ": " + this.selectedProfiles.size());
    }

    //endregion

    //region search people

    private final Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            // The runnable can fire after the dialog is gone, so it does nothing once detached or
            // when the activity is missing or finishing.
            if (ChatChooserDialogFragment.this.isDetached() || ChatChooserDialogFragment.this.getActivity() == null || ChatChooserDialogFragment.this.getActivity().isFinishing()) {
                return;
            }
            // A null or empty keyword is sent as an empty query.
            String query = Empty.isEmptyText(ChatChooserDialogFragment.this.searchKeyword) ? "" : ChatChooserDialogFragment.this.searchKeyword.toString();
            // Results come back as OnQueryFollowersEvent and are handled in onQueryFollowersEvent.
            ChatChooserDialogFragment.this.addJob(new QueryFollowersAndFollowingJob(query, ChatChooserDialogFragment.this.requestId));
        }
    };

    private void scheduleSearch(long delay) {
        // Mode 3 works on the fixed member list, so no query is made.
        if (mode == 3) {
            return;
        }

        if (canSelectMembers()) {
            // Any pending search is cancelled before posting a new one; this is what debounces
            // typing.
            Handler handler = this.handler;
            if (handler != null) {
                handler.removeCallbacks(this.searchRunnable);
            } else {
                this.handler = new Handler(Looper.getMainLooper());
            }
            // A zero delay or an empty keyword queries at once, for example on opening or after
            // clearing.
            if (delay == 0 || Empty.isEmptyText(this.searchKeyword)) {
                this.handler.post(this.searchRunnable);
            } else {
                this.handler.postDelayed(this.searchRunnable, delay);
            }
        } else {
            // When members cannot be chosen, the list shows the conversation's current members
            // instead of search results.
            this.memberAdapter.setItems(this.memberProfiles);
        }
    }

    //endregion

    @BindView(R.id.add_image_title)
    TextView add_image_title;

    @BindView(R.id.back)
    TextView buttonBack;

    @BindView(R.id.next)
    TextView buttonNext;

    @BindView(R.id.div1)
    View div1;

    @BindView(R.id.div2)
    View div2;

    @BindView(R.id.search)
    EditText etSearch;

    @BindView(R.id.group_image)
    RoundedImageView group_image;

    @BindView(R.id.group_name)
    EditText group_name;

    @BindView(R.id.participants)
    TextView participants;

    @BindView(R.id.profiles)
    RecyclerView profilesRv;
    private boolean videoCall;

    /**
     * groupName is null for a one-to-one chat; the dialog closes after the chat screen is started.
     */
    private void openChat(String groupName) {
        if (videoCall) {
            VideoChat.startWithProfiles(getActivity(), groupName, groupImage, selectedProfiles);
        } else {
            ChatActivity.startWithParticipants(getActivity(), groupName, groupImage, selectedProfiles);
        }
        dismiss();
    }

    /**
     * mode chooses the starting step; conversation may be null for a new chat.
     */
    public static void show(FragmentManager manager, String owner, Conversation conversation, boolean videoCall, int mode, OnChatChooserStartPressInterface listener) {
        Bundle args = new Bundle();
        args.putParcelable(PROFILE, conversation);
        args.putString(OWNER, owner);
        args.putBoolean(EXTRA_VIDEO_CALL, videoCall);
        args.putInt(MODE, mode);
        ChatChooserDialogFragment f = new ChatChooserDialogFragment();
        f.setArguments(args);
        f.startPressListener = listener;
        // The listener is held only in this field, not in the arguments. After the fragment is
        // recreated it is taken from the activity if that implements it.
        f.show(manager, "chat_chooser_tag");
    }

    public static void showNewChat(FragmentManager manager, String owner, boolean videoCall) {
        // New chat: no conversation, mode 0 and no listener.
        show(manager, owner, null, videoCall, 0, null);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The no-title feature must be requested before content is set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Resizing for the keyboard keeps the list and buttons above it.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_chat_chooser;
    }

    @Override
    public int getTheme() {
        return R.style.DefaultAlertDialogTheme;
    }

    @Override
    protected void onViewReady() {
        // Tints the next button with the configured colors, only when debug is enabled.
        if (this.configuration.isDebugEnabled()) {
            TintUtils.setTextViewColors(this.buttonNext, this.configuration.primaryColor, this.configuration.secondaryColor);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        int i = this.mode;
        // Mode 1 gets no member adapter here; its list comes from setupGroupAdapter.
        if (i == 0 || i == 2 || i == 3) {
            this.memberAdapter = new MemberSelectionAdapter(getActivity(), canSelectMembers(), this.memberProfiles, this.profilesById, this.mode);
            new RecyclerWrapper<>(this.profilesRv, this.memberAdapter);
        }
        SystemUtils.showKeyboard(getContext(), this.etSearch);
        // The first search runs without delay so the list fills as soon as the dialog opens.
        scheduleSearch(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to the arguments on first creation. After recreation the saved state is used.
        if (savedInstanceState == null) {
            savedInstanceState = getArguments();
        }
        // A listener passed to show takes precedence; otherwise the activity is used if it
        // implements the interface.
        if (this.startPressListener == null && getActivity() instanceof OnChatChooserStartPressInterface) {
            this.startPressListener = (OnChatChooserStartPressInterface) getActivity();
        }
        if (savedInstanceState != null) {
            this.mode = savedInstanceState.getInt(MODE);
            this.owner = savedInstanceState.getString(OWNER);
            this.conversation = savedInstanceState.getParcelable(PROFILE);
            this.videoCall = savedInstanceState.getBoolean(EXTRA_VIDEO_CALL, false);
            Conversation conversation = this.conversation;
            // Without a conversation, memberProfiles stays null and nothing else is derived from
            // it.
            if (conversation != null) {
                this.memberProfiles = new ArrayList<>();
                this.memberProfiles.addAll(conversation.getMemberProfiles());
                // Mode 2 drops every profile whose id equals owner and indexes the rest by id; the
                // capacity leaves room only for the non-owner entries.
                if (this.mode == 2) {
                    this.profilesById = new HashMap<>(this.memberProfiles.size() - 1);
                    Iterator<Profile> iterator = this.memberProfiles.iterator();
                    while (iterator.hasNext()) {
                        Profile profile = iterator.next();
                        if (profile.getId().equals(this.owner)) {
                            // iterator.remove keeps the iteration valid while the owner is
                            // dropped.
                            iterator.remove();
                        } else {
                            this.profilesById.put(profile.getId(), profile);
                        }
                    }
                } else {
                    Iterator<Profile> iterator = this.memberProfiles.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        Profile profile = iterator.next();
                        if (profile.getId().equals(this.owner)) {
                            // Removes only the first owner match; breaking right after changing
                            // the list keeps the iterator from being advanced over a modified
                            // list.
                            this.memberProfiles.remove(profile);
                            break;
                        }
                    }
                }
                if (this.mode == 3) {
                    // Editing starts with every current member selected.
                    this.selectedProfiles = new ArrayList<>(this.memberProfiles);
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The close icon is tinted with the hint color and given an 18 dp square bound, which
        // setCompoundDrawables needs before it can draw the icon.
        this.clearIcon = TintUtils.loadTintedDrawable(R.drawable.ic_close, R.color.hint_text, getContext());
        int halfIconSize = SystemUtils.resourcesDpToPx(getResources(), 18);
        this.clearIcon.setBounds(0, 0, halfIconSize, halfIconSize);
        this.clearIconInset = this.etSearch.getPaddingRight() + this.clearIcon.getIntrinsicWidth();
        this.profilesRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // A view-only member list hides both the next button and the search field.
        if (!canSelectMembers()) {
            this.buttonNext.setVisibility(View.GONE);
            this.etSearch.setVisibility(View.GONE);
        }
        updateLayoutForMode();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(OWNER, this.owner);
        outState.putParcelable(PROFILE, this.conversation);
        // Mode 1 is saved as 0 because selectedProfiles, the group adapter and the picked image
        // are not saved, so recreation resumes at member selection.
        outState.putInt(MODE, this.mode == 1 ? 0 : this.mode);
        outState.putBoolean(EXTRA_VIDEO_CALL, this.videoCall);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The dialog fills the screen.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQueryFollowersEvent(OnQueryFollowersEvent event) {
        // Skipped when there is no member adapter or when the event shows an error; otherwise the
        // results replace the list.
        if (this.memberAdapter != null && !event.showError(getContext())) {
            this.memberAdapter.setItems(event.data);
        }
    }

    private boolean canSelectMembers() {
        // A new chat, mode 2 or mode 3 lets the user choose members; an existing conversation in
        // mode 0 or 1 only lists its members.
        return this.conversation == null || this.mode == 2 || this.mode == 3;
    }

    private boolean isOwner() {
        // True only for an existing conversation whose owner equals the non-empty owner id given
        // to this dialog.
        return this.conversation != null && !Empty.isEmptyString(this.owner) && this.conversation.getOwner().equals(this.owner);
    }

    public interface OnChatChooserStartPressInterface {
        /**
         * Gets the profiles to add and to remove, already sent to the change job.
         */
        void onParticipantsChanged(ArrayList<Profile> added, ArrayList<Profile> removed);
    }
}
