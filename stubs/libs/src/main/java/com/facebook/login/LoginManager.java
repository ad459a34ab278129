// Stand-in for the Facebook SDK (not served here): Facebook sign-in is refused here, so there is never a session to log out of.
package com.facebook.login;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logOut() {
    }
}
