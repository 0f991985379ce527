/*
 * Turns text typed into an EditText into tag suggestions shown in one shared ListPopupWindow, and
 * turns picked or committed text into Chips inside a ChipGroup. Text watchers installed by attach
 * (plain editor) or attachRichText (rich editor, queries after an '@') pass a query to an
 * anonymous Filter. The Filter prefix-matches the query against the list handed in through
 * setFilterResults, then sizes, positions and shows the popup on the main thread through
 * TagsListAdapter. A pick in the plain editor adds a Tag to the shared tags list and a chip to the
 * group, while a pick in the rich editor is forwarded to TagsRichTextCallback. The constructor
 * must run first, and the chip methods, commitText and isEditTextFocused need attach to have set
 * editText and chipGroup.
 */
package de.brisarex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Layout;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import de.brisarex.model.Tag;
import de.lorletec.api.model.AutoSuggestType;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.Filter;
import de.lorletec.common.utils.ImeUtils;
import de.lorletec.common.utils.ReflectionUtils;
import de.lorletec.common.utils.TextWatcherAdapter;
import de.lorletec.common.views.TouchableSpan;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;

import java.util.ArrayList;
import java.util.List;

public class TagsAutocompleteManager {

    public interface TagsCallback {
        /**
         * Is called after the suggested tags list has been filtered from user input and before it is being displayed.
         * Empty query string means the user cleared the text field.
         *
         * @param inputText
         */
        void onSuggestionsFiltered(List<Tag> tags, String inputText);

        /**
         * Called, so additional attributes and properties can be set.
         */
        void onChipCreated(Chip chip);
    }

    public interface TagsRichTextCallback {
        /**
         * Called, after the text has changed.
         */
        void onTextChanged(CharSequence text);

        /**
         * This is called when a tag is selected from the search pop up.
         */
        void onTagSelected(Tag tag);
    }

    /**
     * Chip icons, each loaded on first use by its getter and reused for every later chip; unlike
     * the list adapter's icons they are not tinted.
     */
    private Drawable poiIcon;
    private Drawable tagIcon;
    private Drawable profileIcon;
    /**
     * Set by attach; addChipView and removeChipView use it, so chips can only be added or removed
     * after attach.
     */
    private ChipGroup chipGroup;
    /**
     * If a tag is committed on focus lost.
     * Default value: false
     */
    public boolean commitOnFocusLost;
    /**
     * Read only once, inside attach, when the editor action listener is installed, so it must be
     * set before attach to have any effect; commitOnFocusLost, by contrast, is read at every focus
     * loss.
     */
    public boolean submitOnEnter;
    private Context context;
    /**
     * When non-null, prepended to each chip's text, e.g. prefix "#" and label "beach" give
     * "#beach".
     */
    private String prefix;
    /**
     * Tags currently shown as chips.
     */
    private List<Tag> tags;
    private TagsListAdapter adapter;
    private TagsCallback callback;
    /**
     * Matches a query against the last list received in onSourceSet; every query goes through it,
     * whichever editor produced it.
     */
    private Filter<List<Tag>> tagFilter;
    /**
     * Added to the computed vertical offset, so the popup starts this far below the bottom of the
     * cursor's line.
     */
    private int popupVerticalMargin;
    private ColorStateList chipBackgroundColor;

