package com.chartboost.sdk.Model;

/**
 * Stand-in for Chartboost's error kinds. The stand-in's loads always fill, so it names no error.
 */
public final class CBError {

    private CBError() {
    }

    public enum CBImpressionError {
    }

    public enum CBClickError {
    }
}
