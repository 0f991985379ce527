/*
 * Shapes a bottom navigation bar's top edge with a circular cutout whose diameter is 0.9 times the
 * constructor's radius. The interpolation blends the circle center's offset from edgeDepth at 1 to
 * half the cutout width at 0, where the edge is drawn as a straight line.
 */
package de.lorletec.common.views;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapePath;

public class BottomNavigationTopEdgeTreatment extends EdgeTreatment {
    private float edgeWidth;
    private float edgeDepth;

    public BottomNavigationTopEdgeTreatment(float fabRadius) {
        edgeWidth = fabRadius * 0.9F;
        edgeDepth = -0.08F * edgeWidth;
    }

    @Override
    public void getEdgePath(float cornerSize, float distance, float interpolation, ShapePath shapePath) {
        float halfEdgeWidth = edgeWidth / 2F;
        // midY is the negated y of the circle center; fabRadius 40 gives a width of 36, half 18
        // and a depth of -2.88, so at interpolation 1 the center sits 2.88 below the edge line.
        float midY = edgeDepth * interpolation + (1 - interpolation) * halfEdgeWidth;
        if (midY / halfEdgeWidth >= 1f) {
            shapePath.lineTo(cornerSize, 0f);
            return;
        }
        // Where the circle meets the edge line: sqrt(18² - 2.88²) ≈ 17.77, so the straight part
        // stops at distance - 17.77.
        float halfChord = (float) Math.sqrt(halfEdgeWidth * halfEdgeWidth - midY * midY);
        // This is the angle between the edge line and the radius to a crossing point, signed like
        // midY: here -(90 - 80.8) ≈ -9.2, so the arc starts near 189.2 degrees and sweeps about
        // -198.4.
        float arcAngle = Math.signum(midY) * (90f - (float) Math.toDegrees(Math.atan((halfChord / Math.abs(midY)))));
        shapePath.lineTo(distance - halfChord, 0f);
        shapePath.addArc(
                distance - halfEdgeWidth,
                -halfEdgeWidth  - midY,
                distance + halfEdgeWidth,
                halfEdgeWidth - midY,
                180f - arcAngle,
                2f * arcAngle - 180f
        );
        // The path ends at x equal to the first argument, which this method uses as the edge's end
        // point.
        shapePath.lineTo(cornerSize, 0f);
    }
}
