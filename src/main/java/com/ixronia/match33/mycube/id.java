package com.ixronia.match33.mycube;

public final class id
{
	/**
	 * Fixed constant, so it will not follow changes to the resource set.
	 */
	public static final int native_ad_container = 0x7F070166;

}
