// Stand-in for the Facebook SDK (not served here): why a Facebook action failed.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
