/*
 * Provides a comment bar where the user types length-capped text, can attach one picked image or
 * video, and submits both through an OnSend callback. The constructor reads the styled attributes,
 * inflates the layout and binds its children through ButterKnife. When the elevated attribute is
 * set, it also installs an outline. Callers then run attach (or initEmojicons) with a root view
 * and configuration, which sets up the emoji button and tells the photo button which picker entry
 * point to use. Picked media comes back through setImage or showImage, which fill the preview
 * frame. Send hands the trimmed text and the current image field to the listener. Show, hide and
 * cancel toggle visibility, the keyboard and the cleared content.
 */
package de.lorletec.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.sdsmdg.harjot.vectormaster.VectorMasterDrawable;

import de.lorletec.common.emoji.EmojiconActions;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.utils.TintUtils;
import de.lorletec.core.Configuration;
import de.lorletec.core.model.Image;
import de.lorletec.ui.base.BaseImageUploadDialogFragment;
import de.lorletec.utils.ImageUtils;
import de.sportcenter.R;

import java.util.Collections;
import java.util.List;

/**
 * Add Comment/Upload Image
 */
public class CommentAndImageEditText extends RelativeLayout {

    /**
     * The bound view fields are filled by CommentAndImageEditText_ViewBinding when
     * ButterKnife.bind runs in initView, and are set back to null by its unbind.
     */
    @BindView(R.id.comment)
    EditText etComment;
    @BindView(R.id.emotions)
    ImageButton emotions;

    @BindView(R.id.photo)
    ImageButton photoButton;
    @BindView(R.id.send)
    ImageButton sendButton;

    @BindView(R.id.image)
    ImageView imageView;
    @BindView(R.id.play)
    ImageView play;
    @BindView(R.id.image_frame)
    FrameLayout imageFrame;
    @BindView(R.id.image_clear)
    ImageView imageClear;

    /**
     * Created on the first showImage with a non-empty list and reused afterwards, so a later
     * accent color change does not recolor an existing clear icon.
     */
    private Drawable clearDrawable;
    /**
     * The single attached media item that onSendClick passes to the listener; null means nothing
     * is attached.
     */
    private Image image;

    /**
     * Read from styled attribute index 0, with 300 when that attribute is absent.
     */
    private int maxLength;

    private EmojiconActions emojiconActions;
    private View contentView;

    // Size of image icon
    private int imageSize;
    /**
     * Read from styled attribute index 1; elevation holds the pixel size that the outline provider
     * uses.
     */
    private boolean elevated;
    private int elevation;

    private boolean photoEnabled;
    /**
     * Null means showImage falls back to R.color.primary when it colors the clear icon.
     */
    private Integer accentColor;
    /**
     * Set in attach and forwarded to the media picker parameters.
     */
    private Configuration configuration;

    /**
     * Decides which picker entry point onPhotoClick uses: activity first, then fragment.
     * setActivityResultReceiver clears activity so that the fragment is used.
     */
    private Activity activity;
    private Fragment fragment;


    private OnSend onSendListener;


    public CommentAndImageEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * A zero value means not computed yet, so 88dp is converted to pixels once and cached. The
     * cached size is the square target Glide loads previews at.
     */
    private int getImageSize() {
        if (imageSize == 0) {
            // convert the default size from dp to px
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            imageSize = SystemUtils.metricsDpToPx(displayMetrics, 88);
        }
        return imageSize;
    }

    /**
     * Builds fresh picker parameters for a single item that may be either an image or a video.
     */
    private BaseImageUploadDialogFragment.MediaUploadParams getMediaParams() {
        BaseImageUploadDialogFragment.MediaUploadParams mediaUploadParams =
                new BaseImageUploadDialogFragment.MediaUploadParams();
        mediaUploadParams.allowMultipleItems = false;
        mediaUploadParams.showImages = true;
        mediaUploadParams.showVideo = true;
        mediaUploadParams.configuration(configuration);
        return mediaUploadParams;
    }


