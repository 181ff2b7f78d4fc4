/*
 * Result callback; the three-argument onResult with an error message is optional and does nothing
 * unless overridden.
 */
package com.sensetime.mtc;

public interface MtcCallback {
    void onResult(MtcCode errorCode, String result);

    default void onResult(MtcCode errorCode, String result, String errorMsg) {
    }
}
