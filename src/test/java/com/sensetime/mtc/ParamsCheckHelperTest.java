/*
 * Checks ParamsCheckHelper's results, each a Pair of a code and a message. Success gives 0 with an
 * empty message, and each rejected case has its own code from -1001 to -1005.
 */
package com.sensetime.mtc;

import static org.junit.Assert.assertEquals;

import android.util.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParamsCheckHelperTest {
    /**
     * The buffer limit is 4 × 1024 × 1024 = 4194304 bytes; a buffer of exactly that size passes,
     * and one byte more fails.
     */
    private static final int MAX_BUFFER = 4 * 1024 * 1024;

    @Test
    public void acceptsAnImageId() {
        assertResult(0, "", ParamsCheckHelper.checkImageId("face_0001"));
    }

    @Test
    public void rejectsBadImageIds() {
        assertResult(-1001, "id is empty", ParamsCheckHelper.checkImageId(null));
        assertResult(-1001, "id is empty", ParamsCheckHelper.checkImageId(""));
        // An id of 32 'x' characters passes and one of 33 fails; each of these characters is one
        // byte, so here the character count equals the byte count.
        assertResult(0, "", ParamsCheckHelper.checkImageId(repeat(32)));
        assertResult(-1002, "id bytes length > 32", ParamsCheckHelper.checkImageId(repeat(33)));
        // Both a slash and a backslash are rejected; only the code is checked for them.
        assertEquals(-1005, (int) ParamsCheckHelper.checkImageId("a/b").first);
        assertEquals(-1005, (int) ParamsCheckHelper.checkImageId("a\\b").first);
    }

    @Test
    public void acceptsAnImageBuffer() {
        assertResult(0, "", ParamsCheckHelper.checkImageBuffer(new byte[]{1, 2, 3}));
    }

    @Test
    public void rejectsBadImageBuffers() {
        String empty = "imageBytes == null || imageBytes.length <= 0";
        assertResult(-1003, empty, ParamsCheckHelper.checkImageBuffer(null));
        assertResult(-1003, empty, ParamsCheckHelper.checkImageBuffer(new byte[0]));
        assertResult(0, "", ParamsCheckHelper.checkImageBuffer(new byte[1]));
        assertResult(0, "", ParamsCheckHelper.checkImageBuffer(new byte[MAX_BUFFER]));
        assertResult(-1004, "imageBytes.length > 4 * 1024 * 1024",
                ParamsCheckHelper.checkImageBuffer(new byte[MAX_BUFFER + 1]));
    }

    private static void assertResult(int code, String message, Pair<Integer, String> result) {
        // Unboxes the Integer so assertEquals compares two ints.
        assertEquals(code, (int) result.first);
        assertEquals(message, result.second);
    }

    private static String repeat(int length) {
        // A new char array is all '\0', so replacing that with 'x' gives a string of exactly
        // length characters.
        return new String(new char[length]).replace('\0', 'x');
    }
}
