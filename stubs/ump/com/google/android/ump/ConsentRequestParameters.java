// Stand-in for Google's User Messaging Platform (com.google.android.ump), which no registry here serves.
// The parameters of a consent request; a service with no records answers alike whatever they say.
package com.google.android.ump;

public class ConsentRequestParameters {

    public static class Builder {
        public Builder setTagForUnderAgeOfConsent(boolean tagForUnderAgeOfConsent) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
