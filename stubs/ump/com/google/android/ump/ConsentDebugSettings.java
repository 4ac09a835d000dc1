// Stand-in for Google's User Messaging Platform (com.google.android.ump), which no registry here serves.
// Debug settings for a consent request; a service with no records has nothing to debug, so they hold nothing.
package com.google.android.ump;

import android.content.Context;

public class ConsentDebugSettings {

    public interface DebugGeography {
        int DEBUG_GEOGRAPHY_DISABLED = 0;
        int DEBUG_GEOGRAPHY_EEA = 1;
        int DEBUG_GEOGRAPHY_NOT_EEA = 2;
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder setDebugGeography(int debugGeography) {
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}
