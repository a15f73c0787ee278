/*
 * For example, doubleToInt(-2.7) gives -2, since the fraction is cut toward zero, and
 * floatToInt(3e10f) gives Integer.MAX_VALUE.
 */
package app.math;

/**
 * Conversions of floating-point numbers to whole numbers by Java's narrowing rules: the fraction is
 * dropped, NaN gives 0, and values beyond the target's range give its minimum or maximum.
 */
public class NumberCastsBase
{
	public static int doubleToInt(final double d) {
		return (int) d;
	}

	public static int floatToInt(final float f) {
		return (int) f;
	}

	public static long doubleToLong(final double d) {
		return (long) d;
	}

	public static long floatToLong(final float f) {
		return (long) f;
	}
}
