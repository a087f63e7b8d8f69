/*
 * Two public compile-time int constants with fixed values that are not consecutive.
 */
package com.ixronia.match33.mycube;

public final class layout {
	public final static int activity_native_ad = 0x7f09011c;
	public final static int new_fb_native_layout = 0x7f09012b;
}
