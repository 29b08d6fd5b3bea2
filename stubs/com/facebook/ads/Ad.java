package com.facebook.ads;

/** Stand-in for the Audience Network ad SDK: an ad. */
public interface Ad {
}
