package com.sensetime.mtc;

/**
 * Result of a call reported through MtcCallback.
 */
public enum MtcCode {
    /**
     * Only two outcomes exist, so no failure reason travels with them.
     */
    SUCCESS,
    FAILED
}
