// Stand-in for the Facebook SDK (not served here): the signed-in Facebook user's profile; none here, since sign-in is
// refused.
package com.facebook;

public class Profile {
    private final String mFirstName;
    private final String mLastName;

    public Profile(String firstName, String lastName) {
        mFirstName = firstName;
        mLastName = lastName;
    }

    public static Profile getCurrentProfile() {
        return null;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public String getLastName() {
        return mLastName;
    }
}