    private void initView(Context context, AttributeSet attrs) {
        // show the photo button by default
        photoEnabled = true;
        if (attrs != null) {
            // Indices 0 and 1 are read from the CommentEditText styleable. recycle runs in finally
            // so the TypedArray is returned even if a read throws.
            TypedArray a = context.obtainStyledAttributes(attrs, de.lorletec.R.styleable.CommentEditText, 0, 0);

            try {
                maxLength = a.getInt(0, 300);
                elevated = a.getBoolean(1, false);
            } finally {
                a.recycle();
            }
        }
        // Inflation must happen before bind, because bind looks up the children by id inside this
        // layout.
        LayoutInflater.from(context).inflate(R.layout.view_comment_edit_text_new, this);
        // Inject Bindings with butterknife to this view
        ButterKnife.bind(this, this);

        if (elevated && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            elevation = SystemUtils.getDimenPixelSize(getResources(), R.dimen.add_comment_elevation);
            ViewOutlineProvider outlineProvider = new ViewOutlineProvider() {

                @SuppressLint("NewApi")
                @Override
                public void getOutline(View view, Outline outline) {
                    // The rectangle extends elevation pixels past the left and right edges and
                    // half of that above, with the bottom flush. For example, elevation 8 on a
                    // 300x50 view gives (-8, -4, 308, 50).
                    outline.setRect(-elevation, -elevation / 2, view.getWidth() + elevation, view.getHeight());
                }
            };

            setOutlineProvider(outlineProvider);
            setClipToOutline(true);
        }
    }

    /*
     * Clear recent image from comment upload section
     * */
    public void clearImage() {
        image = null;
        imageFrame.setVisibility(GONE);
    }

    /**
     * show the preview of the first image in the comment upload section
     * @param images selected images
     */
    public void showImage(List<Image> images) {
        // A null or empty list, or a null first entry, removes the attachment and hides both the
        // preview frame and the play icon.
        if (Empty.isEmpty(images) || images.get(0) == null) {
            image = null;
            imageFrame.setVisibility(GONE);
            play.setVisibility(GONE);
            return;
        }
        imageFrame.setVisibility(VISIBLE);
        if (clearDrawable == null) {
            // The local variable shadows the field; the field wins when set.
            int accentColor = this.accentColor != null ? this.accentColor : ContextCompat.getColor(getContext(), R.color.primary);

            //coloring the image clear drawable
            if (Build.VERSION.SDK_INT >= 21) {
                clearDrawable = new VectorMasterDrawable(getContext(), R.drawable.ic_close_circle_whited);
                ((VectorMasterDrawable) clearDrawable).getPathModelByName("body").setFillColor(accentColor);
            } else {
                clearDrawable = AppCompatResources.getDrawable(getContext(), R.drawable.ic_close_circle);
                clearDrawable = TintUtils.tintDrawable(clearDrawable, accentColor);
            }
            imageClear.setImageDrawable(clearDrawable);
        }
        // Only the first entry is kept, even if the list holds more.
        image = images.get(0);
        // Videos show the play overlay. The preview comes from previewUrl if present, otherwise
        // from a local thumbnail built from uri and file, otherwise from a tinted play icon.
        if (image.isVideo) {
            play.setVisibility(VISIBLE);
            if (!Empty.isEmpty(image.previewUrl)) {
                Glide.with(getContext()).load(image.previewUrl).override(getImageSize()).into(imageView);
            } else {
                Bitmap videoThumbnail = ImageUtils.getVideoThumbnail(getContext(), image.uri, image.file);
                if (videoThumbnail != null) {
                    imageView.setImageBitmap(videoThumbnail);
                } else {
                    Drawable drawable = TintUtils.loadTintedDrawable(R.drawable.imagepicker_ic_play,
                            R.color.primary, getContext());
                    imageView.setImageDrawable(drawable);
                }
            }
        } else {
            play.setVisibility(GONE);

            // Images try previewUrl, then url, and only then hand the whole Image to
            // ImageUtils.setImage.
            if (!Empty.isEmpty(image.previewUrl)) {
                Glide.with(getContext()).load(image.previewUrl).override(getImageSize()).into(imageView);
            } else if (!Empty.isEmpty(image.url)) {
                Glide.with(getContext()).load(image.url).override(getImageSize()).into(imageView);
            } else {
                ImageUtils.setImage(getContext(), imageView, image);
            }
        }
    }


