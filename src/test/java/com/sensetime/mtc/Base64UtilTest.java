/*
 * Checks that Base64Util pads its output and breaks it into lines of 76 characters, with a newline
 * after each line including the last.
 */
package com.sensetime.mtc;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Base64UtilTest {
    @Test
    public void encodesImageBytes() {
        assertEquals("/9j/4A==\n", Base64Util.encodeToBase64(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0}));
    }

    @Test
    public void breaksLongOutputIntoLinesOf76() {
        // 120 bytes encode to 160 characters, which split into lines of 76, 76 and 8.
        String encoded = Base64Util.encodeToBase64(new byte[120]);
        String[] lines = encoded.split("\n");
        assertEquals(3, lines.length);
        assertEquals(76, lines[0].length());
        assertEquals(76, lines[1].length());
        assertEquals(8, lines[2].length());
        assertEquals('\n', encoded.charAt(encoded.length() - 1));
    }
}
