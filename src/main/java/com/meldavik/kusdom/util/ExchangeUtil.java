/*
 * Converts US-dollar amounts into the user's chosen display currency and formats them with HALF_UP
 * rounding. Rates and titles come from one of two sources: when AppHelper reports a login, the
 * code matches the AppCookie default currency code against a stored currency list (the Hawk
 * "currencies" entry for rates, KusdomCurrencyManger for titles); otherwise it uses AppHelper's
 * app currency. The number of decimal places follows the currency code: one for HKD, RMB and MYR,
 * none for TWD, JPY and KRW, and two for every other code. A lookup that finds nothing falls back
 * to a rate of 1 or an empty title.
 */
package com.meldavik.kusdom.util;

import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.context.AppCookie;
import com.meldavik.kusdom.model.bean.KusdomCurrency;
import com.meldavik.kusdom.repository.KusdomCurrencyManger;
import com.orhanobut.hawk.Hawk;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 不同币种转换
 */
public class ExchangeUtil {

    /**
     * resxid must be a format string taking two %s arguments, which are filled with the currency
     * name and the converted amount; decimal is a DecimalFormat pattern. For example, a cost of 10
     * with a rate of 7.8 and the pattern "#0.0" gives 78.0. cost must not be null, because it is
     * unboxed for the multiplication.
     */
    public static String getExchange(String resxid, String currencyName, Double cost, String decimal) {
        DecimalFormat numberFormat = new DecimalFormat(decimal);//判断小数点后一位的数字的大小
        numberFormat.setRoundingMode(RoundingMode.HALF_UP);
        return String.format(resxid, currencyName, numberFormat.format(cost * getCurrencyValueByName(currencyName)));
    }

    public static String getExchange(Double usd_cost) {
        // A USD default yields an empty string, since the amount is already in dollars; a null
        // default gets past this check and is handled in the logged-in branch.
        if ("USD".equals(AppCookie.getKusdomDefCurrency())) return "";
        String exchange = "";
        if (AppHelper.isLoggin()) {
            if (AppCookie.getKusdomDefCurrency() == null) return "";
            DecimalFormat numberFormat;
            // HALF_UP with one place turns 12.25 into 12.3; with the "#0" pattern, 1234.5 becomes
            // 1235.
            if ("HKD".equals(AppCookie.getKusdomDefCurrency()) || "RMB".equals(AppCookie.getKusdomDefCurrency()) || "MYR".equals(AppCookie.getKusdomDefCurrency())) {
                numberFormat = new DecimalFormat("#0.0");
            } else if ("TWD".equals(AppCookie.getKusdomDefCurrency()) || "JPY".equals(AppCookie.getKusdomDefCurrency()) || "KRW".equals(AppCookie.getKusdomDefCurrency())) {
                numberFormat = new DecimalFormat("#0");
            } else {
                numberFormat = new DecimalFormat("#0.00");
            }
            numberFormat.setRoundingMode(RoundingMode.HALF_UP);
            // The rate comes from the Hawk list but the title comes from KusdomCurrencyManger, so
            // both lists need the code for the label and the amount to agree. An unmatched code
            // gives an empty title and a rate of 1.
            exchange = String.format("(%s %s)", getDefCurrencyTitle(), numberFormat.format(usd_cost * getDefCurrencyValue()));
        } else {
            KusdomCurrency appCurrency = AppHelper.getAppCurrency();
            // Without an app currency the result stays an empty string.
            if (appCurrency != null) {
                DecimalFormat numberFormat;
                // This branch also gives CNY one decimal place. The choice still keys on the
                // AppCookie code, while the title and rate come from the app currency.
                if ("HKD".equals(AppCookie.getKusdomDefCurrency()) || "RMB".equals(AppCookie.getKusdomDefCurrency()) || "CNY".equals(AppCookie.getKusdomDefCurrency()) || "MYR".equals(AppCookie.getKusdomDefCurrency())) {
                    numberFormat = new DecimalFormat("#0.0");
                } else if ("TWD".equals(AppCookie.getKusdomDefCurrency()) || "JPY".equals(AppCookie.getKusdomDefCurrency()) || "KRW".equals(AppCookie.getKusdomDefCurrency())) {
                    numberFormat = new DecimalFormat("#0");
                } else {
                    numberFormat = new DecimalFormat("#0.00");
                }
                numberFormat.setRoundingMode(RoundingMode.HALF_UP);
                exchange = String.format("(%s %s)", appCurrency.getTitle(), numberFormat.format(usd_cost * appCurrency.getValue()));
            }
        }
        return exchange;
    }

