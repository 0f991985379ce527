package de.lorletec.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import de.lorletec.common.utils.Strings;
import de.lorletec.common.views.StyledClickableSpan;
import de.sportcenter.R;

/**
 * Shows text cut to the collapsed max lines with a tappable "more" link that animates the view to
 * full height. The full text lives in expandedText; the displayed text may be the truncated copy.
 */
public class ExpandableTextView extends AppCompatTextView {

    private boolean animating;
    private boolean expanded;
    private int collapsedHeight;
    /**
     * Read during construction, before any XML maxLines is applied through setMaxLines, which
     * overwrites it.
     */
    private int collapsedMaxLines = getMaxLines();

    private CharSequence expandedText;
    private TimeInterpolator interpolator = new AccelerateDecelerateInterpolator();

    private String moreText = " " + getResources().getString(R.string.read_more_dots);

    private StyledClickableSpan moreSpan = new StyledClickableSpan(ContextCompat.getColor(getContext(), R.color.primary_text_accent)) {
        @Override
        public void onClick(View widget) {
            moreClicked = true;
            toggle();
        }
    };

    /** Set when a tap hit the "read more" text, until consumeClick() reads it. */
    private boolean moreClicked;

    /**
     * True once after a tap that only expanded or collapsed the text, so the caller can ignore it.
     */
    public boolean consumeClick() {
        boolean clicked = moreClicked;
        moreClicked = false;
        return clicked;
    }

    /**
     * Length includes the leading space, so span ranges built from it cover the space too.
     */
    private final int moreTextLength = moreText.length();

    private ExpandableTextViewToggle toggleCallback;

