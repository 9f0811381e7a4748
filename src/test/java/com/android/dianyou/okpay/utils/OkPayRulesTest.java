/*
 * Robolectric tests of StringUtils input checks, password hashing and the space-blocking field
 * filter, plus the null that HttpUtils.sendGet gives on failure.
 */
package com.android.dianyou.okpay.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.android.dianyou.okpay.http.HttpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The input rules the okpay screens check before they ask the server, and what they send.
 */
@RunWith(RobolectricTestRunner.class)
public class OkPayRulesTest {

    @Test
    public void mobileIsAnElevenDigitMainlandNumber() {
        // Eleven digits beginning 13 pass; a 12 prefix, ten or twelve digits, and null all fail.
        assertTrue(StringUtils.isMobile("13812345678"));
        assertFalse(StringUtils.isMobile("12812345678"));
        assertFalse(StringUtils.isMobile("1381234567"));
        assertFalse(StringUtils.isMobile("138123456789"));
        assertFalse(StringUtils.isMobile(null));
    }

    @Test
    public void accountAndPasswordNeedFourCharacters() {
        // Four characters is the minimum: three fails, four passes, and null fails.
        assertFalse(StringUtils.isLength("abc"));
        assertTrue(StringUtils.isLength("abcd"));
        assertFalse(StringUtils.isLength(null));
    }

    @Test
    public void passwordsTravelAsLowerCaseHexMd5() {
        // The well-known MD5 of 123456, written as 32 lowercase hex digits.
        assertEquals("e10adc3949ba59abbe56e057f20f883e", StringUtils.PassMD5("123456"));
    }

    @Test
    public void fieldsRefuseSpaces() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        StringUtils.setEditTextInhibitInputSpace(field);
        // Spaces are expected to be dropped even from text set in code, not only from typed text.
        field.setText("a b c");
        assertEquals("abc", field.getText().toString());
    }

    @Test
    public void aFailedRequestAnswersNull() {
        // The test relies on a connection to port 1 on loopback failing, and expects sendGet to
        // return null rather than throw.
        assertNull(HttpUtils.sendGet("http://127.0.0.1:1/game/1"));
    }
}
