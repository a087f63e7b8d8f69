package com.facebook.ads;

/** Stand-in for the Audience Network SDK: any ad that a listener hears about. */
public interface Ad {

    /** Releases the ad: it is no longer loaded and answers no listener. */
    void destroy();
}
