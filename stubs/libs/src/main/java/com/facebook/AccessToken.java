// Stand-in for the Facebook SDK (not served here): the token of a granted Facebook login.
package com.facebook;

public class AccessToken {
    private final String mUserId;

    public AccessToken(String userId) {
        mUserId = userId;
    }

    public String getUserId() {
        return mUserId;
    }
}
