// Stand-in for the unserved Prebid Mobile SDK: OpenRTB signal values.
package org.prebid.mobile;

public class Signals {
    public static class Api {
        private final int value;

        public Api(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
