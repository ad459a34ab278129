// Stand-in for the Facebook SDK (not served here): the holder share/login callbacks are registered with.
package com.facebook;

public interface CallbackManager {
}
