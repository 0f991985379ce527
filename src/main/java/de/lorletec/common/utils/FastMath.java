package de.lorletec.common.utils;

/**
 * Floating point helpers working on the raw bit representation (sign copy, next representable value,
 * floor, ceil and integer powers).
 */
public class FastMath {

    /**
     * Returns the first argument with the sign of the second argument.
     *
     * @param magnitude the value to return
     * @param sign      the sign for the returned value
     * @return the magnitude with the same sign as the {@code sign} argument
     */
    public static double copySign(double magnitude, double sign) {
        long m = Double.doubleToRawLongBits(magnitude); // magnitude and sign
        long s = Double.doubleToRawLongBits(sign);
        // The raw sign bits are compared, so copySign(1.0, -0.0) returns -1.0.
        if ((m ^ s) >= 0) { // same sign
            return magnitude;
        }
        return -magnitude; // flip sign
    }

    /**
     * Returns the first argument with the sign of the second argument.
     *
     * @param magnitude the value to return
     * @param sign      the sign for the returned value
     * @return the magnitude with the same sign as the {@code sign} argument
     */
    public static float copySignFloat(float magnitude, float sign) {
        int m = Float.floatToRawIntBits(magnitude);
        int s = Float.floatToRawIntBits(sign);
        if ((m ^ s) >= 0) { // same sign
            return magnitude;
        }
        return -magnitude; // flip sign
    }

    /**
     * * Get the next machine representable number after a number, moving
     * in a given direction.
     * <p>
     * The result will be the same as nextUp(start) or
     * nextDown(start) computed using a separate function.
     *
     * @param start     starting point
     * @param direction (if greater than start, the function will
     *                  compute nextUp(start), otherwise it will compute
     *                  nextDown(start)
     * @return next machine representable number after start, in the
     * increasing (resp. decreasing) direction
     */
    public static double nextAfter(final double start, final double direction) {

        // handling of some important special cases
        if (Double.isNaN(start) || Double.isNaN(direction)) {
            return Double.NaN;
        } else if (start == direction) {
            // Equal arguments return direction, so nextAfter(0.0, -0.0) gives -0.0.
            return direction;
        } else if (Double.isInfinite(start)) {
            // start and direction differ here, so an infinite start always steps back to the
            // largest finite value of the same sign.
            return (start < 0) ? -Double.MAX_VALUE : Double.MAX_VALUE;
        } else if (start == 0) {
            // A zero of either sign steps to the smallest subnormal on the side of direction.
            return (direction < 0) ? -Double.MIN_VALUE : Double.MIN_VALUE;
        }

        // special cases MAX_VALUE to infinity and  MIN_VALUE to 0
        // are handled just as normal numbers

        final long bits     = Double.doubleToRawLongBits(start);
        final long sign     = bits & 0x8000000000000000L;

        // The magnitude bits go up by one when moving away from zero and down by one otherwise.
        // For example, 1.0 toward 2.0 gives 1.0000000000000002.
        if ((direction < start) ^ (sign == 0L)) {
            return Double.longBitsToDouble(sign | ((bits & 0x7fffffffffffffffL) + 1));
        } else {
            return Double.longBitsToDouble(sign | ((bits & 0x7fffffffffffffffL) - 1));
        }
    }

    /** A double split into a high order and a low order part. */
    private static class Split {

        public static final Split NAN = new Split(Double.NaN, 0.0);
        public static final Split POSITIVE_INFINITY = new Split(Double.POSITIVE_INFINITY, 0.0);
        public static final Split NEGATIVE_INFINITY = new Split(Double.NEGATIVE_INFINITY, 0.0);

        private final double value;
        private final double high;
        private final double low;


        Split(double value) {
            this.value = value;
            // Clearing the low 27 bits leaves at most 26 significant bits in high, so high * high
            // is exact. low holds the exact remainder.
            high       = Double.longBitsToDouble(Double.doubleToRawLongBits(value) & ((-1L) << 27));
            low        = value - high;
        }

        /**
         * Create an instance with given values.
         *
         * @param value original value
         * @param high high order part
         * @param low low order part
         */
        Split(double value, double high, double low) {
            this.value = value;
            this.high = high;
            this.low = low;
        }


        /**
         * Create an instance with given high and low order values, making
         * sure the representation is canonical, i.e. low is an insignificant
         * part of result and a negative zero high part with a zero low part stays negative zero.
         * @param high high order part
         * @param low low order part
         */
        Split(final double high, final double low) {
            // With a zero high part the value is low alone. A -0.0 high with a 0.0 low keeps -0.0,
            // which high + low would turn into 0.0.
            this((high == 0.0)
                    ? ((low == 0.0 && Double.doubleToRawLongBits(high) == Long.MIN_VALUE) ? -0.0 : low)
                    : high + low, high, low);
        }

