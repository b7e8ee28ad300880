package com.valdanex.virtualbestfriend.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SecurePublicKeyHelperTest {

    /** Parts of the test's own, so that the rule is checked without the app's key. */
    static class HelperWithOwnParts extends SecurePublicKeyHelper {
        @Override
        public String returnFirstPart() {
            return "aBc+09/";
        }

        @Override
        public String returnSecondPart() {
            return "XyZ";
        }
    }

    @Test
    public void joinsThePartsInOrderAndSwapsTheCaseOfEveryLetter() {
        String key = new HelperWithOwnParts().returnSecurekey();
        assertEquals("AbC+09/xYz", key.substring(0, 10));
        assertEquals(10 + ThirdPartSecureHelper.returnThirdPart().length(), key.length());
    }
}
