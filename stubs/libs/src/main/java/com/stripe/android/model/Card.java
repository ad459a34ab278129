// Stand-in for Stripe Android (not served here): card details with Stripe's local checks (Luhn number, future expiry, 3-4 digit CVC).
package com.stripe.android.model;

import java.util.Calendar;

public class Card {
    private final String number;
    private final int expMonth;
    private final int expYear;
    private final String cvc;

    public Card(String number, Integer expMonth, Integer expYear, String cvc) {
        this.number = number == null ? "" : number.replaceAll("[\\s-]", "");
        this.expMonth = expMonth == null ? 0 : expMonth;
        this.expYear = expYear == null ? 0 : expYear;
        this.cvc = cvc == null ? "" : cvc.trim();
    }

    public boolean validateCard() {
        // Any 3 or 4 digit CVC and any Luhn-valid 12 to 19 digit number pass here; Stripe's check
        // also ties CVC and number length to the card brand.
        return validateNumber() && validateExpiryDate() && cvc.matches("\\d{3,4}");
    }

    private boolean validateNumber() {
        if (!number.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    private boolean validateExpiryDate() {
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR), month = now.get(Calendar.MONTH) + 1;
        return expMonth >= 1 && expMonth <= 12 && (expYear > year || expYear == year && expMonth >= month);
    }
}
