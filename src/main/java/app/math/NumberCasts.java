/*
 * Exposes double-to-int/long and float-to-int/long conversions as static calls, each passing its
 * argument unchanged to the matching NumberCastsBase method.
 */
package app.math;

public final class NumberCasts extends NumberCastsBase
{
	public static int doubleToInt(final double d) {
		return NumberCastsBase.doubleToInt(d);
	}

	public static int floatToInt(final float f) {
		return NumberCastsBase.floatToInt(f);
	}

	public static long doubleToLong(final double d) {
		return NumberCastsBase.doubleToLong(d);
	}

	public static long floatToLong(final float f) {
		return NumberCastsBase.floatToLong(f);
	}
}
