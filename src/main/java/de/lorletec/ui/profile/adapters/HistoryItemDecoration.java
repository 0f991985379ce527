/*
 * Draws a line chart of four body measurements behind the rows of a history RecyclerView. Each
 * visible row past adapter position 0 gets four value circles in stacked horizontal bands, one
 * band per measurement. Lines join those circles to the next visible row, and grid lines separate
 * the bands. The constructor derives paints and per-band scales from resources and the adapter's
 * ranges; onDraw reads each row's values and minimums and places them through valueToY.
 */
package de.lorletec.ui.profile.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.api.modelnoproguard.profile.Bodycheck;
import de.lorletec.common.utils.Strings;
import de.lorletec.common.utils.SystemUtils;
import de.sportcenter.R;

public class HistoryItemDecoration extends RecyclerView.ItemDecoration {

    private Paint textPaint;
    private final Rect textBounds;

    private Paint ringPaint;
    private float circleSize;
    private Paint circleFillPaint;
    private float ringRadius;

    private Paint gridPaint;
    private float headerWidth;

    private int itemHeight;
    private int titleHeight;
    private float dataPadding;

    /**
     * Pixels per unit for each measurement, chosen so its full range spans the band height minus
     * dataPadding at top and bottom.
     */
    private float weightScale;
    private float fatMassScale;
    private float muscleScale;
    private float bodyFatScale;

    private Paint linePaint;
    private Path path;

    /**
     * The adapter's ranges are read only here. They must be set and non-zero before this is built,
     * and later changes to them do not rescale the chart.
     */
    public HistoryItemDecoration(Context ctx, HistoryListAdapter adapter) {
        Resources resources = ctx.getResources();

        float textSize = SystemUtils.getDimenPixelSize(resources, R.dimen.bodycheck_history_text_size_dp);

        headerWidth = SystemUtils.getDimenPixelSize(resources, R.dimen.bodycheck_history_width_header);
        circleSize = SystemUtils.getDimenPixelSize(resources, R.dimen.bodycheck_history_data_circle_size);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(ContextCompat.getColor(ctx, R.color.primary_text));
        textPaint.setTextSize(textSize);
        textBounds = new Rect();

        float lineThickness = SystemUtils.metricsDpToPx(resources.getDisplayMetrics(), 1);

        linePaint = new Paint(1);
        linePaint.setStrokeWidth(lineThickness);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(ContextCompat.getColor(ctx, R.color.grey_600));

        circleFillPaint = new Paint(1);
        circleFillPaint.setStyle(Paint.Style.FILL);
        circleFillPaint.setColor(Color.WHITE);

        ringRadius = circleSize + lineThickness;
        ringPaint = new Paint(1);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(lineThickness);
        ringPaint.setColor(ContextCompat.getColor(ctx, R.color.grey_600));

        gridPaint = new Paint();
        gridPaint.setStrokeWidth(lineThickness);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(ContextCompat.getColor(ctx, R.color.semitransparent_lighter));

        itemHeight = SystemUtils.getDimenPixelSize(resources, R.dimen.bodycheck_history_height);
        titleHeight = SystemUtils.getDimenPixelSize(resources, R.dimen.bodycheck_history_title_height);
        // Band padding is one text height plus the padding dimension, which keeps circles and
        // labels for extreme values inside their band.
        dataPadding = textSize + SystemUtils.getDimenPixelSize(resources, R.dimen.bodycheck_history_data_padding);

        // Example: itemHeight 100, dataPadding 15 and a weight range of 10 give weightScale (100 -
        // 30) / 10 = 7 pixels per unit.
        weightScale = (itemHeight - 2 * dataPadding) / adapter.weightRange;
        fatMassScale = (itemHeight - 2 * dataPadding) / adapter.freeFatMassRange;
        muscleScale = (itemHeight - 2 * dataPadding) / adapter.skeletalMuscleMassRange;
        bodyFatScale = (itemHeight - 2 * dataPadding) / adapter.percentageBodyFatRange;

        path = new Path();
    }

    //the horizontal grid lines across the full width
    private void drawHeaderLines(Canvas c, RecyclerView parent) {
        int right = parent.getWidth();
        drawGridLine(c, 0, 2, right);
        drawGridLine(c, 0, 3, right);
        drawGridLine(c, 0, 4, right);
    }

    /**
     * y1 is already a pixel position. y2 is a raw value, converted here with the same minimum,
     * scale and band index as the current point.
     */
    private void drawConnector(Canvas c, float x, float x2, float y1, float y2, float minY, float multiplier, int index) {
        path.rewind();
        path.moveTo(x, y1);
        path.lineTo(x2, valueToY(y2, minY, multiplier, index));
        c.drawPath(path, linePaint);
    }