    /**
     * Shared by both editors: focus gain in the plain editor and attachPopup for the rich editor
     * each re-point its anchor and item click handler, so the last of them decides what a pick
     * does.
     */
    private ListPopupWindow popupWindow;
    /**
     * Read out of ListPopupWindow's private "mPopup" field by reflection; publishResults only
     * calls show when this is non-null, so while it is null suggestions are never displayed.
     */
    private PopupWindow innerPopup;
    private LayoutInflater inflater;
    private EditText editText;
    /**
     * Clear icon passed to attach; while it is null, updateCompoundDrawables does nothing.
     */
    private Drawable rightDrawable;
    /**
     * Width of the touch zone at the editor's right edge that clears the text; attach installs the
     * touch listener only when it is greater than zero.
     */
    private int clearIconWidth;
    /**
     * Runnable used by postScroll; while it is null, no scrolling is posted.
     */
    private RecyclerWrapper.Scroller scroller;
    /**
     * Main-looper handler, so popup changes and delayed scrolls always run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private AppCompatEditText richEditText;
    /**
     * Stored by attachRichText so attachPopup can post the same scroll later.
     */
    private int scrollOffset;
    private TagsRichTextCallback richTextCallback;
    /**
     * One-shot flag: when set, the rich editor's watcher skips the next text change entirely (no
     * callback, no filtering) and clears the flag.
     */
    private boolean skipNextTextChange;
    /**
     * Watcher installed on the plain editor by attach, kept so removeTextWatcher can detach it; it
     * stays null if attach installed no listeners.
     */
    private TextWatcher textWatcher;
    /**
     * Fixed popup height used when more than three suggestions match.
     */
    private int maxPopupHeight;

    /**
     * Keeps the caller's tags list by reference, so addTag and removeChipView change that same
     * list; tagListTextColor is handed to TagsListAdapter, which resolves it as a color resource.
     */
    public TagsAutocompleteManager(Context context, String prefix, List<Tag> tags, int tagListTextColor, int maxPopupHeight, int popupMarginVertical, ColorStateList chipBackgroundColor, TagsCallback callback) {
        this.tags = tags;
        this.context = context;
        this.prefix = prefix;
        this.maxPopupHeight = maxPopupHeight;
        this.callback = callback;
        this.popupVerticalMargin = popupMarginVertical;
        this.chipBackgroundColor = chipBackgroundColor;

        adapter = new TagsListAdapter(context, tagListTextColor);
        popupWindow = new ListPopupWindow(context);
        innerPopup = (PopupWindow) ReflectionUtils.getFieldValue(ListPopupWindow.class, popupWindow, "mPopup");
        popupWindow.setAdapter(adapter);
        // Anonymous filter: performFiltering builds the matching list, publishResults applies it
        // to the popup, and onSourceSet supplies the candidates.
        tagFilter = new Filter<List<Tag>>(250) {
            // Candidate tags; null until a List reaches onSourceSet, and a null list simply yields
            // no matches.
            private List<Tag> sourceTags;

            @Override
            protected Filter.FilterResults<List<Tag>> performFiltering(CharSequence charSequence) {
                // An empty query gives a null result; publishResults then returns at once, leaving
                // the adapter and the popup as they were, and the callback is not called.
                if (Empty.isEmptySequence(charSequence)) {
                    return null;
                }

                String text = charSequence.toString();

                List<Tag> tags = new ArrayList<>();

                if (!Empty.isEmptyList(sourceTags)) {
                    // Only the query is lower-cased; keywords are compared as stored and entries
                    // with a null keyword are skipped. Example: query "Ber" becomes "ber", which
                    // matches keyword "berlin" but not "Berlin".
                    for (Tag tag : sourceTags) {
                        // compare lower case as suggestions are handled regardless of their case
                        if (tag.keyword != null && tag.keyword.startsWith(text.toLowerCase())) {
                            tags.add(tag);
                        }
                    }
                }

                // The callback receives the very list returned in the results, so any change it
                // makes to that list is what the popup shows.
                if (callback != null) callback.onSuggestionsFiltered(tags, text);
                return new FilterResults<>(tags);
            }

            @Override
            protected void publishResults(CharSequence charSequence, final FilterResults<List<Tag>> filterResults) {
                if (filterResults == null) {
                    return;
                }

                // The items are swapped at once, but notifyDataSetChanged is only called below
                // when the popup is already showing; otherwise show builds the rows.
                adapter.setItems(filterResults.values);
                final boolean showing = !Empty.isEmptyList(filterResults.values);

                // All popup work is posted to the main-thread handler, which runs it after this
                // method returns.
                handler.post(() -> {
                    if (showing) {
                        // More than three matches get the fixed maxPopupHeight and scroll inside
                        // it; one to three wrap their content. Example: four matches use
                        // maxPopupHeight, three use WRAP_CONTENT.
                        if (filterResults.values.size() > 3) {
                            popupWindow.setHeight(maxPopupHeight);
                        } else {
                            popupWindow.setHeight(ListPopupWindow.WRAP_CONTENT);
                        }
                        // have to do this first
                        if (popupWindow.isShowing()) {
                            adapter.notifyDataSetChanged();
                        } else {
                            // current cursor position - where to display the popup window...
                            EditText edit = (EditText) popupWindow.getAnchorView();
                            // No anchor has been set yet (neither a focus gain in the plain editor
                            // nor attachPopup), so nothing is shown.
                            if (edit == null) return;

                            // The popup takes the editor's full width, and the offset is computed
                            // only when the popup first opens; while it is open, later results
                            // reuse it.
                            popupWindow.setContentWidth(edit.getWidth());
                            int ediTextCursorPosition = edit.getSelectionStart();
                            Layout layout = edit.getLayout();
                            int line = layout.getLineForOffset(ediTextCursorPosition);
                            // get the bottom coordinate of the line and add the padding, that is the offset
                            int yOfTextCurPos = layout.getLineBottom(line) + edit.getPaddingTop();
                            int[] locations = new int[2];
                            edit.getLocationOnScreen(locations);
                            // A ListPopupWindow drops below its anchor by default, so subtracting
                            // the editor height moves it to the editor's top, and the line bottom
                            // plus padding puts it under the cursor line. Example: height 200,
                            // line bottom 60, paddingTop 10, margin 8 give -200 + 70 + 8 = -122,
                            // i.e. 78 px below the editor's top.
                            int offset = -edit.getHeight() + yOfTextCurPos + popupVerticalMargin;
                            popupWindow.setVerticalOffset(offset);
                        }
                        // also the popup window could be above the anchor because of no more space below it - fix it
                        if (innerPopup != null) {
                            // A popup placed above its anchor would be pushed further up by the
                            // negative offset, so the offset is reset to 0 for this and later
                            // shows.
                            if (innerPopup.isAboveAnchor()) {
                                popupWindow.setVerticalOffset(0);
                            }

                            // The context must be an Activity, or this cast throws; no show is
                            // attempted while the activity is finishing.
                            Activity a = (Activity) context;
                            if (a != null && !a.isFinishing()) {
                                popupWindow.show();
                            }
                        }

                    } else {
                        // An empty match list hides the popup; the adapter already holds the empty
                        // list.
                        dismissPopup();
                    }
                });
            }

            @Override
            protected void onSourceSet(Object result) {
                // Anything other than a List is ignored, so the previous candidates stay in use.
                if (result instanceof List) {
                    sourceTags = (List<Tag>) result;
                }
            }
        };
    }

