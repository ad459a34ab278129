// Stand-in for Stripe Android (not served here): progress of the card entry fields.
package com.stripe.android.view;

public interface CardInputListener {
    void onFocusChange(String focusField);

    void onCardComplete();

    void onExpirationComplete();

    void onCvcComplete();

    void onPostalCodeComplete();
}
