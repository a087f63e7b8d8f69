package com.ironsource.mediationsdk.model;

/** Stand-in for the IronSource SDK: the placement a rewarded-video callback names. */
public class Placement {
}
