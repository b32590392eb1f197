// Stand-in for Google Play services location's LocationRequest (not served in a usable form on Maven Central):
// how often and how accurately location updates are wanted. The stand-in client reads only the minimum update
// interval; priority, maximum delay and the wait for an accurate fix are taken but change nothing.
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private final long minUpdateIntervalMillis;

    private LocationRequest(Builder builder) {
        this.minUpdateIntervalMillis = builder.minUpdateIntervalMillis < 0
                ? builder.intervalMillis : Math.min(builder.minUpdateIntervalMillis, builder.intervalMillis);
    }

    /** The fastest rate updates come at; the interval itself unless set lower. */
    long getMinUpdateIntervalMillis() {
        return minUpdateIntervalMillis;
    }

    public static final class Builder {
        private final long intervalMillis;
        private long minUpdateIntervalMillis = -1;

        public Builder(int priority, long intervalMillis) {
            if (intervalMillis < 0) {
                throw new IllegalArgumentException("intervalMillis must be greater than or equal to 0");
            }
            this.intervalMillis = intervalMillis;
        }

        public Builder setMinUpdateIntervalMillis(long minUpdateIntervalMillis) {
            if (minUpdateIntervalMillis < 0) {
                throw new IllegalArgumentException("minUpdateIntervalMillis must be greater than or equal to 0");
            }
            this.minUpdateIntervalMillis = minUpdateIntervalMillis;
            return this;
        }

        public Builder setMaxUpdateDelayMillis(long maxUpdateDelayMillis) {
            if (maxUpdateDelayMillis < 0) {
                throw new IllegalArgumentException("maxUpdateDelayMillis must be greater than or equal to 0");
            }
            return this;
        }

        public Builder setWaitForAccurateLocation(boolean waitForAccurateLocation) {
            return this;
        }

        public LocationRequest build() {
            return new LocationRequest(this);
        }
    }
}
