// Stand-in for Google's User Messaging Platform (com.google.android.ump), which no registry here serves.
// An error of the consent service, with its message.
package com.google.android.ump;

public class FormError {
    private final String message;

    public FormError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
