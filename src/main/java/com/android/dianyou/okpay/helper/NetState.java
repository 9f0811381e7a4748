/*
 * Kinds of network connection. Each constant's getState returns its own name in upper case, the
 * same text as name().
 */
package com.android.dianyou.okpay.helper;

public enum NetState {
    CLOSE {
        @Override
        public String getState() {
            return "CLOSE";
        }
    }, WIFI {
        @Override
        public String getState() {
            return "WIFI";
        }
    }, MOBILE {
        @Override
        public String getState() {
            return "MOBILE";
        }
    }, UNKNOWN {
        @Override
        public String getState() {
            return "UNKNOWN";
        }
    };


    /**
     * 当前网络状态
     */
    public abstract String getState();
}
