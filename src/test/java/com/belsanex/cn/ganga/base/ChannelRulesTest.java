/*
 * Robolectric tests for fen-to-yuan conversion, distinct order ids from Charger.createOrder, and
 * URL-safe unpadded Base64.
 */
package com.belsanex.cn.ganga.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.belsanex.cn.ganga.base64.Base64;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The channel's money, order id and token rules that pay and login rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelRulesTest {

    @Test
    public void onlyWholeYuanAreKept() {
        // 150 fen times 1 stays 150 fen; valueOfRMBYuan gives 1.5, and intValue drops the half to
        // give 1.
        SFMoney money = SFMoney.createFromRMBFen(new BigDecimal(150)).multiply(new BigDecimal(1));
        assertEquals(1, money.valueOfRMBYuan().intValue());
    }

    @Test
    public void eachOrderHasItsOwnId() {
        final String[] ids = new String[2];
        // Anonymous subclass with empty charge and pay, so only createOrder is exercised.
        Charger charger = new Charger() {
            @Override
            public void charge(android.content.Context context, PayInfo info) {
            }

            @Override
            public void pay(android.content.Context context, PayInfo info) {
            }
        };
        for (int i = 0; i < 2; i++) {
            // n is a final copy of i because the anonymous DoAfter can only capture final locals.
            final int n = i;
            charger.createOrder(null, new PayInfo(), new DoAfter() {
                @Override
                public void afterFailed(String orderId, Exception e) {
                }

                @Override
                public void afterSuccess(SFOrder order) {
                    ids[n] = order.orderId;
                }
            }, null);
        }
        // If afterSuccess never ran, both slots stay null and compare equal, so the assertion also
        // requires the success path.
        assertNotEquals(ids[0], ids[1]);
    }

    @Test
    public void tokensAreUrlSafeWithoutPadding() {
        assertEquals("YWJj", Base64.encodeBase64URLSafeString("abc".getBytes()));
        // 0xfb 0xff splits into the 6-bit groups 111110, 111111 and 1111 padded to 111100. These
        // are indexes 62, 63 and 60, which map to -, _ and 8, with the trailing = dropped.
        assertEquals("-_8", Base64.encodeBase64URLSafeString(new byte[] { (byte) 0xfb, (byte) 0xff }));
    }
}