    private Drawable getPoiIcon() {
        if (poiIcon == null) {
            poiIcon = AppCompatResources.getDrawable(context, R.drawable.ic_location_on_white_24px);
        }
        return poiIcon;
    }

    private Drawable getTagIcon() {
        if (tagIcon == null) {
            tagIcon = AppCompatResources.getDrawable(context, R.drawable.ic_tag_multiple);
        }
        return tagIcon;
    }

    private Drawable getProfileIcon() {
        if (profileIcon == null) {
            profileIcon = AppCompatResources.getDrawable(context, R.drawable.ic_profile);
        }
        return profileIcon;
    }

    private LayoutInflater getInflater() {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        return inflater;
    }

    /**
     * Checks if the char at startIndex is a word boundary (start, space or new line)
     */
    private boolean isWordBoundary(String text, int startIndex) {
        // An index below zero means the '@' is the first character and counts as a boundary; the
        // check short-circuits, so charAt never sees a negative index. Example: "@ber" checks
        // index -1 and passes, "a@ber" checks 'a' and fails.
        return startIndex < 0 || text.charAt(startIndex) == ' ' || text.charAt(startIndex) == '\n';
    }

    /**
     * Hides the group once its last chip is gone, then drops the chip's Tag from the shared list,
     * which List.remove matches by equals.
     */
    private void removeChipView(View v) {
        chipGroup.removeView(v);

        if (chipGroup.getChildCount() == 0) {
            chipGroup.setVisibility(View.GONE);
        }

        // remove from list
        Tag tag = (Tag) v.getTag();
        if (tag != null && tags != null) {
            tags.remove(tag);
        }
    }

