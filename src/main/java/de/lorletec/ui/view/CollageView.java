/*
 * Shows up to three images as a collage, with one filling the left half and two stacked in the
 * right half, under a white overlay with a circular hole so the images appear through a circle.
 * init creates the three ImageViews and the overlay in a fixed child order. onMeasure and onLayout
 * size and place them from this view's own size. The setters and setProfilesAvatars load URLs into
 * the slots.
 */
package de.lorletec.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import de.lorletec.common.utils.Empty;
import de.lorletec.core.glide.GlideUtils;
import de.lorletec.core.model.user.Profile;
import de.lorletec.utils.MediaUtils;

import java.util.ArrayList;
import java.util.List;

public class CollageView extends ViewGroup {

    /**
     * Paints backgroundPaint over its whole area, then clears a circle whose diameter equals its
     * width, centred at half the width both across and down. The circle lies fully inside only
     * when the height is at least the width.
     */
    class CircleOverlay extends View {

        public CircleOverlay(Context context) {
            super(context);
            // The software layer gives the overlay its own bitmap, so clearPaint's CLEAR mode
            // makes the circle transparent within that layer and the images drawn below show
            // through.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawRect(new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight()), backgroundPaint);
            canvas.drawCircle(getMeasuredWidth() / 2, getMeasuredWidth() / 2, getMeasuredWidth() / 2, clearPaint);
        }
    }

    private ImageView majorImageView, topImageView, bottomImageView;
    private Paint backgroundPaint;
    private Paint clearPaint;

    private String majorImage, topImage, bottomImage;

    public CollageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(attrs);
    }

    private void loadImage(ImageView imageView, String url) {
        // A null view or an empty URL leaves the slot's current image untouched.
        if (imageView == null || Empty.isStringEmpty(url)) {
            return;
        }

        GlideUtils.loadDownsampled(getContext(), url, imageView, false);
    }

    private void init(AttributeSet attrs) {

        backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(Color.WHITE);

        clearPaint = new Paint();
        clearPaint.setAntiAlias(true);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        clearPaint.setStyle(Paint.Style.FILL);

        majorImageView = new ImageView(getContext());
        majorImageView.setId(View.generateViewId());
        majorImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        topImageView = new ImageView(getContext());
        topImageView.setId(View.generateViewId());
        topImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);


        bottomImageView = new ImageView(getContext());
        bottomImageView.setId(View.generateViewId());
        bottomImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        addView(majorImageView);
        addView(topImageView);
        addView(bottomImageView);

        // Added last, so it is child 3, the index that onMeasure and onLayout use, and it is drawn
        // on top of the images.
        addView(new CircleOverlay(getContext()));

        loadImage(majorImageView, majorImage);
        loadImage(topImageView, topImage);
        loadImage(bottomImageView, bottomImage);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Layout children
        majorImageView.layout(0,  0, majorImageView.getMeasuredWidth(), majorImageView.getMeasuredHeight());
        // The right slots start where the major image ends and stretch to the right edge, so with
        // an odd width they get one pixel more than measured: width 201 gives a 100 px major image
        // and 101 px wide right slots.
        topImageView.layout(majorImageView.getMeasuredWidth(), 0, getMeasuredWidth(), topImageView.getMeasuredHeight());
        bottomImageView.layout(majorImageView.getMeasuredWidth(), topImageView.getMeasuredHeight(), getMeasuredWidth(), getMeasuredHeight());
        getChildAt(3).layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Example: a 200 x 100 view gives a 100 x 100 major image, two 100 x 50 right images and a
        // 200 x 100 overlay.
        int half = getMeasuredWidth() / 2;

        majorImageView.measure(
                MeasureSpec.makeMeasureSpec(half, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));

        topImageView.measure(
                MeasureSpec.makeMeasureSpec(half, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight() / 2, MeasureSpec.EXACTLY));

        bottomImageView.measure(
                MeasureSpec.makeMeasureSpec(half, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight() / 2, MeasureSpec.EXACTLY));

        getChildAt(3).measure(
                MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));

        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
    }

    public void setBottomImage(String bottomImage) {
        this.bottomImage = bottomImage;
        loadImage(bottomImageView, bottomImage);
    }

    public void setMajorImage(String majorImage) {
        this.majorImage = majorImage;
        loadImage(majorImageView, majorImage);
    }

    public void setProfilesAvatars(List<Profile> profiles) {
        // An empty list returns at once, keeping the previous images and visibilities.
        if (Empty.isCollectionEmpty(profiles)) {
            return;
        }

        // Collects at most three non-empty image URLs and skips profiles without one, so i always
        // equals images.size(). Example: with four profiles where the second has no image, the
        // slots take the first, third and fourth.
        List<String> images = new ArrayList<>();
        int maxImagesCount = 3;
        int i = 0;
        for (Profile p : profiles) {
            String imgUrl = MediaUtils.getContainerImageUrl(p.getSafeMedia());
            if (Empty.isStringEmpty(imgUrl)) {
                continue;
            }
            images.add(imgUrl);
            i++;
            if (i >= maxImagesCount) {
                break;
            }
        }

        // Shows as many slots as URLs were found and hides the rest. Hidden slots leave the others
        // at their fixed positions, because measuring and layout ignore visibility.
        if (i > 0) {
            majorImageView.setVisibility(View.VISIBLE);
            loadImage(majorImageView, images.get(0));
            if (i > 1) {
                topImageView.setVisibility(View.VISIBLE);
                loadImage(topImageView, images.get(1));
                if (i > 2) {
                    bottomImageView.setVisibility(View.VISIBLE);
                    loadImage(bottomImageView, images.get(2));
                } else {
                    bottomImageView.setVisibility(View.GONE);
                }
            } else {
                topImageView.setVisibility(View.GONE);
                bottomImageView.setVisibility(View.GONE);
            }
        } else {
            majorImageView.setVisibility(View.GONE);
            topImageView.setVisibility(View.GONE);
            bottomImageView.setVisibility(View.GONE);
        }
    }

    public void setTopImage(String topImage) {
        this.topImage = topImage;
        loadImage(topImageView, topImage);
    }

    /**
     * Sets the colour of the overlay area around the circle, which shows on the overlay's next
     * draw.
     */
    public void setBackgroundPaint(int color) {
        backgroundPaint.setColor(color);
    }
}
