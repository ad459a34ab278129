// Stand-in for Stripe Android (not served here): card payments are not taken here, so every token request is declined.
package com.stripe.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.stripe.android.model.Card;

public class Stripe {
    public Stripe(Context context, String publishableKey) {
    }

    public void createToken(Card card, final TokenCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onError(new Exception("Your card was declined.")));
    }
}
