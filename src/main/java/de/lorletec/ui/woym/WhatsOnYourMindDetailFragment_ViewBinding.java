/*
 * Connects WhatsOnYourMindDetailFragment to its layout. It stores views into the fragment's
 * fields, sends every finished edit of woym_text to onStatusTextChanged, and sends clicks on
 * image_clear and photo to onResetClick and onPhotoClick. Every view except play is required, so a
 * missing id or wrong type throws during construction. The views that carry listeners are kept
 * here so that unbind can detach them. unbind nulls the fragment's view fields and may run only
 * once: a second call finds target null and throws IllegalStateException.
 */
package de.lorletec.ui.woym;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import de.sportcenter.R;

public class WhatsOnYourMindDetailFragment_ViewBinding implements Unbinder {
    private WhatsOnYourMindDetailFragment target;
    /**
     * These keep the views that got listeners, because the fragment's own fields are nulled in
     * unbind before the listeners are removed.
     */
    private View textView;
    private TextWatcher textWatcher;
    private View imageClearView;
    private View photoView;

    public WhatsOnYourMindDetailFragment_ViewBinding(final WhatsOnYourMindDetailFragment target, View view) {
        this.target = target;
        View view1 = Utils.findRequiredView(view, R.id.woym_text, "field 'text' and method 'onStatusTextChanged'");
        target.text = Utils.castView(view1, R.id.woym_text, "field 'text'", EditText.class);
        textView = view1;
        // Only afterTextChanged forwards, so onStatusTextChanged sees the text after each edit has
        // been applied.
        textWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                target.onStatusTextChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        };
        ((TextView) view1).addTextChangedListener(textWatcher);
        target.username = Utils.findRequiredViewAsType(view, R.id.username, "field 'username'", TextView.class);
        target.avatar = Utils.findRequiredViewAsType(view, R.id.woym_avatar, "field 'avatar'", RoundedImageView.class);
        View view2 = Utils.findRequiredView(view, R.id.image_clear, "field 'imageClear' and method 'onResetClick'");
        target.imageClear = Utils.castView(view2, R.id.image_clear, "field 'imageClear'", ImageView.class);
        imageClearView = view2;
        // ButterKnife's debouncing listener ignores rapid repeat clicks, so a double tap clears
        // only once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onResetClick();
            }
        });
        target.imageView = Utils.findRequiredViewAsType(view, R.id.image, "field 'imageView'", ImageView.class);
        target.suggestion_top_padding = Utils.findRequiredViewAsType(view, R.id.suggestion_top_padding, "field 'suggestion_top_padding'", Space.class);
        target.suggestionList = Utils.findRequiredViewAsType(view, R.id.suggestionList, "field 'suggestionList'", RecyclerView.class);
        // play is optional and is null when the layout lacks it, which is why the fragment
        // null-checks it in updateImagePreview.
        target.play = Utils.findOptionalViewAsType(view, R.id.play, "field 'play'", ImageView.class);
        target.emotions = Utils.findRequiredViewAsType(view, R.id.emotions, "field 'emotions'", ImageButton.class);
        target.root = Utils.findRequiredViewAsType(view, R.id.root, "field 'root'", ViewGroup.class);
        // photo only gets a click handler and no field, and view2 is reused to hold it.
        view2 = Utils.findRequiredView(view, R.id.photo, "method 'onPhotoClick'");
        photoView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPhotoClick();
            }
        });
    }

    @Override
    public void unbind() {
        WhatsOnYourMindDetailFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.text = null;
            target.username = null;
            target.avatar = null;
            target.imageClear = null;
            target.imageView = null;
            target.suggestion_top_padding = null;
            target.suggestionList = null;
            target.play = null;
            target.emotions = null;
            target.root = null;
            ((TextView) this.textView).removeTextChangedListener(this.textWatcher);
            this.textWatcher = null;
            this.textView = null;
            // Clearing both click listeners keeps later clicks from reaching the fragment once it
            // is unbound.
            this.imageClearView.setOnClickListener(null);
            this.imageClearView = null;
            this.photoView.setOnClickListener(null);
            this.photoView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
