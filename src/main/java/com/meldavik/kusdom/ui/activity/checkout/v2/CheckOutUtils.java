/*
 * Filters saved shipping addresses by country, matching on country id: one method tells whether
 * any address matches, and the other returns every match.
 */
package com.meldavik.kusdom.ui.activity.checkout.v2;

import com.meldavik.kusdom.model.bean.KusdomAddress;
import com.meldavik.kusdom.model.bean.KusdomCountry;

import java.util.ArrayList;
import java.util.List;

public class CheckOutUtils {
    /**
     * Stops at the first match, and an empty list gives false. equals is called on each address's
     * id, so no address id may be null.
     */
    public static boolean isShppingAddressContainCountry(List<KusdomAddress> shippingAddressList, KusdomCountry kusdomCountry) {
        for (KusdomAddress kusdomAddress :
                shippingAddressList) {
            if (kusdomAddress.getCountry_id().equals(kusdomCountry.getCountry_id())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps the input order in a new list, which is empty when nothing matches.
     */
    public static List<KusdomAddress> getKusdomAddresesByKusdomCountry(List<KusdomAddress> shippingAddressList, KusdomCountry kusdomCountry) {
        ArrayList<KusdomAddress> list = new ArrayList<>();
        for (KusdomAddress kusdomAddress :
                shippingAddressList) {
            if (kusdomCountry.getCountry_id().equals(kusdomAddress.getCountry_id())) {
                list.add(kusdomAddress);
            }
        }
        return list;
    }
}