    private boolean startAtNewLine;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setMovementMethod(LinkMovementMethod.getInstance());
        startAtNewLine = false;
    }

    /**
     * Collapses this view back to its max lines, and adjusts the text view height smoothly.
     * Only valid if maxLines is set on this view.
     */
    public void collapse() {
        // Negative collapsedMaxLines means no line limit was set, so there is nothing to collapse
        // to.
        if (expanded && !animating && collapsedMaxLines >= 0) {
            final int origHeight = getMeasuredHeight();
            animating = true;

            // Animates from the current full height back to the height recorded at the start of
            // expand().
            ValueAnimator animator = ValueAnimator.ofInt(origHeight, collapsedHeight);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Update height
                    setHeight((Integer) animation.getAnimatedValue());
                }
            });

            // Done animating
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    expanded = false;
                    animating = false;
                    // Restoring maxLines only after the animation keeps the full text visible
                    // while the height shrinks; setMaxLines also resets expanded from the limit.
                    setMaxLines(collapsedMaxLines);

                    ViewGroup.LayoutParams layoutParams = getLayoutParams();
                    // Drops the fixed height set by setHeight during the animation so the view
                    // wraps its content again.
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    setLayoutParams(layoutParams);
                }
            });

            animator.setDuration(250).start();
        }
    }

    /**
     * Expands this view to show the full text, and adjusts the text view height smoothly.
     * Only valid if maxLines is set on this view.
     */
    public void expand() {
        // expanded is set here; super.setMaxLines below leaves it and collapsedMaxLines as they
        // are.
        if (!expanded && !animating && collapsedMaxLines >= 0) {
            expanded = true;

            // remember the collapsed height
            measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // Measured at the current width with unbounded height, so this is the height of the
            // truncated text.
            collapsedHeight = getMeasuredHeight();
            animating = true;
            // Lifted through super so collapsedMaxLines keeps the limit for collapse and the
            // next setExpandedText.
            super.setMaxLines(Integer.MAX_VALUE);
            // Swaps in the full text so the second measure gives the expanded height.
            setText(expandedText);

            measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int expandedHeight = getMeasuredHeight();

            if(toggleCallback != null){
                // Reported before the animation starts, so listeners get the final height up
                // front.
                toggleCallback.onHeightChanged(expandedHeight);
            }

            ValueAnimator animator = ValueAnimator.ofInt(collapsedHeight, expandedHeight);

            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Update height
                    setHeight((Integer) animation.getAnimatedValue());
                }
            });

            // Done animating
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // setHeight pins min and max height; clearing both lets the view size freely
                    // after the animation.
                    setMaxHeight(Integer.MAX_VALUE);
                    setMinHeight(0);

                    ViewGroup.LayoutParams layoutParams = getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    setLayoutParams(layoutParams);
                    animating = false;
                }
            });

            animator.setInterpolator(interpolator);
            animator.setDuration(250).start();
        }
    }

    /**
     * Toggles the expanded state of this view, and adjusts the text view height smoothly.
     * Only valid if maxLines is set on this view.
     */
    public void toggle() {
        if(expanded) collapse();
        else expand();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Runs only once per text: after truncation or while expanded, later layouts would
        // otherwise truncate again.
        if (expanded || truncated) {
            return;
        }

        Layout layout = getLayout();
        int lineCount = getLineCount();

        // Whenever the text fits, it is treated as expanded, so toggle() then calls collapse().
        if ((lineCount > collapsedMaxLines) && (expandedText != null)) {
            if (startAtNewLine) {
                // Keeps every line but the last allowed one and puts the link on its own line;
                // needs collapsedMaxLines of at least 2, since getLineEnd(-1) is out of range.
                CharSequence cs_text = expandedText.subSequence(layout.getLineStart(0), layout.getLineEnd(collapsedMaxLines - 2));
                // substring(1) drops the leading space because the link starts a line.
                CharSequence newText = new SpannableStringBuilder(cs_text).append(moreText.substring(1));

                Strings.applySpansInRange((SpannableStringBuilder) newText, cs_text.length(), cs_text.length() + moreTextLength - 1, moreSpan);

                setText(newText);
                truncated = true;
                expanded = false;
                return;
            }

            // Indexes from the layout are applied to expandedText, which assumes the displayed
            // text still equals expandedText here.
            int lineStart = layout.getLineStart(collapsedMaxLines - 1);
            int lineEnd = layout.getLineEnd(collapsedMaxLines - 1);
            CharSequence text = expandedText.subSequence(lineStart, lineEnd);
            int spaceLeft = text.length();

            // Trims trailing control and space characters (code 32 or below) off the last visible
            // line so the link follows the last word.
            for (int index = spaceLeft; index > 0; index--) {
                if (!(text.charAt(index - 1) <= 32 || text.charAt(index - 1) <= 10)) {
                    break;
                }

                spaceLeft--;
            }

            if (spaceLeft < length()) {
                text = text.subSequence(0, spaceLeft);
            }

            CharSequence expandableText = expandedText.subSequence(layout.getLineStart(0), layout.getLineEnd(collapsedMaxLines - 2));

            // Width of the last visible line as laid out, used to check if the link fits after it.
            float lineTextLengthInPixel = getPaint().measureText(getText(), lineStart, lineEnd);

            float moreTextLengthInPixel = getPaint().measureText(moreText);

            if (layout.getWidth() > lineTextLengthInPixel+moreTextLengthInPixel) {
                // Simple more text fits
            } else {
                // First guess drops the link length plus three characters, then the loop below
                // removes one character at a time until line plus link fit the layout width.
                int end = text.length() - moreTextLength - 3;
                CharSequence cutText = end > 0 ? text.subSequence(0, end) : text;
                end = cutText.length();

                // Have to remove the last char so that the more text fits in.
                float morePixelLenght = getPaint().measureText(cutText + moreText);
                while (morePixelLenght > layout.getWidth() && end > 0) {
                    end = cutText.length() - 1;
                    cutText = text.subSequence(0, end);
                    morePixelLenght = getPaint().measureText(cutText + moreText);
                }
                text = cutText;
            }

            CharSequence newText = new SpannableStringBuilder(expandableText).append(text).append(moreText);

            int index = expandableText.length() + text.length();
            // The link span covers the appended moreText, starting right after the kept text.
            Strings.applySpansInRange((SpannableStringBuilder)newText, index, index + moreTextLength, moreSpan);

            setText(newText);
            truncated = true;
            expanded = false;
        } else {
            expanded = true;
        }
    }

    private boolean truncated;

    /**
     * Sets expandable text for this view.
     *
     * Text will be truncated to a "more" link if exceeding MaxLines
     *
     * @param text The text to be displayed.
     *
     * @see TextView#setText(CharSequence)
     */
    public void setExpandedText(CharSequence text) {
        // Resets to the collapsed line limit so the next layout pass truncates the new text.
        setMaxLines(collapsedMaxLines);
        expandedText = text;
        // Cleared so onLayout truncates the new text.
        truncated = false;
        setText(text);
    }


    /**
     *  {@inheritDoc}
     *
     * This call also records maxLines for later expand/collapse calls, and updates the expanded state.
     */
    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        collapsedMaxLines = maxLines;
        expanded = (collapsedMaxLines == Integer.MAX_VALUE);
    }

    public boolean isExpandAnimating(){
        // True only while an expand animation of truncated text runs; collapse clears expanded
        // only at its end.
        return expanded && animating && collapsedMaxLines >= 0 && truncated;
    }

    public void setExpandedTextColor(int color) {
        // Affects spans drawn after this call; text already set keeps its span.
        moreSpan.textColor = color;
    }

    /**
     * Force the "more" link to start on a new line
     * @param startAtNewLine start link a new line
     */
    public void setStartAtNewLine(boolean startAtNewLine) {
        this.startAtNewLine = startAtNewLine;
    }

    public void setToggleCallback(ExpandableTextViewToggle callback){
        toggleCallback = callback;
    }

    public interface ExpandableTextViewToggle{
        void onHeightChanged(int newHeight);
    }
}
