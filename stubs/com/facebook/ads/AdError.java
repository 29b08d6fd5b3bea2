package com.facebook.ads;

/** Stand-in for the Audience Network ad SDK: why an ad failed. */
public class AdError {
    /**
     * Holds only a message, unlike the SDK's AdError, which also carries an error code.
     */
    public final String message;

    public AdError(String message) {
        this.message = message;
    }
}