    /**
     * Callback for selecting a tag suggestion
     */
    private void onSuggestionClick(AdapterView<?> parent, View view, int position, long id) {
        // The flag is set even when no richTextCallback is attached, so the rich editor's next
        // text change, whatever its cause, is skipped and does not reopen the popup.
        dismissPopup();
        skipNextTextChange = true;
        if (richTextCallback != null) {
            Tag tag = (Tag) adapter.getItem(position);
            richTextCallback.onTagSelected(tag);
        }
    }

    /**
     * Posts a delayed scroll to the given position so the layout can settle first.
     */
    private void postScroll(int position) {
        // Repeated calls within 150 ms cancel the pending run and leave one run with the latest
        // position, so the scroll happens after the layout has settled.
        if (scroller == null) return;

        scroller.position = position;
        handler.removeCallbacks(scroller);
        handler.postDelayed(scroller, 150);
    }

    private void updateCompoundDrawables() {
        // Without a clear icon, nothing is changed; otherwise empty text removes every compound
        // drawable and non-empty text shows the icon at the end side.
        if (rightDrawable == null) return;
        String text = editText.getText().toString();
        if (Empty.isEmptyString(text)) {
            editText.setCompoundDrawables(null, null, null, null);
        } else {
            editText.setCompoundDrawablesRelative(null, null, rightDrawable, null);
        }
    }

    private void addChipView(Tag tag) {
        // The chip carries its Tag as a view tag so removeChipView can find the Tag to drop when
        // the close icon is tapped.
        Chip v = (Chip) getInflater().inflate(R.layout.chip_tag, chipGroup, false);
        v.setTag(tag);

        if (prefix != null) {
            v.setText(prefix + tag.label);
        } else {
            v.setText(tag.label);
        }

        AutoSuggestType type = tag.type;
        // poi and profile get their own icons; every other type, including null, gets the tag
        // icon.
        if (type == AutoSuggestType.poi) {
            v.setChipIcon(getPoiIcon());
        } else if (type == AutoSuggestType.profile) {
            v.setChipIcon(getProfileIcon());
        } else {
            v.setChipIcon(getTagIcon());
        }
        v.setChipBackgroundColor(chipBackgroundColor);
        // The callback runs after text, icon and background are set but before the close listener
        // is assigned, so a close listener it sets is replaced.
        if (callback != null) callback.onChipCreated(v);
        v.setOnCloseIconClickListener(v1 -> removeChipView(v1));

        chipGroup.setVisibility(View.VISIBLE);
        chipGroup.addView(v);
    }

    /**
     * If not already in the list - the tag is added both to the tag list and to the views
     */
    private void addTag(Tag tag) {
        // Creates the list if it is null; otherwise a Tag already contained (by equals) is
        // ignored, so no duplicate chip is added.
        if (tags == null) {
            tags = new ArrayList<>();
        } else {
            if (tags.contains(tag)) return;
        }

        tags.add(tag);
        addChipView(tag);
    }

    public void removeTextWatcher(EditText editText) {
        // Removes only the plain editor's watcher, from whichever editor is passed; the rich
        // editor's watcher is never removed here.
        if (textWatcher != null) {
            editText.removeTextChangedListener(textWatcher);
        }
    }

    /**
     * Dismisses the suggestions popup. The popup may be attached again if the calling component chooses so.
     */
    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Attaches the popup again.
     */
    public void attachPopup() {
        // Needs attachRichText to have run so richEditText and scrollOffset are set; it re-points
        // the shared popup at the rich editor and routes picks to onSuggestionClick.
        popupWindow.setAnchorView(richEditText);
        popupWindow.setOnItemClickListener((a1, v1, pos, id) -> onSuggestionClick(a1, v1, pos, id));
        postScroll(scrollOffset);
    }

