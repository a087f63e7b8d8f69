/*
 * Four public compile-time int constants, numbered consecutively so each value is exactly one
 * above the last.
 */
package com.ixronia.match33.mycube;

public final class id
{
	public static final int native_ad_container = 0x7F070166;
	public static final int native_ad_title = 0x7F070167;
	public static final int native_ad_body = 0x7F070168;
	public static final int native_ad_call_to_action = 0x7F070169;

}