    /**
     * Uses the same per-currency place counts as getExchange, but formats cost as given, with no
     * rate applied.
     */
    public static String getDecimalFormat(double cost) {
        DecimalFormat numberFormat;
        if ("HKD".equals(AppCookie.getKusdomDefCurrency()) || "RMB".equals(AppCookie.getKusdomDefCurrency()) || "MYR".equals(AppCookie.getKusdomDefCurrency())) {
            numberFormat = new DecimalFormat("#0.0");
        } else if ("TWD".equals(AppCookie.getKusdomDefCurrency()) || "JPY".equals(AppCookie.getKusdomDefCurrency()) || "KRW".equals(AppCookie.getKusdomDefCurrency())) {
            numberFormat = new DecimalFormat("#0");
        } else {
            numberFormat = new DecimalFormat("#0.00");
        }
        numberFormat.setRoundingMode(RoundingMode.HALF_UP);
        return numberFormat.format(cost);
    }

    public static String getDecimalFormat(double cost, String format) {
        DecimalFormat numberFormat = new DecimalFormat(format);
        numberFormat.setRoundingMode(RoundingMode.HALF_UP);
        return numberFormat.format(cost);
    }

    /**
     * Multiplies by the default rate, which is 1 when no currency matches; usd_cost must not be
     * null.
     */
    public static Double getExchangeValue(Double usd_cost) {
        return usd_cost * getDefCurrencyValue();
    }

    public static String getDefCurrencyTitle() {
        if (AppHelper.isLoggin()) {
            List<KusdomCurrency> kusdomCurrency = KusdomCurrencyManger.getInstance().getKusdomCurrency();
            for (KusdomCurrency currency : kusdomCurrency) {
                if (currency.getCode().equals(AppCookie.getKusdomDefCurrency())) {
                    return currency.getTitle();
                }
            }
        } else {
            KusdomCurrency appCurrency = AppHelper.getAppCurrency();
            if (appCurrency != null) {
                return appCurrency.getTitle();
            }
        }
        return "";
    }

    /**
     * Hawk returns the empty-list default when "currencies" was never stored, and an unknown name
     * returns 1, which leaves the amount unconverted.
     */
    public static float getCurrencyValueByName(String currencyName) {
        List<KusdomCurrency> kusdomCurrency = Hawk.get("currencies", new ArrayList<>());
        if (kusdomCurrency != null) {
            for (KusdomCurrency currency : kusdomCurrency) {
                if (currency.getCode().equals(currencyName)) {
                    return currency.getValue();
                }
            }
        }
        return 1;
    }

    /**
     * Picks the default currency's rate using the same login split as getDefCurrencyTitle, but the
     * logged-in case reads the Hawk list rather than KusdomCurrencyManger.
     */
    public static float getDefCurrencyValue() {
        if (AppHelper.isLoggin()) {
            List<KusdomCurrency> kusdomCurrency = Hawk.get("currencies", new ArrayList<>());
            for (KusdomCurrency currency : kusdomCurrency) {
                if (currency.getCode().equals(AppCookie.getKusdomDefCurrency())) {
                    return currency.getValue();
                }
            }
        } else {
            KusdomCurrency appCurrency = AppHelper.getAppCurrency();
            if (appCurrency != null) {
                return appCurrency.getValue();
            }
        }
        return 1;
    }
}
