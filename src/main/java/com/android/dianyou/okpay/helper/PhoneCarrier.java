/*
 * Maps each carrier constant to a list of two-character codes. getCodes builds a new ArrayList on
 * every call, so a caller may change the list without affecting later calls. UNKNOWN returns the
 * single entry "xx". No code appears under more than one of the three named carriers, so a code
 * matches at most one of them.
 */
package com.android.dianyou.okpay.helper;

import java.util.ArrayList;
import java.util.List;

public enum PhoneCarrier {
    CMCC {
        @Override
        public List<String> getCodes() {
            List<String> codes = new ArrayList<String>();
            codes.add("00");
            codes.add("02");
            codes.add("07");
            return codes;
        }

    }, TELECOM {
        @Override
        public List<String> getCodes() {
            List<String> codes = new ArrayList<String>();
            codes.add("03");
            codes.add("05");
            codes.add("11");
            return codes;
        }

    }, UNICOM {
        @Override
        public List<String> getCodes() {
            List<String> codes = new ArrayList<String>();
            codes.add("01");
            codes.add("06");
            return codes;
        }

    }, UNKNOWN {
        @Override
        public List<String> getCodes() {
            List<String> codes = new ArrayList<String>();
            codes.add("xx");
            return codes;
        }
    };

    /**
     * 运营商代号
     */
    public abstract List<String> getCodes();

}
