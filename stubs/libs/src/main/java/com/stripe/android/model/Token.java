// Stand-in for Stripe Android (not served here): a card token issued by Stripe.
package com.stripe.android.model;

public class Token {
    private final String id;

    public Token(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