        /**
         * Square-and-multiply over the exponent bits. For example, e = 5 (binary 101) multiplies
         * result by d and by d^4.
         */
        private Split pow(long e) {
            Split result   = new Split(1.0);
            Split d = new Split(value, high, low);

            long a = e;
            while (a != 0) {
                if ((a & 0x1) != 0) {
                    result = result.multiply(d);
                }
                d = d.multiply(d);
                // The unsigned shift stops the loop within 64 steps even for a negative e.
                // Long.MIN_VALUE is read as 2^63.
                a = a >>> 1;
            }

            if (Double.isNaN(result.value)) {
                if (Double.isNaN(value)) {
                    // NaN to a non-zero integer power stays NaN
                    return NAN;
                }
                // the multiplication overflowed or underflowed
                if (FastMath.abs(value) < 1) {
                    return new Split(FastMath.copySign(0.0, value), 0.0);
                } else {
                    return (value < 0 && ((e & 0x1) == 1)) ?
                           NEGATIVE_INFINITY :
                           POSITIVE_INFINITY;
                }
            } else {
                return result;
            }
        }


        /** Multiply this by a. */
        public Split multiply(Split a) {

            Split result = new Split(value * a.value);

            // c is the rounding error of the double product, recovered from the exactly computed
            // split partial products. It is folded into the low part.
            double c = (low * a.low) - (result.value - (high * a.high) - (low * a.high) - (high * a.low));

            return new Split(result.high, result.low + c);

        }

        /** Compute the reciprocal. */
        public Split reciprocal() {

            // One correction step: value * (1/value) should be exactly 1. Its deviation divided by
            // value is subtracted from the low part.
            final double approximateB = 1/value;

            Split a = this;
            double  t = approximateB;
            Split s = new Split(t);

            Split w = a.multiply(s);
            double   errTimesTwo = ((w.high - 1.0) + w.low);

            if (!Double.isNaN(errTimesTwo)) {
                s = new Split(s.high, s.low - (errTimesTwo / value));
            } else {
                // If the error is NaN, for example for a zero or infinite value, the plain
                // approximation is returned.
                return s;
            }

            return s;
        }


    }

    /**
     * Compute a raised to the power b.
     *
     * @param a number to raise
     * @param b power to raise a to
     * @return a<sup>b</sup>
     */
    public static double pow(final double a, final long b) {

        // A zero exponent returns 1.0 even for a NaN or infinite a.
        if (b == 0) {
            return 1.0;
        }

        if (b >= 0) {
            return new Split(a).pow(b).value;
        } else {
            // -Long.MIN_VALUE stays Long.MIN_VALUE. Split.pow reads it as 2^63.
            return new Split(a).reciprocal().pow(-b).value;
        }

    }

    /**
     * Get the absolute value of an {@code double} value.
     *
     * @param x number from which absolute value is requested
     * @return abs(a)
     */
    public static double abs(final double x) {
        // Only the sign bit is cleared, so abs(-0.0) is 0.0 and NaN stays NaN.
        return Double.longBitsToDouble(Double.doubleToRawLongBits(x) & ((-1L) >>> 1));
    }


    /**
     * Get the smallest whole number larger than x.
     *
     * @param x number from which ceil is requested
     * @return ceil(x)
     */
    public static double ceil(double x) {
        double y;

        if (x != x) { // NaN
            return x;
        }

        y = floor(x);
        if (y == x) {
            return y;
        }

        y += 1.0;
        if (y == 0) {
            // Multiplying by zero keeps x's sign. ceil(-0.5) is -1 + 1 = 0, returned as -0.0.
            return x * y;
        }

        return y;
    }



    /**
     * Doubles of at least this magnitude are already whole numbers.
     */
    private static final double TWO_POWER_52 = 4503599627370496.0;

    /**
     * Get the largest whole number smaller than x.
     *
     * @param x number from which floor is requested
     * @return floor(x)
     */
    public static double floor(double x) {
        double y;

        if (x != x) { // NaN
            return x;
        }

        // This also covers infinities, and it keeps the long cast below from overflowing.
        if (x >= TWO_POWER_52 || x <= -TWO_POWER_52) {
            return x;
        }

        // The cast truncates toward zero, so negative inputs with a fraction step down by one. For
        // example, -2.5 gives -2, then -3.
        y = (long) x;
        if (x < 0 && y != x) {
            y -= 1.0;
        }

        if (y == 0) {
            // Keeps the sign of zero: floor(-0.0) is -0.0 and floor(0.3) is 0.0.
            return x * y;
        }

        return y;
    }

    /**
     * Integer power of a double number.
     *
     * @param d number to power
     * @param e power
     * @return d<sup>e</sup>
     */
    public static double powInt(double d, int e) {
        // The int exponent is widened to long.
        return pow(d, e);
    }

}
