// Stand-in for the ad SDK's class of the same name: ad services are not rebuilt here.
package com.google.android.gms.ads;

public class AdSize {
	/**
	 * Carries no dimensions, unlike the SDK's BANNER of 320 by 50 dp.
	 */
	public static final AdSize BANNER = new AdSize();
}
