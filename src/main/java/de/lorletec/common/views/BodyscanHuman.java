/*
 * Draws a body image with a weight label above the head and four weight/count label pairs at its
 * upper and lower left and right. Guide lines join each label to the figure, and three concentric
 * circles are drawn over it. onMeasure measures only the body image and resets bodyRect to that
 * size. updateLayoutBounds, called from onSizeChanged or a later onMeasure, scales and centers
 * bodyRect and derives the circles from it. onLayout then places the image and positions each
 * label from its measured text bounds, and onDraw reads the rectangles that layout left behind.
 */
package de.lorletec.common.views;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import de.lorletec.common.R;
import de.lorletec.common.utils.Strings;

public class BodyscanHuman extends ViewGroup {

    private Paint guidePaint;
    private Paint circlePaint;
    private Paint highlightPaint;
    private TextPaint textPaint;

    private RectF outerCircle;
    private RectF middleCircle;
    private RectF innerCircle;

    /**
     * Twice the display density, which is 2dp in pixels; it pushes each side label's underline a
     * little further below the text.
     */
    private float strokeOffset;
    /**
     * Pixel width of "W" in the label paint, used as the horizontal padding unit around labels and
     * guide lines.
     */
    private int unitWidth;

    private TextView bodyWeightLabel;
    private TextView leftUpperValue;
    private TextView leftUpperCount;
    private TextView rightUpperValue;
    private TextView rightUpperCount;
    private TextView leftLowerValue;
    private TextView leftLowerCount;
    private TextView rightLowerValue;
    private TextView rightLowerCount;
    private ImageView bodyImage;

    /**
     * Each label rect starts as text bounds from measureTextBounds and is shifted into place in
     * onLayout; the guide drawing reads it afterwards.
     */
    private Rect headRect;
    private Rect leftUpperRect;
    private Rect rightUpperRect;
    private Rect leftLowerRect;
    private Rect rightLowerRect;
    /**
     * Holds the image's measured size after onMeasure, then its scaled and centered position after
     * updateLayoutBounds.
     */
    private Rect bodyRect;
    /**
     * This view's own area at the origin; right-side labels are aligned to its right edge.
     */
    private Rect boundsRect;

    public BodyscanHuman(Context ctx, AttributeSet attributeSet) {
        this(ctx, attributeSet, 0);
    }

    public BodyscanHuman(Context ctx, AttributeSet attributeSet, int styleId) {
        super(ctx, attributeSet, styleId);
        initViews(ctx, attributeSet);
    }

    private void initViews(Context ctx, AttributeSet attrs) {
        // ViewGroups skip onDraw by default; clearing this flag lets the guides and circles be
        // drawn.
        setWillNotDraw(false);
        headRect = new Rect();
        leftUpperRect = new Rect();
        rightUpperRect = new Rect();

        leftLowerRect = new Rect();
        rightLowerRect = new Rect();
        bodyRect = new Rect();
        boundsRect = new Rect();

        outerCircle = new RectF();
        middleCircle = new RectF();
        innerCircle = new RectF();

        // Inflating with this as the root attaches the layout's children to this group, so the
        // lookups below search those children.
        View view = ViewGroup.inflate(ctx, R.layout.j, this);
        bodyImage = view.findViewById(R.id.c);
        bodyWeightLabel = view.findViewById(R.id.b);

        leftUpperValue = view.findViewById(R.id.u);
        leftUpperCount = view.findViewById(R.id.v);
        rightUpperCount = view.findViewById(R.id.A);

        leftLowerCount = view.findViewById(R.id.x);
        rightLowerCount = view.findViewById(R.id.C);

        rightUpperValue = view.findViewById(R.id.z);
        leftLowerValue = view.findViewById(R.id.w);
        rightLowerValue = view.findViewById(R.id.B);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        strokeOffset = displayMetrics.density * 2f;
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setColor(0xafcccccc);
        circlePaint.setStrokeWidth(displayMetrics.density * 2f);

        guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        guidePaint.setStyle(Paint.Style.STROKE);
        guidePaint.setColor(0xff444444);
        guidePaint.setStrokeWidth(displayMetrics.density * 2f);

        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint.setStyle(Paint.Style.STROKE);
        highlightPaint.setColor(0xffff0000);
        highlightPaint.setStrokeWidth(displayMetrics.density * 6f);

        // Every label rect is measured with this one paint, so a rect matches another label's text
        // only while that label shares this label's text style.
        textPaint = bodyWeightLabel.getPaint();
        unitWidth = (int) textPaint.measureText("W");
    }

    public void setBody(float weight) {
        bodyWeightLabel.setText(formatWeight(weight));
    }

