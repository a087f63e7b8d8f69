/*
 * One public compile-time int constant; callers inline it, so changing it requires recompiling
 * them.
 */
package com.ixronia.match33.mycube;

public final class drawable {

   public static final int ic_tag_ad = 0x7F060166;
}
