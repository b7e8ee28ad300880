package com.ironsource.mediationsdk.logger;

/** Stand-in for IronSource's error: what went wrong, in words. */
public class IronSourceError {

    private final String errorMessage;

    public IronSourceError(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
