/*
 * Holds six string fields describing a bank account and its currency, each with a plain getter and
 * setter and no check on any value.
 */
package com.meldavik.kusdom.model.bean.bank;

public class Bank {
    private String country_id;
    private String currency_code;
    /**
     * Kept as text like the other fields, and nothing here parses it, so a caller that needs a
     * number must convert it and handle a null or non-numeric value.
     */
    private String decimal_place;
    private String bank_name;
    private String bank_account;
    private String account_name;

    public String getCountry_id() {
        return country_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public String getCurrency_code() {
        return currency_code;
    }

    public void setCurrency_code(String currency_code) {
        this.currency_code = currency_code;
    }

    public String getDecimal_place() {
        return decimal_place;
    }

    public void setDecimal_place(String decimal_place) {
        this.decimal_place = decimal_place;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_account() {
        return bank_account;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }

    public String getAccount_name() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    @Override
    public String toString() {
        return "Bank{" +
                "country_id='" + country_id + '\'' +
                ", currency_code='" + currency_code + '\'' +
                ", decimal_place='" + decimal_place + '\'' +
                ", bank_name='" + bank_name + '\'' +
                ", bank_account='" + bank_account + '\'' +
                ", account_name='" + account_name + '\'' +
                '}';
    }
}
