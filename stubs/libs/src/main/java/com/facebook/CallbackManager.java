// Stand-in for the Facebook SDK (not served here): the holder share/login callbacks are registered with; nothing
// Facebook starts here hands a result back to it.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
