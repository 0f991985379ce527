package de.lorletec.elnoro.measure;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.SystemClock;

import de.lorletec.common.utils.Empty;
import de.lorletec.elnoro.model.GetXYZ;
import de.lorletec.elnoro.model.XYZ;

/** Repetition detection:
 * - every sample is averaged with the two previous ones. The sign of the axis having the highest absolute average is put into a 6-element ring buffer.
 * -- the motion counts as active while the squared magnitude of the averaged vector is above 500
 * - after 6 samples of unchanged activity the summed signs give the dominant direction of the motion
 * -- a change of that direction at least 300 ms after the first one confirms a repetition
 * -- the callback is notified when the motion gets inactive after a confirmed repetition
 * */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class Measurer {

    /**
     * Notified once per confirmed repetition, when the motion turns inactive again.
     */
    private MeasureCallback callback;
    private boolean wasActive;
    private int stableCount;

    private int sampleCount;
    private double[] accX;
    private double[] accY;
    private double[] accZ;

    private int[] signs;
    private int signIndex;

    /**
     * Window of 3 samples: with x readings 30, 60, 90 the average is 60.
     */
    private static final int SAMPLES_TO_AVERAGE = 3;
    /**
     * The 6 summed signs range from -6 to 6; only 5 or more in absolute value count as a clear
     * direction.
     */
    private static final int SIGNS_TO_AVERAGE = 6;

    /**
     * Dominant direction of the last stable active window: true for positive, false for negative.
     */
    private Boolean peakSign;
    private long signStartTime;
    /**
     * Direction seen first in the current repetition; null until one is seen and again after each
     * notified repetition.
     */
    private Boolean lastSign;
    /**
     * Set once a change of direction has come at least 300 ms after the first one.
     */
    private boolean confirmed;

    public Measurer(MeasureCallback callback) {
        this.callback = callback;
        reset();
    }

    /**
     * lastSign, confirmed and wasActive are not cleared here, so a new Measurer starts with
     * lastSign null and confirmed false.
     */
    private void reset() {
        peakSign = null;

        signs = new int[SIGNS_TO_AVERAGE];
        signIndex = 0;

        accX = new double[SAMPLES_TO_AVERAGE];
        accY = new double[SAMPLES_TO_AVERAGE];
        accZ = new double[SAMPLES_TO_AVERAGE];
        sampleCount = 0;
        stableCount = 0;
    }

    /**
     * Null input or an empty sample array is ignored and leaves all state unchanged.
     */
    public void update(GetXYZ xyz) {
        if (xyz == null) {
            return;
        }
        XYZ[] arr = xyz.getXYZ();
        if (Empty.isObjectArrayEmpty(arr)) {
            return;
        }

        for (XYZ data : arr) {

            // add to average arrays
            if (sampleCount == SAMPLES_TO_AVERAGE) {
                // Window is full: shift left by one and put the newest sample last, so the oldest
                // is dropped.
                System.arraycopy(accX, 1, accX, 0, SAMPLES_TO_AVERAGE - 1);
                System.arraycopy(accY, 1, accY, 0, SAMPLES_TO_AVERAGE - 1);
                System.arraycopy(accZ, 1, accZ, 0, SAMPLES_TO_AVERAGE - 1);
                accX[SAMPLES_TO_AVERAGE - 1] = data.x;
                accY[SAMPLES_TO_AVERAGE - 1] = data.y;
                accZ[SAMPLES_TO_AVERAGE - 1] = data.z;
            } else {
                // Filling phase: until 3 samples arrived the unfilled slots stay 0, so the first
                // averages are damped (one sample of 90 averages to 30).
                accX[sampleCount] = data.x;
                accY[sampleCount] = data.y;
                accZ[sampleCount] = data.z;
                sampleCount++;
            }

            double sumX = 0;
            double sumY = 0;
            double sumZ = 0;

            for (int i = 0; i < SAMPLES_TO_AVERAGE; ++i) {
                sumX += accX[i];
                sumY += accY[i];
                sumZ += accZ[i];
            }

            // calculate average values
            double aveX = sumX / SAMPLES_TO_AVERAGE;
            double aveY = sumY / SAMPLES_TO_AVERAGE;
            double aveZ = sumZ / SAMPLES_TO_AVERAGE;

            // squared length of vector(x,y,z)
            double rad = (aveX * aveX) + (aveY * aveY) + (aveZ * aveZ);

            // evaluate axis having biggest absolute values
            // when true capture the mark and add to sign array
            double absAveX = Math.abs(aveX);
            double absAveY = Math.abs(aveY);
            double absAveZ = Math.abs(aveZ);

            double max = Math.max(Math.max(absAveX, absAveY), absAveZ);

            // On ties the X axis wins over Y, and Y over Z; an average of exactly 0 counts as -1.
            if (max == absAveX) {
                signs[signIndex] = aveX > 0 ? 1 : -1;
            } else if (max == absAveY) {
                signs[signIndex] = aveY > 0 ? 1 : -1;
            } else if (max == absAveZ) {
                signs[signIndex] = aveZ > 0 ? 1 : -1;
            }

            // round robin of sign array
            signIndex++;
            if (signIndex >= SIGNS_TO_AVERAGE) {
                signIndex = 0;
            }

            // >500 == active, <500 == inactive
            boolean isActive = rad > 500;
            // Counts consecutive samples with the same activity state; any change restarts the
            // count at 0.
            stableCount = (isActive == wasActive) ? stableCount + 1 : 0;
            wasActive = isActive;

            // activity unchanged for enough samples
            if (stableCount >= SIGNS_TO_AVERAGE) {
                // Restart counting so the next check needs another 6 samples.
                stableCount = 0;

                if (isActive) {
                    int sign = 0;
                    for (int i = 0; i < SIGNS_TO_AVERAGE; ++i) {
                        sign += signs[i];
                    }

                    // sign zero, no peak?
                    if (sign > -5 && sign < 5) {
                        isActive = false;
                        // Treat the window as inactive so the stable count tracks this new state.
                        wasActive = isActive;
                    } else {
                        peakSign = sign >= 5;

                        if (lastSign == null) {
                            // First clear direction: start the 300 ms timer from here.
                            signStartTime = SystemClock.elapsedRealtime();
                            lastSign = peakSign;
                            confirmed = false;
                        } else if (!confirmed && lastSign != peakSign) {
                            long delta = SystemClock.elapsedRealtime() - signStartTime;
                            // Example: first direction at 1000 ms, reverse at 1200 ms gives delta
                            // 200, too soon.
                            if (delta < 300) {
                                // jump too soon -> treat the motion as inactive
                                isActive = false;
                                wasActive = isActive;
                            } else {
                                confirmed = true;
                            }
                        }
                    }
                } else if (confirmed) {
                    confirmed = false;
                    lastSign = null;
                    callback.onMeasure();
                }
            }
        }
    }
}
