// Stand-in for Stripe Android (not served here): card number, MM/YY and CVC fields that report completion and build a Card.
package com.stripe.android.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.stripe.android.model.Card;

public class CardInputWidget extends LinearLayout {
    private final EditText mNumber;
    private final EditText mExpiry;
    private final EditText mCvc;
    private CardInputListener mListener;

    public CardInputWidget(Context context) {
        this(context, null);
    }

    public CardInputWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardInputWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mNumber = field("Card number", "card_number", 3);
        mExpiry = field("MM/YY", "expiry_date", 1);
        mCvc = field("CVC", "cvc", 1);
    }

    private EditText field(String hint, final String name, float weight) {
        final EditText field = new EditText(getContext());
        field.setHint(hint);
        field.setSingleLine();
        field.setInputType(name.equals("expiry_date") ? InputType.TYPE_CLASS_DATETIME : InputType.TYPE_CLASS_NUMBER);
        field.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && mListener != null) {
                mListener.onFocusChange(name);
            }
        });
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mListener == null) {
                    return;
                }
                // Completion here means exactly 16 characters, so a 15-digit card never reports
                // it; Stripe's widget reports completion once the number is valid for its brand.
                if (field == mNumber && s.length() == 16) {
                    mListener.onCardComplete();
                } else if (field == mExpiry && s.toString().matches("\\d{2}/\\d{2}")) {
                    mListener.onExpirationComplete();
                } else if (field == mCvc && s.length() >= 3) {
                    mListener.onCvcComplete();
                }
            }
        });
        addView(field, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return field;
    }

    public void setCardInputListener(CardInputListener listener) {
        mListener = listener;
    }

    public Card getCard() {
        String expiry = mExpiry.getText().toString();
        // Gives a Card once all fields are filled and expiry has MM/YY form, without checking the
        // number or CVC, whereas Stripe's widget gives null for invalid input.
        if (mNumber.length() == 0 || mCvc.length() == 0 || !expiry.matches("\\d{1,2}/\\d{2}")) {
            return null;
        }
        String[] parts = expiry.split("/");
        return new Card(mNumber.getText().toString(), Integer.parseInt(parts[0]), 2000 + Integer.parseInt(parts[1]), mCvc.getText().toString());
    }
}
