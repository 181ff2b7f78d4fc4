/*
 * Validates an image id and an image byte array, returning a Pair of error code and message where
 * 0 and an empty string mean the input passed. Each check stops at the first rule broken.
 */
package com.sensetime.mtc;

import android.text.TextUtils;
import android.util.Pair;

public class ParamsCheckHelper {
    public static Pair<Integer, String> checkImageId(String id) {
        int errCode = 0;
        String errMsg = "";
        if (TextUtils.isEmpty(id)) {
            errMsg = "id is empty";
            errCode = -1001;
        } else if (id.length() > 32) {
            errMsg = "id bytes length > 32";
            errCode = -1002;
        } else if (id.contains("\\") || id.contains("/") || id.contains("//")) {
            errMsg = "id.contains(\"\\\\\") || id.contains(\"/\") || id.contains(\"//\")";
            errCode = -1005;
        }
        return new Pair<>(errCode, errMsg);
    }

    public static Pair<Integer, String> checkImageBuffer(byte[] imageBytes) {
        int errCode = 0;
        String errMsg = "";
        if (imageBytes == null || imageBytes.length <= 0) {
            errMsg = "imageBytes == null || imageBytes.length <= 0";
            errCode = -1003;
        } else if (imageBytes.length > 4 * 1024 * 1024) {
            errMsg = "imageBytes.length > 4 * 1024 * 1024";
            errCode = -1004;
        }
        return new Pair<>(errCode, errMsg);
    }
}
