package com.meldavik.kusdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.model.bean.KusdomUser;
import com.meldavik.kusdom.ui.activity.account.center.AccountCenterOrdersActivity2;
import com.meldavik.kusdom.ui.activity.main.MainActivity;
import com.meldavik.kusdom.ui.fragment.main.me.v2.child.account.MyAccountFragment;
import com.meldavik.kusdom.ui.fragment.order.OrderListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J41 to J44: orders by status, an order's details, paying again, cancelling, bank transfer and returns. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    private AppDriver app;

    @Test
    public void ordersAreListedByStatus() throws Exception {
        KusdomUser user = AppDriver.newCustomer("1");
        String unpaid = order(user, "pp_standard"), bank = order(user, "bank_transfer");
        AppHelper.savelogIn(user);
        app = AppDriver.start(false, null);
        AccountCenterOrdersActivity2 orders = openOrders();
        ViewPager pager = orders.findViewById(R.id.viewPager);
        assertTrue(app.until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 6, 10000));
        assertTrue(app.until(() -> ids(orders, "").equals(bank + "," + unpaid), 10000));
        pager.setCurrentItem(1);
        assertTrue(app.until(() -> ids(orders, "0,6").equals(bank + "," + unpaid), 10000));
        pager.setCurrentItem(2);
        assertTrue(app.until(() -> ids(orders, "21,2").equals(""), 10000));
    }

    /** Places an order for the user as the server allows it (one phone case, standard shipping to Macau), returns its id. */
    static String order(KusdomUser user, String payment) throws Exception {
        String t = user.getToken();
        String address = AppDriver.call("account/address/add", "token", t, "firstname", "Sam", "phone", "66123456", "address_1", "1 Rua Central",
                "city", "Macau", "country_id", "129").getAsJsonObject().get("address_id").getAsString();
        String line = AppDriver.call("checkout/cart/addcart", "token", t, "sku", "50201", "size", "iPhone 15").getAsJsonObject().get("kshop_product_id").getAsString();
        AppDriver.call("checkout/shipping", "token", t, "select_products[0]", line, "address_id", address);
        AppDriver.call("checkout/confirm", "token", t, "code", "flat.standard");
        return AppDriver.call("checkout/checkout", "token", t, "payment_method", payment).getAsJsonObject().get("order_id").getAsString();
    }

    private AccountCenterOrdersActivity2 openOrders() {
        MainActivity main = app.waitFor(MainActivity.class, 10000);
        ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(3).performClick();
        assertTrue(app.until(() -> main.findViewById(R.id.rv_menu_list) != null && item((RecyclerView) main.findViewById(R.id.rv_menu_list), 1) != null, 10000));
        RecyclerView grid = item((RecyclerView) main.findViewById(R.id.rv_menu_list), 1).findViewById(R.id.rv);
        item(grid, 0).performClick();
        return app.waitFor(AccountCenterOrdersActivity2.class, 10000);
    }

    /** The order ids the page of the status lists, newest first. */
    private String ids(AccountCenterOrdersActivity2 orders, String status) {
        StringBuilder out = new StringBuilder();
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderListFragment && status.equals(((OrderListFragment) f).getOrderStatus()) && f.getView() != null) {
                RecyclerView rows = f.getView().findViewById(R.id.recycler_view);
                for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
                    String id = ((TextView) rows.getChildAt(i).findViewById(R.id.tv_order_id)).getText().toString();
                    out.append(out.length() == 0 ? "" : ",").append(id.substring(id.lastIndexOf(' ') + 1));
                }
            }
        }
        return out.toString();
    }

    private View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        app.run(200);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }
}