    public void setLeftUpperValues(float weight, int count) {
        leftUpperValue.setText(formatWeight(weight));
        leftUpperCount.setText(count);
    }

    public void setLeftLowerValues(float weight, int count) {
        leftLowerValue.setText(formatWeight(weight));
        leftLowerCount.setText(count);
    }

    public void setRightUpperValues(float weight, int count) {
        rightUpperValue.setText(formatWeight(weight));
        rightUpperCount.setText(count);
    }

    public void setRightLowerValues(float weight, int count) {
        rightLowerValue.setText(formatWeight(weight));
        rightLowerCount.setText(count);
    }

    private String formatWeight(float weight) {
        return Strings.formatFloatWith(weight, "Kg");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default View measure sets this group's size from the specs; only the body image is
        // measured as a child, and the labels are just positioned in onLayout.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildWithMargins(bodyImage, widthMeasureSpec, 0, heightMeasureSpec, 0);
        bodyRect.left = 0;
        bodyRect.right = bodyImage.getMeasuredWidth();
        bodyRect.top = 0;
        bodyRect.bottom = bodyImage.getMeasuredHeight();
        // Before the first layout the view has no size, so scaling waits for onSizeChanged;
        // afterwards the rect that was just reset to the image size is rescaled here.
        if (getWidth() > 0 && getHeight() > 0) {
            updateLayoutBounds(getWidth(), getHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Guides are drawn first, so the circles paint over any line that crosses them.
        drawHeadGuide(canvas);
        drawLeftUpperGuide(canvas);
        drawLeftLowerGuide(canvas);
        drawRightUpperGuide(canvas);
        drawRightLowerGuide(canvas);

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            canvas.drawCircle(outerCircle.centerX(), outerCircle.centerY(), outerCircle.height() / 2, circlePaint);
            canvas.drawCircle(middleCircle.centerX(), middleCircle.centerY(), middleCircle.height() / 2, circlePaint);
            canvas.drawCircle(innerCircle.centerX(), innerCircle.centerY(), innerCircle.height() / 2, circlePaint);
        } else {
            canvas.drawCircle(outerCircle.centerX(), outerCircle.centerY(), outerCircle.height() / 2, circlePaint);
            canvas.drawCircle(middleCircle.centerX(), middleCircle.centerY(), middleCircle.height() / 2, circlePaint);
            canvas.drawCircle(innerCircle.centerX(), innerCircle.centerY(), innerCircle.height() / 2, circlePaint);
        }
    }

    private void drawLeftUpperGuide(Canvas canvas) {
        // drawLines reads four floats per segment, so eight floats give two segments: an underline
        // below the label and a diagonal from its right end to the middle circle.
        float[] lines = new float[8];
        // Start Line: Left
        // Stop Line: Right
        int heightMid = (int) (leftUpperRect.bottom + leftUpperRect.height() / 2 + strokeOffset);
        // The underline sits half a label height plus strokeOffset below the text bottom, e.g.
        // bounds 541..581 at density 2 give y = 581 + 20 + 4 = 605, and extends one unitWidth past
        // each side.
        lines[0] = leftUpperRect.left - unitWidth;
        lines[1] = heightMid;
        lines[2] = leftUpperRect.right + unitWidth;
        lines[3] = heightMid;
        // Start Line: Right
        // Stop Line: Middle Circle Left
        lines[4] = lines[2];
        lines[5] = lines[3];
        // The diagonal ends on the middle circle's left edge, using its height as the diameter, at
        // 32.8% of the body height below the body top.
        lines[6] = middleCircle.centerX() - middleCircle.height() / 2f;
        lines[7] = (float) (bodyRect.top + bodyRect.height() * 0.328);

        canvas.drawLines(lines, guidePaint);
    }


    private void drawLeftLowerGuide(Canvas canvas) {
        float[] lines = new float[8];
        // Start Line: Left
        // Stop Line: Right
        int heightMid = (int) (leftLowerRect.bottom + leftLowerRect.height() / 2 + strokeOffset);
        lines[0] = leftLowerRect.left - unitWidth;
        lines[1] = heightMid;
        lines[2] = leftLowerRect.right + unitWidth;
        lines[3] = heightMid;
        // Start Line: Right
        // Stop Line: Middle Circle Left
        lines[4] = lines[2];
        lines[5] = lines[3];
        // Same shape as the upper-left guide, but the diagonal meets the circle at 73.6% of the
        // body height.
        lines[6] = middleCircle.centerX() - middleCircle.height() / 2f;
        lines[7] = (float) (bodyRect.top + bodyRect.height() * 0.736);

        canvas.drawLines(lines, guidePaint);
    }

    private void drawRightUpperGuide(Canvas canvas) {
        float[] lines = new float[8];
        // Start Line: Right
        // Stop Line: Left
        int heightMid = (int) (rightUpperRect.bottom + rightUpperRect.height() / 2 + strokeOffset);
        // Mirrored: the underline is listed from right to left so its end point, the label's left
        // side minus unitWidth, starts the diagonal toward the middle circle's right edge.
        lines[0] = rightUpperRect.right + unitWidth;
        lines[1] = heightMid;
        lines[2] = rightUpperRect.left - unitWidth;
        lines[3] = heightMid;
        // Start Line: Left
        // Stop Line: Middle Circle Right
        lines[4] = lines[2];
        lines[5] = lines[3];
        lines[6] = middleCircle.centerX() + middleCircle.height() / 2f;
        lines[7] = (float) (bodyRect.top + bodyRect.height() * 0.328);

        canvas.drawLines(lines, guidePaint);
    }


    private void drawRightLowerGuide(Canvas canvas) {
        float[] lines = new float[8];
        // Start Line: Right
        // Stop Line: Left
        int heightMid = (int) (rightLowerRect.bottom + rightLowerRect.height() / 2 + strokeOffset);
        // Mirror of the lower-left guide, ending on the middle circle's right edge at 73.6% of the
        // body height.
        lines[0] = rightLowerRect.right + unitWidth;
        lines[1] = heightMid;
        lines[2] = rightLowerRect.left - unitWidth;
        lines[3] = heightMid;
        // Start Line: Left
        // Stop Line: Middle Circle Right
        lines[4] = lines[2];
        lines[5] = lines[3];
        lines[6] = middleCircle.centerX() + middleCircle.height() / 2f;
        lines[7] = (float) (bodyRect.top + bodyRect.height() * 0.736);

        canvas.drawLines(lines, guidePaint);
    }



    private void drawHeadGuide(Canvas canvas) {
        // Twelve floats give three segments: an underline below the head label, a vertical line
        // from its right end to the body top, and a slope to a point 66% across and 14% down the
        // body.
        float[] lines = new float[12];
        // Start Line: Left
        // Stop Line: Right
        int widthMid = headRect.bottom + headRect.height() / 2;
        lines[0] = headRect.left - unitWidth;
        lines[1] = widthMid;
        // The head underline reaches two unitWidths past the label's right side and one past its
        // left, and it gets no strokeOffset.
        lines[2] = headRect.right + unitWidth * 2;
        lines[3] = widthMid;
        // Start Line: Right
        // Stop Line: Top of the body image
        lines[4] = lines[2];
        lines[5] = lines[3];

        lines[6] = lines[2];
        lines[7] = bodyRect.top;

        // Start Line: Top of the body image
        // Stop Line: Right Shoulder
        lines[8] = lines[6];
        lines[9] = lines[7];
        lines[10] = (float) (bodyRect.left + bodyRect.width() * 0.66);
        lines[11] = (float) (lines[7] + bodyRect.height() * 0.14);

        canvas.drawLines(lines, guidePaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // layout() calls this before onLayout when the size changes, so the rects onLayout reads
        // are already scaled for the new size.
        updateLayoutBounds(w, h);
    }

    private void measureTextBounds(TextView view, Rect rect) {
        String text = view.getText().toString();
        // With empty text the rect keeps whatever it held, including any offset added by an
        // earlier onLayout.
        if (text.isEmpty()) {
            return;
        }
        textPaint.getTextBounds(text, 0, text.length(), rect);
        // getTextBounds measures relative to the baseline, so top is negative; shifting by -top
        // puts the text top at 0, e.g. top -30 and bottom 8 become 0..38, and onLayout's offsets
        // become absolute positions.
        rect.offset(0, -rect.top);
    }

    private void layoutLabel(TextView valueLabel, TextView countLabel, Rect rect) {
        // Right and bottom are doubled coordinates, not the rect's size; the count label starts
        // one and a half rect heights below the top, e.g. top 541 and height 40 give 601.
        valueLabel.layout(rect.left, rect.top, rect.right * 2, rect.bottom * 2);
        if (countLabel != null) {
            countLabel.layout(rect.left, (int) (rect.top + rect.height() * 1.5), rect.right * 2, rect.bottom * 2);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The image is placed at the rect scaled by updateLayoutBounds, not at its measured size.
        bodyImage.layout(bodyRect.left, bodyRect.top, bodyRect.right, bodyRect.bottom);

        // Text bounds are measured again on every layout, so each offset below starts from the
        // text's own bounds and not from the previous position.
        measureTextBounds(bodyWeightLabel, headRect);

        measureTextBounds(leftUpperValue, leftUpperRect);
        measureTextBounds(leftLowerValue, leftLowerRect);

        measureTextBounds(rightUpperValue, rightUpperRect);
        measureTextBounds(rightLowerValue, rightLowerRect);

        // Offset headRect
        headRect.offset(
                bodyRect.centerX() - headRect.width() / 2,
                bodyRect.top - (headRect.height() * 3));

        // The head label is centered over the body, three label heights above its top. With a body
        // spanning 441..1441 (center 941), upper labels land at 941 - 400 = 541 and lower ones at
        // 941 + 250 = 1191. Left labels start half a unitWidth in from the view's left edge.
        leftUpperRect.offset(
                unitWidth / 2,
                (int) (bodyRect.centerY() - bodyRect.height() / 2.5));

        leftLowerRect.offset(
                unitWidth / 2,
                bodyRect.centerY() + bodyRect.height() / 4);

        // Right labels end one unitWidth inside the view's right edge; boundsRect was set by
        // updateLayoutBounds from onSizeChanged, which runs before this method.
        rightUpperRect.offset(
                boundsRect.right - rightUpperRect.width() - unitWidth,
                (int) (bodyRect.centerY() - bodyRect.height() / 2.5));

        rightLowerRect.offset(
                boundsRect.right - rightLowerRect.width() - unitWidth,
                bodyRect.centerY() + bodyRect.height() / 4);

        // null skips the count label, because the head shows only a weight.
        layoutLabel(bodyWeightLabel, null, headRect);
        layoutLabel(leftUpperValue, leftUpperCount, leftUpperRect);
        layoutLabel(leftLowerValue, leftLowerCount, leftLowerRect);
        layoutLabel(rightUpperValue, rightUpperCount, rightUpperRect);
        layoutLabel(rightLowerValue, rightLowerCount, rightLowerRect);
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attributeSet) {
        // Inflated children get FrameLayout params, which are margin params, as
        // measureChildWithMargins in onMeasure casts them.
        return new FrameLayout.LayoutParams(getContext(), attributeSet);
    }

    private void updateLayoutBounds(int width, int height) {
        boundsRect.left = 0;
        boundsRect.right = width;
        boundsRect.top = 0;
        boundsRect.bottom = height;

        // Moves the rect back to the origin and keeps its size, so the scaling below uses only its
        // width and height.
        bodyRect.set(0, 0, bodyRect.width(), bodyRect.height());
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape fits the image to half the view height and keeps its aspect ratio, e.g. a
            // 400x800 image in a 1600x1000 view becomes 250x500.
            float scaleFactor = (bodyRect.right / (float) bodyRect.bottom);
            bodyRect.bottom = height / 2;
            bodyRect.right = (int) (bodyRect.bottom * scaleFactor);
            // Both branches center the rect horizontally and put its center at height / 1.7, about
            // 59% down the view.
            bodyRect.offset(
                    (width / 2) - bodyRect.centerX(),
                    (int) (height / 1.7 - bodyRect.centerY()));
        } else {
            // Portrait fits half the view width instead: a 400x800 image in a 1000x1600 view
            // becomes 500x1000 and, once centered, spans 250..750 by 441..1441. Only the aspect
            // ratio is used, so running this again on the scaled rect gives the same result apart
            // from rounding.
            float scaleFactor = (bodyRect.right / (float) bodyRect.bottom);
            bodyRect.right = width / 2;
            bodyRect.bottom = (int) (bodyRect.right / scaleFactor);
            bodyRect.offset(
                    (width / 2) - bodyRect.centerX(),
                    (int) (height / 1.7 - bodyRect.centerY()));
        }

        // outer circle

        float inset = bodyRect.height() * 0.04f;
        // The outer circle is the body rect shrunk by 4% of its height on each side, then raised
        // by the same amount; a height of 1000 gives 40 px.
        outerCircle.set(bodyRect);
        outerCircle.inset(inset, inset);
        outerCircle.offset(0, -inset);


        // middle circle

        inset = outerCircle.height() * 0.2f;
        // Each inner circle repeats this with 20% of the previous height, pushed down by a quarter
        // of the inset for the middle circle or by inset / 3.5 for the inner one; onDraw uses each
        // height as the diameter.
        middleCircle.set(outerCircle);
        middleCircle.inset(inset, inset);
        middleCircle.offset(0f, inset / 4);


        // inner circle

        inset = middleCircle.height() * 0.2f;
        innerCircle.set(middleCircle);
        innerCircle.inset(inset, inset);
        innerCircle.offset(0f, inset / 3.5f);
    }
}
