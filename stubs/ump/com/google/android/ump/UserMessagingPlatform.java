// Stand-in for Google's User Messaging Platform (com.google.android.ump), which no registry here serves.
// Hands out the one consent information of the app.
package com.google.android.ump;

import android.content.Context;

public class UserMessagingPlatform {
    private static ConsentInformation consentInformation;

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) consentInformation = new ConsentInformation();
        return consentInformation;
    }
}
