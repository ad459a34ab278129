/*
 * Holds a mix of lookup data as a plain bean with no parceling: a string-to-string discounts map,
 * a currency list, two filter lists, a version string, two shipping strings and two account
 * strings.
 */
package com.meldavik.kusdom.model.bean;

import java.util.List;
import java.util.Map;

public class CommonDatasBean
{

    /**
     * Both keys and values are strings, and nothing here parses them.
     */
    private Map<String, String> discounts;

    public Map<String, String> getDiscounts()
    {
        return discounts;
    }

    public void setDiscounts(Map<String, String> discounts)
    {
        this.discounts = discounts;
    }

    private List<KusdomCurrency> currencies;


    public List<KusdomCurrency> getCurrencies()
    {
        return currencies;
    }

    public void setCurrencies(List<KusdomCurrency> currencies)
    {
        this.currencies = currencies;
    }

    private List<CreateFiliter> create_filiter;
    private List<Filiter> filiter;

    public List<CreateFiliter> getCreate_filiter()
    {
        return create_filiter;
    }

    public void setCreate_filiter(List<CreateFiliter> create_filiter)
    {
        this.create_filiter = create_filiter;
    }

    public List<Filiter> getFiliter()
    {
        return filiter;
    }

    public void setFiliter(List<Filiter> filiter)
    {
        this.filiter = filiter;
    }

    /**
     * Plain strings with no format checks; each stays null until its setter is called.
     */
    private String new_version;
    private String shipping_sf;
    private String shipping_711;

    private String acc_token;
    private String acc_secret;

    public String getNew_version()
    {
        return new_version;
    }

    public void setNew_version(String new_version)
    {
        this.new_version = new_version;
    }

    public String getShipping_sf()
    {
        return shipping_sf;
    }

    public void setShipping_sf(String shipping_sf)
    {
        this.shipping_sf = shipping_sf;
    }

    public String getShipping_711()
    {
        return shipping_711;
    }

    public void setShipping_711(String shipping_711)
    {
        this.shipping_711 = shipping_711;
    }

    /**
     * Returns the acc_token field.
     */
    public String getFacebookId()
    {
        return acc_token;
    }

    /**
     * This one-argument overload named getFacebookId stores its argument into acc_token and
     * returns nothing; it is the only method in this class that sets that field.
     */
    public void getFacebookId(String faceookId)
    {
        this.acc_token = faceookId;
    }

    public String getFacebookSecret()
    {
        return acc_secret;
    }

    /**
     * Likewise stores its argument into acc_secret; the no-argument getFacebookSecret reads it
     * back.
     */
    public void getFacebookSecret(String faceookSecret)
    {
        this.acc_secret = faceookSecret;
    }
}