    /**
     * Adds a tag with text from the editor
     *
     * @return if successfully added
     */
    public boolean commitText() {
        // Needs attach to have set editText. Empty text returns false and changes nothing.
        String text = this.editText.getText().toString();
        if (Empty.isEmptyString(text)) {
            return false;
        }

        // Clearing fires the plain editor's watcher, which sees length 0 and dismisses the popup.
        // True is returned even if addTag ignores the text as a duplicate, but the text is still
        // cleared.
        this.editText.getText().clear();
        addTag(new Tag(text));
        return true;
    }

    /**
     * Init this manager to run with given {@link TextView}
     *
     * @param scrollOffset      needed for {@link #postScroll(int)}
     * @param clearIcon         (suffix) icon to be show while inserting text - also used to click and clean this editor
     * @param clearIconWidth    width of the image (clear icon)
     */
    @SuppressLint("ClickableViewAccessibility")
    public void attach(EditText editText, ChipGroup chipGroup, final int scrollOffset, Drawable clearIcon, final int clearIconWidth) {
        rightDrawable = clearIcon;
        this.clearIconWidth = clearIconWidth;
        this.editText = editText;
        this.chipGroup = chipGroup;
        // The group is made visible even with no chips; chips are rebuilt from the tags list only
        // when it is non-empty, after removing all current views.
        chipGroup.setVisibility(View.VISIBLE);

        // init tags
        if (!Empty.isEmptyList(tags)) {
            this.chipGroup.removeAllViews();
            for (Tag tag : tags) {
                addChipView(tag);
            }
        }

        // All listeners and the text watcher are installed only if the editor has no focus
        // listener yet. A second attach on the same editor, or on one with its own focus listener,
        // only updates the fields, and textWatcher stays as before.
        if (this.editText.getOnFocusChangeListener() == null) {
            this.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                // Plain-mode pick: clears the text, drops the clear icon if one is configured, and
                // adds the picked Tag as a chip unless it is already present.
                private void onTagItemClick(AdapterView<?> parent, View view, int position, long id) {
                    dismissPopup();
                    TagsAutocompleteManager.this.editText.getText().clear();
                    if (rightDrawable != null) {
                        TagsAutocompleteManager.this.editText.setCompoundDrawables(null, null, null, null);
                    }
                    TagsAutocompleteManager.this.addTag((Tag) adapter.getItem(position));
                }

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        // Each focus gain takes over the shared popup's anchor and click handler
                        // for this editor, undoing any attachPopup for the rich editor.
                        popupWindow.setAnchorView(TagsAutocompleteManager.this.editText);
                        popupWindow.setOnItemClickListener((a1, v1, pos, id) -> onTagItemClick(a1, v1, pos, id));
                        postScroll(scrollOffset);
                    } else {
                        if (commitOnFocusLost) {
                            commitText();
                        }
                    }
                }
            });
            if (submitOnEnter) {
                this.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                        // If nothing was committed, false is returned so the action gets its
                        // default handling.
                        if (ImeUtils.isImeSubmitAction(actionId, event)) {
                            if (!commitText()) {
                                return false;
                            }

                            // Focus is requested back after 300 ms only when a key event with
                            // Enter caused the action; an IME action with a null event skips this.
                            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                                view.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        view.requestFocus();
                                        view.requestFocusFromTouch();
                                    }
                                }, 300);
                            }
                            return true;
                        }
                        return false;
                    }
                });
            }

            // if icon is placed - when user clicks it the text should be deleted
            if (this.clearIconWidth > 0) {
                this.editText.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Only ACTION_DOWN inside the right-edge zone can clear; every other touch
                        // returns false so normal cursor handling continues. Example: width 500
                        // and clearIconWidth 48 make x > 452 the zone.
                        if (event.getAction() != MotionEvent.ACTION_DOWN) {
                            return false;
                        }

                        if (event.getX() > v.getWidth() - TagsAutocompleteManager.this.clearIconWidth) {
                            // The tap is consumed only when the editor is focused and has text;
                            // otherwise it falls through.
                            if (TagsAutocompleteManager.this.editText.hasFocus() && TagsAutocompleteManager.this.editText.getText().length() != 0) {
                                TagsAutocompleteManager.this.editText.getText().clear();
                                TagsAutocompleteManager.this.editText.setCompoundDrawables(null, null, null, null);
                                dismissPopup();
                                return true;
                            }
                        }
                        return false;
                    }
                });

            }
            textWatcher = new TextWatcherAdapter() {
                @Override
                public void afterTextChanged(Editable editable) {
                    // Runs on every change, before the length check, so the clear icon follows the
                    // text.
                    updateCompoundDrawables();

                    // Fewer than two characters close the popup without filtering. Example: "b"
                    // dismisses, "be" filters.
                    if (TagsAutocompleteManager.this.editText.getText().length() < 2) {
                        dismissPopup();
                        return;
                    }

                    String toSearch = TagsAutocompleteManager.this.editText.getText().toString();
                    // One leading '@' is dropped, so "@be" searches "be", while "@b" searches just
                    // "b".
                    if (toSearch.startsWith("@")) {
                        toSearch = toSearch.substring(1);
                    }

                    tagFilter.filter(toSearch);
                }
            };
            this.editText.addTextChangedListener(textWatcher);
        }
    }

    /**
     * Attaches a rich text input for search with tags using the rich text format.
     */
    public void attachRichText(AppCompatEditText editText, CharSequence text, int scrollOffset, TagsRichTextCallback callback) {
        // Each call adds another text watcher to the given editor; this class never removes one.
        this.richEditText = editText;
        this.scrollOffset = scrollOffset;
        this.richTextCallback = callback;
        if (!Empty.isEmptySequence(text)) {
            skipNextTextChange = true;
            this.richEditText.setText(text);
            // The flag is cleared right after, so it cannot swallow the user's first edit.
            skipNextTextChange = false;
        }

        this.richEditText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                // This change is the one marked to skip, so no callback and no filtering happen
                // for it.
                if (skipNextTextChange) {
                    skipNextTextChange = false;
                    return;
                }

                if (richTextCallback != null) {
                    // The callback sees every change, including short texts, before the popup
                    // logic runs.
                    richTextCallback.onTextChanged(editable);
                }

                if (editable.length() < 2) {
                    dismissPopup();
                    return;
                }

                // Detect '@'. Look back until a space or start.
                String fullText = editable.toString();

                String finalText = null;
                // Only the last '@' in the whole text counts, wherever the cursor is; an '@' as
                // the last character, or none at all, closes the popup. Example: "hi @" dismisses.
                int index = fullText.lastIndexOf('@');
                if (index < 0 || index >= fullText.length() - 1) {
                    dismissPopup();
                    return;
                }
                // The '@' must follow a boundary and must not sit on a TouchableSpan. The query
                // runs to the end of the text, must be at least two characters and must not end in
                // a newline. Example: "meet @ber" searches "ber", "mail@ber" fails the boundary,
                // "@b" is too short.
                if (isWordBoundary(fullText, index - 1) && Empty.isEmptyArray(editable.getSpans(index, index, TouchableSpan.class))) {
                    String toSearch = fullText.substring(index + 1);
                    if (toSearch.length() > 1 && toSearch.charAt(toSearch.length() - 1) != '\n') {
                        finalText = toSearch;
                    }
                }

                if (finalText != null) {
                    tagFilter.filter(finalText);
                } else {
                    dismissPopup();
                }
            }
        });
    }

    public List<Tag> getTags() {
        // Returns the live list, not a copy; it is null if the constructor got null and no tag was
        // added.
        return tags;
    }

    /**
     * Depending on the attached view - is the EditText view focused.
     */
    public boolean isEditTextFocused() {
        // Throws if attach has not set editText yet.
        return editText.hasFocus();
    }

    public void setFilterResults(List<Tag> items) {
        // Replaces the candidates; performFiltering searches whatever List onSourceSet last
        // received.
        tagFilter.setSource(items);
    }

    public void setScroller(RecyclerWrapper.Scroller scroller) {
        // Passing null turns postScroll into a no-op.
        this.scroller = scroller;
    }
}