    /**
     * Intercepting back before the IME sees it means one press hides the keyboard, clears and
     * hides the bar and notifies onCancel. The event is consumed, so nothing further handles it.
     */
    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            cancel();
            return true;
        }
        return super.dispatchKeyEventPreIme(event);
    }

    /**
     * Unlike cancel, this does not notify the listener.
     */
    public void hide() {
        this.setVisibility(GONE);
        clearComment();
    }

    /**
     * Clears the text and attachment and hides the keyboard, but leaves visibility unchanged.
     */
    public void clearComment() {
        etComment.setText("");
        clearImage();
        SystemUtils.hideKeyboard(getContext(), etComment);
    }

    /**
     * The flag persists, so a later initEmojicons keeps the button hidden.
     */
    public void disablePhoto() {
        photoEnabled = false;
        //disable picture upload button
        photoButton.setVisibility(GONE);
    }

    /**
     * configuration must be non-null because it is dereferenced at once. Its secondary color
     * becomes the accent only when debug is enabled. This does not tint the send button the way
     * setAccentColor does.
     */
    public void attach(View root, Activity activity, Fragment fragment, Configuration configuration) {
        initEmojicons(root);

        this.configuration = configuration;
        if (configuration.isDebugEnabled()) {
            this.accentColor = configuration.secondaryColor;
        }
        this.activity = activity;
        this.fragment = fragment;
    }

    /**
     * EmojiconActions is created only on the first call. Later calls update contentView but do not
     * rebuild the emoji actions with the new root.
     */
    public void initEmojicons(View rootView) {
        this.contentView = rootView;

        if (emojiconActions == null) {
            emojiconActions = new EmojiconActions(getContext(), contentView, etComment, emotions);
        }
        if (!photoEnabled) {
            //disable picture upload button
            photoButton.setVisibility(GONE);
        }
    }

    /**
     * Clears and hides everything, then tells the listener via onCancel.
     */
    public void cancel() {
        SystemUtils.hideKeyboard(getContext(), etComment);
        etComment.setText("");
        clearImage();
        this.setVisibility(GONE);
        if (onSendListener != null) {
            onSendListener.onCancel();
        }
    }

    public void show() {
        this.setVisibility(VISIBLE);
        etComment.requestFocus();
        // The keyboard is requested 100 ms later through a post on the edit text, rather than in
        // the same call as requestFocus.
        etComment.postDelayed(this::showKeyboard, 100);
    }

    /**
     * Set accentColor
     */
    public void setAccentColor(int accentColor) {
        this.accentColor = accentColor;
        //coloring send button
        TintUtils.setImageTint(sendButton, accentColor);
    }

    /**
     * Runs after every edit. Setting truncated text fires the watcher again, but the length then
     * equals maxLength, so it stops. For example, pasting 305 characters with maxLength 300 leaves
     * 300, with the cursor moved to the end.
     */
    @OnTextChanged(R.id.comment)
    public void onCommentValueChanged(CharSequence text) {
        if (text.length() > maxLength) {
            etComment.setText(text.toString().substring(0, maxLength));
            etComment.setSelection(etComment.getText().length());
        }
    }

    /**
     * Prefers the activity picker, then the fragment picker, then asks the listener via
     * onPhotoRequest. With none of these set, the click does nothing.
     */
    @OnClick(R.id.photo)
    void onPhotoClick(View view) {

        if (activity != null) {
            ImageUtils.openImagePicker(activity, getMediaParams());
        } else if (fragment != null) {
            ImageUtils.openImagePickerForFragment(fragment, getMediaParams());
        } else {
            if (onSendListener == null) return;
            // if activity and fragment are null...
            onSendListener.onPhotoRequest();
        }
    }

    /**
     * Empty or whitespace-only text is ignored. The text and image are not cleared here, so the
     * caller has to call clearComment or hide after sending.
     */
    @OnClick(R.id.send)
    void onSendClick() {
        if (onSendListener == null) return;
        String commentValue = etComment.getText().toString().trim();
        if (commentValue.isEmpty()) {
            return;
        }
        onSendListener.onSend(commentValue, image);
    }

    /**
     * Switches picker results to the fragment by dropping any activity set earlier through attach.
     */
    public void setActivityResultReceiver(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    /**
     * A null image becomes a one-element list holding null, which showImage treats as removing the
     * attachment.
     */
    public void setImage(Image image) {
        this.image = image;
        showImage(Collections.singletonList(image));
    }

    private void showKeyboard() {
        SystemUtils.showKeyboard(getContext(), etComment);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void clearFocus() {
        etComment.clearFocus();
    }

    public Editable getText() {
        return etComment.getText();
    }

    @OnClick(R.id.image_clear)
    public void onResetClick() {
        clearImage();
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        etComment.setOnFocusChangeListener(listener);
    }


    public void setOnSendClickListener(OnSend onSendListener) {
        this.onSendListener = onSendListener;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        etComment.setOnTouchListener(listener);
    }

    public void setText(CharSequence text) {
        etComment.setText(text);
    }

    /**
     * onCancel fires from cancel, including a back press. onPhotoRequest fires only when neither
     * an activity nor a fragment is set.
     */
    public interface OnSend {
        void onSend(String text, Image image);

        void onCancel();

        void onPhotoRequest();
    }

    /**
     * No-op defaults, so callers override only the callbacks they need.
     */
    public static abstract class OnSendAdapter implements OnSend {
        @Override
        public void onCancel() {
        }

        @Override
        public void onSend(String text, Image image) {
        }

        @Override
        public void onPhotoRequest() {
        }
    }

}
