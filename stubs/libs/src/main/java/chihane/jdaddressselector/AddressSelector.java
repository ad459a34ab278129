// Stand-in for JDAddressSelector (not served here): a province/city/county/street picker view; tabs show the picks, a list shows the current level.
package chihane.jdaddressselector;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import java.util.List;

public class AddressSelector implements AdapterView.OnItemClickListener {
    private static final int LEVELS = 4;

    private final LinearLayout view;
    private final TextView[] tabs = new TextView[LEVELS];
    private final ArrayAdapter<Object> adapter;
    private final Object[][] levelItems = new Object[LEVELS][];
    private final Object[] picked = new Object[LEVELS];
    private int level;
    private AddressProvider addressProvider;
    private OnAddressSelectedListener listener;

    public AddressSelector(Context context) {
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        LinearLayout tabRow = new LinearLayout(context);
        int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < LEVELS; i++) {
            final int index = i;
            tabs[i] = new TextView(context);
            tabs[i].setPadding(pad, pad, pad, pad);
            tabs[i].setOnClickListener(v -> showLevel(index));
            tabRow.addView(tabs[i]);
        }
        // Only the city tab gets an id, and only when the app's own resources define textViewCity;
        // the other three tabs stay without ids, whereas the library's layout gives each of its
        // tabs an id.
        int cityTabId = context.getResources().getIdentifier("textViewCity", "id", context.getPackageName());
        if (cityTabId != 0) {
            tabs[1].setId(cityTabId);
        }
        ListView listView = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        view.addView(tabRow);
        view.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, pad * 25));
    }

    public View getView() {
        return view;
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    public void setAddressProvider(AddressProvider addressProvider) {
        this.addressProvider = addressProvider;
        request(0, 0);
    }

    private void request(int next, int parentId) {
        switch (next) {
            case 0:
                addressProvider.provideProvinces(data -> received(0, data));
                break;
            case 1:
                addressProvider.provideCitiesWith(parentId, data -> received(1, data));
                break;
            case 2:
                addressProvider.provideCountiesWith(parentId, data -> received(2, data));
                break;
            default:
                addressProvider.provideStreetsWith(parentId, data -> received(3, data));
        }
    }

    private void received(int next, List<?> data) {
        if ((data == null || data.isEmpty()) && next > 0) {
            finish();
            return;
        }
        levelItems[next] = data == null ? new Object[0] : data.toArray();
        for (int i = next; i < LEVELS; i++) {
            picked[i] = null;
            tabs[i].setText(i == next ? "Select" : "");
        }
        showLevel(next);
    }

    private void showLevel(int index) {
        if (levelItems[index] == null) {
            return;
        }
        level = index;
        adapter.clear();
        adapter.addAll(levelItems[index]);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        Object item = adapter.getItem(position);
        picked[level] = item;
        tabs[level].setText(item.toString());
        for (int i = level + 1; i < LEVELS; i++) {
            levelItems[i] = null;
        }
        if (level == LEVELS - 1) {
            finish();
        } else {
            request(level + 1, idOf(item));
        }
    }

    private static int idOf(Object item) {
        if (item instanceof Province) {
            return ((Province) item).id;
        } else if (item instanceof City) {
            return ((City) item).id;
        }
        return ((County) item).id;
    }

    private void finish() {
        if (listener != null) {
            listener.onAddressSelected((Province) picked[0], (City) picked[1], (County) picked[2], (Street) picked[3]);
        }
    }
}
