package com.facebook.ads;

/** Stand-in for the Audience Network SDK: any ad that a listener hears about. */
public interface Ad {
}
