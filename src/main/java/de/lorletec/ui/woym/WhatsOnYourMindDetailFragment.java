/*
 * Lets the user write a post with text, @-mentions and picked images or videos, and packs it into
 * a WOYM for the hosting activity. Each text edit runs onStatusTextChanged, which looks for a
 * mention being typed after the last '@', shows the suggestion list under the cursor line and
 * queues a QueryAutosuggestJob. Results come back over the EventBus to onAutosuggestEvent, and
 * tapping one replaces the typed mention with a styled block. Picker results arrive in
 * onActivityResult and are shown by updateImagePreview. The send item turns mention spans into '@'
 * plus entity id inside buildWoym and hands the WOYM to the activity through WOYMCreate.onSubmit.
 */
package de.lorletec.ui.woym;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.Layout;
import android.text.Spannable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.birbit.android.jobqueue.JobManager;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePicker;

import de.lorletec.api.model.AutoSuggestType;
import de.lorletec.common.emoji.EmojiconActions;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.utils.TintUtils;
import de.lorletec.common.views.TouchableSpan;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Configuration;
import de.lorletec.core.db.Settings;
import de.lorletec.core.glide.GlideUtils;
import de.lorletec.core.jobs.profile.QueryAutosuggestJob;
import de.lorletec.core.model.AutoSuggest;
import de.lorletec.core.model.Image;
import de.lorletec.core.store.Prefs;
import de.lorletec.dagger.AndroidInjectionSupport;
import de.lorletec.ui.base.BaseUnbinderFragment;
import de.lorletec.ui.view.AutoSuggestSpan;
import de.lorletec.ui.woym.adapters.SuggestionListAdapter;
import de.lorletec.ui.woym.model.WOYM;
import de.lorletec.utils.ImageUtils;
import de.lorletec.utils.MediaUtils;
import de.sportcenter.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class WhatsOnYourMindDetailFragment extends BaseUnbinderFragment {

    @Inject
    Configuration configuration;

    @Inject
    Prefs prefs;

    @Inject
    Settings settings;

    @Inject
    GlideUtils glideUtils;

    @Inject
    EventBus eventBus;

    @Inject
    JobManager jobManager;


    @BindView(R.id.woym_text)
    EditText text;

    @BindView(R.id.username)
    TextView username;

    @BindView(R.id.woym_avatar)
    RoundedImageView avatar;

    @BindView(R.id.image_clear)
    ImageView imageClear;

    @BindView(R.id.image)
    ImageView imageView;

    @BindView(R.id.suggestion_top_padding)
    Space suggestion_top_padding;
    @BindView(R.id.suggestionList)
    RecyclerView suggestionList;

    @BindView(R.id.play)
    ImageView play;

    @BindView(R.id.emotions)
    ImageButton emotions;

    @BindView(R.id.root)
    ViewGroup root;

    /**
     * Comes from the EXTRA_AVATAR_URL argument; if that is absent, onStart fills it from the
     * stored user profile.
     */
    public String avatarUrl;

    private EmojiconActions emojiconActions;
    /**
     * Comes from EXTRA_PARENT and picks the timeline number in buildWoym, as well as whether the
     * home button submits.
     */
    private String parentSource;
    /**
     * Holds the wanted state of the list. It is set at the start of each show or hide, so a repeat
     * call with the same value returns at once, even during a fade.
     */
    private boolean suggestionsShown;

    /**
     * setupSuggestions creates it once; null means suggestions were never set up.
     */
    private RecyclerWrapper<AutoSuggest, SuggestionListAdapter.SuggestionViewHolder> suggestionWrapper;
    /**
     * Zero until initColors loads both colours, so zero also marks "not loaded yet".
     */
    private int clickableColor;
    private int clickedBgColor;

    /**
     * One random id per fragment instance, sent with every autosuggest query and passed to
     * handleContextError when the result event arrives.
     */
    private String requestId = UUID.randomUUID().toString();
    private float density;
    /**
     * Width and height in pixels for the preview, set in onCreate.
     */
    private int imageSize;
    private String profileId;
    /**
     * Null or empty means no media. Each picker result replaces the list instead of adding to it.
     */
    private ArrayList<Image> images;

    /**
     * Shows only the first picked item. With no items, the preview, clear button and play overlay
     * are all hidden.
     */
    private void updateImagePreview() {
        if (Empty.isEmptyCollection(images)) {
            imageView.setVisibility(View.GONE);
            imageClear.setVisibility(View.GONE);
            play.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            imageClear.setVisibility(View.VISIBLE);
            Image i = images.get(0);
            if (i.isVideo) {
                // play is an optional view in the binding, so it can be null here.
                if (play != null) {
                    play.setVisibility(View.VISIBLE);
                }
                // When no video thumbnail can be made, a tinted play icon is shown in its place.
                Bitmap b = ImageUtils.getVideoThumbnail(getContext(), i.uri, i.file);
                if (b != null) {
                    imageView.setImageBitmap(b);
                } else {
                    imageView.setImageDrawable(TintUtils.loadTintedDrawable(R.drawable.imagepicker_ic_play,
                            R.color.primary, getContext()));
                }
            } else {
                if (play != null) {
                    play.setVisibility(View.GONE);
                }
                // The first available source wins, in this order: file, uri, filePath, url,
                // cloudinaryId. If none is set, nothing is loaded.
                if (i.file != null) {
                    ImageUtils.setImageFromFile(requireContext(), imageView, i.file, i, imageSize, imageSize);
                } else if (i.uri != null) {
                    ImageUtils.setImageFromUri(requireContext(), imageView, i.uri, null, imageSize, imageSize);
                } else if (!Empty.isEmpty(i.filePath)) {
                    // The File made from the path is stored back on the Image, so the next preview
                    // takes the first branch.
                    i.file = new File(i.filePath);
                    ImageUtils.setImageFromFile(requireContext(), imageView, i.file, i, imageSize, imageSize);
                } else if (!Empty.isEmpty(i.url)) {
                    Glide.with(this).load(i.url).into(imageView);
                } else if (!Empty.isEmpty(i.cloudinaryId)) {
                    Glide.with(this).load(MediaUtils.buildDefaultJpgUrl(i.cloudinaryId, i.cloudinaryName)).into(imageView);
                }
            }
        }
    }

    /**
     * Registers for events on every call, but builds the list wrapper and its click handler only
     * once.
     */
    private void setupSuggestions() {
        // Registration comes before the early return, so events still arrive after onStop
        // unregistered and typing set suggestions up again.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }

        if (suggestionWrapper != null) {
            // it's already set up
            return;
        }

        profileId = prefs.getProfileId();
        initColors();

        suggestionList.setNestedScrollingEnabled(false);

        suggestionWrapper = new RecyclerWrapper<>(suggestionList,
                new SuggestionListAdapter(getContext()), true);
        suggestionWrapper.setOnItemClickListener(new RecyclerWrapper.OnRecyclerItemClickListener<AutoSuggest>() {
            @Override
            public void onItemClick(AutoSuggest item, int position, View v,
                                    RecyclerView.ViewHolder holder) {
                Editable editable = text.getText();
                // The line above reads the EditText field; from here on this local String shadows
                // it.
                String text = editable.toString();

                // get last @, which should be the last considered mention to auto complete
                int startIndex = text.lastIndexOf('@');
                String representation;
                // POIs show their title and everything else its username. Each falls back to the
                // id when empty.
                if (item.type == AutoSuggestType.poi) {
                    // it's a POI
                    representation = Empty.isEmpty(item.title) ? item.id : item.title;
                } else {
                    representation = Empty.isEmpty(item.username) ? item.id : item.username;
                }

                AutoSuggestBlock replacement = new AutoSuggestBlock(item, representation,
                        clickableColor, clickedBgColor);

                // Everything from the last '@' to the end is replaced. For "hey @jo", startIndex
                // is 4 and "@jo" becomes the block.
                editable.replace(startIndex, editable.length(), replacement);

                setSuggestionsVisible(false);
            }
        });
    }

    /**
     * Loads the colours only while clickableColor is still zero, so repeated setup calls cost
     * nothing.
     */
    private void initColors() {
        if (clickableColor == 0) {
            clickableColor = ContextCompat.getColor(getContext(), R.color.feed_clickable);
            clickedBgColor = ContextCompat.getColor(getContext(), R.color.feed_clicked_bg);
        }
    }

    /**
     * True when the character at index length is a space or newline, or when length is negative,
     * which happens when the '@' is the first character.
     */
    private boolean isSeparatorAt(String text, int start, int length) {
        return length < 0 || text.charAt(length) == ' ' || text.charAt(length) == '\n';
    }

    private void setSuggestionsVisible(boolean visible) {
        if (visible == suggestionsShown) {
            return;
        }

        if (visible) {
            // Sizes the Space above the list to the bottom of the cursor's text line, so the list
            // opens just below the line being typed.
            int cursor = text.getSelectionStart();
            Layout layout = text.getLayout();
            int pos = layout.getLineForOffset(cursor);
            int baseline = layout.getLineBottom(pos);

            ViewGroup.LayoutParams lp = suggestion_top_padding.getLayoutParams();
            lp.height = baseline;
            suggestion_top_padding.setLayoutParams(lp);

            suggestionsShown = true;
            suggestionList.setVisibility(View.VISIBLE);
            suggestionList.setAlpha(0f);
            // Passing a null listener drops any fade-out listener from an earlier hide, which
            // would otherwise set the list INVISIBLE when this fade-in ends.
            suggestionList.animate()
                    .alpha(1f)
                    .setDuration(200)
                    .setListener(null);
        } else {
            suggestionsShown = false;
            suggestionList.animate()
                    .alpha(0f)
                    .setDuration(200)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // INVISIBLE rather than GONE, so the list keeps its place in the
                            // layout.
                            suggestionList.setVisibility(View.INVISIBLE);
                        }
                    }).start();
        }
    }

    /**
     * Drops every picked item and hides the preview with an animated layout change.
     */
    public void clearImages() {
        images = null;
        TransitionManager.beginDelayedTransition(root);
        imageView.setVisibility(View.GONE);
        imageClear.setVisibility(View.GONE);
        play.setVisibility(View.GONE);
    }

    /**
     * Reads profileId from prefs if it is still empty, then copies the current text, the mention
     * ids and the images into a new WOYM.
     */
    public WOYM buildWoym() {

        if (Empty.isEmpty(profileId)) {
            profileId = prefs.getProfileId();
        }
        WOYM woym = new WOYM();
        woym.profileId = profileId;

        // PROFILE maps to 1, MAIN_APP to 3, and any other or missing parent to 0.
        ArrayList<Integer> l = new ArrayList<>(1);
        if ("PROFILE".equals(parentSource)) {
            l.add(1);
        } else if ("MAIN_APP".equals(parentSource)) {
            l.add(3);
        } else {
            l.add(0);
        }
        woym.timelines = l;

        // Both forms are kept: the spanned text with its mention spans, and the plain string that
        // is then rewritten below.
        woym.textSpanned = text.getText();
        woym.text = text.getText().toString();

        // Swaps each mention span's display text for "@" plus its entity id in the plain text. The
        // index positions are read from the spanned text, so spans are handled from last to first
        // to keep earlier positions valid after a replacement changes the length.
        final Spannable spannedText = (Spannable) woym.textSpanned;
        AutoSuggestSpan[] mentionSpans = spannedText.getSpans(0, woym.textSpanned.length(), AutoSuggestSpan.class);
        // Sorts by descending span start, because the comparator subtracts a's start from b's.
        Arrays.sort(mentionSpans, new Comparator<AutoSuggestSpan>() {
            @Override
            public int compare(AutoSuggestSpan a, AutoSuggestSpan b) {
                return spannedText.getSpanStart(b) - spannedText.getSpanStart(a);
            }
        });
        for (AutoSuggestSpan span : mentionSpans) {
            int s = ((Spannable) woym.textSpanned).getSpanStart(span);
            int e = ((Spannable) woym.textSpanned).getSpanEnd(span);

            // For example, "hi @Ann ok" with a span over 3..7 and entityId 42 gives "hi " + "@42"
            // + " ok".
            woym.text = woym.text.substring(0, s) + "@" + span.entityId + woym.text.substring(e);
        }

        // Passes the list itself, so it may be null when nothing was picked.
        woym.images = images;

        return woym;
    }

    /**
     * Returns true when it handled the dismissal. It also returns true during a fade-out, because
     * visibility only turns INVISIBLE when the fade ends.
     */
    public boolean dismissSuggestions() {
        if (suggestionList.getVisibility() == View.VISIBLE) {
            setSuggestionsVisible(false);
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (ImagePicker.shouldHandleResult(requestCode, resultCode, data)) {

            ArrayList list = data
                    .getParcelableArrayListExtra("ImagePickerImages");
            // A result without the picker's list leaves the current images as they are.
            if (list != null) {
                images = Image.fromPickerList(list);
                updateImagePreview();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the injected fields are set before any later
        // lifecycle step uses them.
        AndroidInjectionSupport.injectFragment(this);
        super.onAttach(context);
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onAutosuggestEvent(QueryAutosuggestJob.OnAutosuggestEvent event) {
        // Returns early when handleContextError reports that it dealt with the event, given this
        // fragment's requestId.
        if (event.handleContextError(getActivity(), requestId)) {
            return;
        }
        suggestionWrapper.setItems(event.data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        Bundle args = getArguments();
        if (args != null) {
            avatarUrl = args.getString("EXTRA_AVATAR_URL");
            parentSource = args.getString("EXTRA_PARENT");
        }

        DisplayMetrics dm = getResources().getDisplayMetrics();
        density = SystemUtils.metricsDpToFloat(dm, 1);
        // Leaves a 44 dp margin across the screen width. If density is 3 and width is 1080 px, the
        // result is 1080 - 132 = 948.
        imageSize = (int) (dm.widthPixels - density * 44);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears whatever menu items are already there, so only the send menu is shown.
        menu.clear();
        inflater.inflate(R.menu.menu_send, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This local root is the returned view and shadows the root field, which EmojiconActions
        // receives below.
        View root = super.onCreateView(inflater, container, savedInstanceState);

        emojiconActions = new EmojiconActions(getContext(), this.root, text, emotions);

        glideUtils.loadForFragment(this, avatarUrl, avatar);
        username.setText(settings.getUserProfile2().username);

        return root;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Hides the keyboard for any item, before it is handled.
        SystemUtils.hideKeyboard(getContext(), text);

        switch (id) {
            case android.R.id.home:
                // Only a PROFILE parent reacts to home, and it submits null instead of a WOYM.
                if ("PROFILE".equals(parentSource)) {
                    WOYMCreate a = (WOYMCreate) getActivity();
                    if (a != null) {
                        a.onSubmit(null);
                    }
                }
                return true;
            case R.id.action_send:
                // Empty text shows a toast and submits nothing.
                if (Empty.isEmpty(text.getText().toString())) {
                    Toast.makeText(getContext(), getString(R.string.s_field_is_required,
                            "Comment"), Toast.LENGTH_SHORT).show();
                } else {
                    FragmentActivity activity = getActivity();
                    // Nothing is submitted if the activity does not implement WOYMCreate.
                    if (activity instanceof WOYMCreate) {
                        ((WOYMCreate) activity).onSubmit(buildWoym());
                    }
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        // Hides the edit and photo items if an earlier menu added them.
        MenuItem r = menu.findItem(R.id.edit);
        if (r != null) {
            r.setVisible(false);
        }
        r = menu.findItem(R.id.photo);
        if (r != null) {
            r.setVisible(false);
        }

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A failed registration is logged, and the fragment goes on without receiving events.
        try {
            if (eventBus != null && !eventBus.isRegistered(this)) {
                eventBus.register(this);
            }
        } catch (EventBusException ex) {
            Timber.e(ex);
        }

        // A null avatarUrl means no argument supplied one, so the stored profile's avatar is
        // loaded.
        if (avatarUrl == null) {
            avatarUrl = settings.getUserProfile2().avatarUrl;
            glideUtils.loadForFragment(this, avatarUrl, avatar);
        }
    }

    @OnTextChanged(R.id.woym_text)
    void onStatusTextChanged() {
        // Fewer than two characters cannot hold '@' followed by a query.
        if (text.getText().length() < 2) {
            setSuggestionsVisible(false);
            return;
        }

        Spannable spannable = text.getText();
        String sText = spannable.toString();
        // For "hey @jo", the '@' is at 4, which is before the last index 6, and index 3 holds a
        // space, so the text counts as a mention.
        int startIndex = sText.lastIndexOf('@');
        if (startIndex >= 0 && startIndex < sText.length() - 1 &&
                isSeparatorAt(sText, startIndex, startIndex - 1)) {
            // A TouchableSpan at the '@' means the mention was already completed, so no new query
            // starts.
            Object[] spans = spannable.getSpans(startIndex, startIndex, TouchableSpan.class);
            if (Empty.isEmptyArray(spans)) {
                // text after the last @
                String suggestion = sText.substring(startIndex + 1);
                // A query needs at least two characters, and a trailing newline ends the mention.
                if (suggestion.length() > 1 && suggestion.charAt(suggestion.length() - 1) != '\n') {

                    setSuggestionsVisible(true);
                    setupSuggestions();

                    // The result comes back as an OnAutosuggestEvent on the main thread.
                    jobManager.addJobInBackground(new QueryAutosuggestJob(suggestion, requestId));

                    return;
                }
            }
        }

        // no mention is being typed - hide suggestions
        setSuggestionsVisible(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // This removes the registration made in onStart or setupSuggestions.
        if (eventBus != null && eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        SystemUtils.hideKeyboard(getContext(), text);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Focuses the text field and opens the keyboard as soon as the view exists.
        text.requestFocusFromTouch();
        SystemUtils.showKeyboard(getActivity(), text);
    }

    @OnClick(R.id.photo)
    void onPhotoClick() {
        ImageUtils.openImagePickerForFragment(this, configuration);
    }

    @OnClick(R.id.image_clear)
    public void onResetClick() {
        clearImages();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_whats_on_your_mind;
    }

    /**
     * The hosting activity implements this to receive the finished post, or null from the home
     * button in PROFILE mode.
     */
    public interface WOYMCreate {

        void onSubmit(WOYM woym);

    }
}
