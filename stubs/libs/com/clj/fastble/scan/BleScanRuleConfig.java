// Stand-in for FastBle 2.3 (com.clj.fastble:FastBleLib) over android.bluetooth: the members the app calls.
package com.clj.fastble.scan;

/**
 * Which devices a scan reports and how long it runs.
 */
public class BleScanRuleConfig {
    private String[] deviceNames;
    private boolean fuzzy;
    private long scanTimeOut = 10000;

    /** The names to match, or null for every device. */
    public String[] getDeviceNames() {
        return deviceNames;
    }

    /** Whether a name matches when it contains one of the names rather than equals it. */
    public boolean isFuzzy() {
        return fuzzy;
    }

    /** Scan length in milliseconds. */
    public long getScanTimeOut() {
        return scanTimeOut;
    }

    public static class Builder {
        private final BleScanRuleConfig config = new BleScanRuleConfig();

        public Builder setDeviceName(boolean fuzzy, String... names) {
            config.fuzzy = fuzzy;
            config.deviceNames = names;
            return this;
        }

        public Builder setScanTimeOut(long timeOut) {
            config.scanTimeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            return config;
        }
    }
}