    private void drawValueCircle(Canvas c, float x, float value, float y) {
        // The white fill covers the ends of the connectors onDraw drew earlier to this center, and
        // the ring then outlines the same radius.
        c.drawCircle(x, y, circleSize, circleFillPaint);
        c.drawCircle(x, y, circleSize, ringPaint);
        String valueString = Strings.formatFloat(value);
        textPaint.getTextBounds(valueString, 0, valueString.length(), textBounds);
        // The label is centred horizontally on x by subtracting the centre of its measured bounds.
        c.drawText(valueString, x - textBounds.centerX(), y + textBounds.centerY(), textPaint);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        if (childCount == 0) {
            return;
        }
        HistoryListAdapter adapter = (HistoryListAdapter) parent.getAdapter();
        if (adapter == null) {
            return;
        }

        // process all items
        int i;
        for (i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            // The Bodycheck is found by adapter position, not by child index, since the first
            // visible child need not be item 0.
            int x = (parent.getChildAdapterPosition(view));
            if (x == 0) {
                //skip the header
                continue;
            }
            Bodycheck currentBodycheck = adapter.getItemAt(x);

            float currentXPos = view.getLeft() + ((float) view.getRight() - view.getLeft()) / 2.0f;
            // Band indices 2 to 5 put weight, free fat mass, skeletal muscle mass and body fat in
            // consecutive bands.
            float weightYPos = valueToY(currentBodycheck.weight, adapter.minWeight, weightScale, 2);
            float freeFatMassYPos = valueToY(currentBodycheck.free_fat_mass, adapter.minFreeFatMass, fatMassScale, 3);
            float skeletalMuscleMassYPos = valueToY(currentBodycheck.skeletal_muscle_mass, adapter.minSkeletalMuscleMass, muscleScale, 4);
            float percentageBodyFatYPos = valueToY(currentBodycheck.percentage_body_fat, adapter.minPercentageBodyFat, bodyFatScale, 5);

            //go to the next item if we still have one and draw connectors
            if (x + 1 < adapter.getItemCount() && i + 1 < childCount) {
                // A connector needs both a later item in the adapter and a later visible child.
                // Child i + 1 supplies the x position for item x + 1, so the last visible row
                // draws only its circles.
                View nextView = parent.getChildAt(i + 1);
                Bodycheck nextBodycheck = adapter.getItemAt(x + 1);
                float nextXPos = nextView.getLeft() + ((float) nextView.getRight() - nextView.getLeft()) / 2.0f;

                //draw the connectors
                drawConnector(c, currentXPos, nextXPos, weightYPos, nextBodycheck.weight, adapter.minWeight, weightScale, 2);
                drawConnector(c, currentXPos, nextXPos, freeFatMassYPos, nextBodycheck.free_fat_mass, adapter.minFreeFatMass, fatMassScale, 3);
                drawConnector(c, currentXPos, nextXPos, skeletalMuscleMassYPos, nextBodycheck.skeletal_muscle_mass, adapter.minSkeletalMuscleMass, muscleScale, 4);
                drawConnector(c, currentXPos, nextXPos, percentageBodyFatYPos, nextBodycheck.percentage_body_fat, adapter.minPercentageBodyFat, bodyFatScale, 5);
            }

            //draw the data circles
            drawValueCircle(c, currentXPos, currentBodycheck.weight, weightYPos);
            drawValueCircle(c, currentXPos, currentBodycheck.free_fat_mass, freeFatMassYPos);
            drawValueCircle(c, currentXPos, currentBodycheck.skeletal_muscle_mass, skeletalMuscleMassYPos);
            drawValueCircle(c, currentXPos, currentBodycheck.percentage_body_fat, percentageBodyFatYPos);

            //last draw the horizontal grid lines
            drawHeaderLines(c, parent);
        }
    }

    //translates a value into the y position in the children space
    private float valueToY(float value, float min, float multiplier, int levelIndex) {
        // Band n ends at the grid line n * itemHeight - titleHeight. A value at its minimum sits
        // dataPadding above that line, and each unit above the minimum raises it by multiplier
        // pixels. Example: with itemHeight 100, titleHeight 20, dataPadding 15, scale 7 and min
        // 70, level 2's line is at 180. Weight 75 then maps to 180 - 15 - 5 * 7 = 130, and weight
        // 80 maps to 95, which is dataPadding below level 1's line at 80.
        float offset = (levelIndex * itemHeight - titleHeight) - 2 * dataPadding;
        return (offset + dataPadding - (value - min) * multiplier);
    }

    //draws a horizontal grid line at the given level
    private void drawGridLine(Canvas c, int x1, int index, int x2) {
        // Grid line n lies at the height valueToY uses as the bottom of band n, so the lines at 2,
        // 3 and 4 drawn by drawHeaderLines separate the four bands.
        c.drawLine(x1, index * itemHeight - titleHeight, x2, index * itemHeight - titleHeight, gridPaint);
    }
}
