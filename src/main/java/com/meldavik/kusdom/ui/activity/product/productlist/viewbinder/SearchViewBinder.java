/*
 * Binds a Search item to a search bar whose text box mirrors the item's keyword: the text is set
 * from the item on bind and written back on every change. The keyboard search action, the search
 * icon and the search button each hide the keyboard and then call onClickSearch on the listener
 * given to the constructor. All holders share that listener; when it is null, these actions only
 * hide the keyboard. Each holder keeps its text-change subscription so a rebind can dispose it
 * before filling the box for the new item.
 */
package com.meldavik.kusdom.ui.activity.product.productlist.viewbinder;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.meldavik.kusdom.R;
import com.meldavik.kusdom.ui.activity.product.productlist.bean.Search;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewBinder;

public class SearchViewBinder extends ItemViewBinder<Search, SearchViewBinder.ViewHolder> {

    public SearchViewBinder(SearchViewBinderListener searchViewBinderListener) {
        this.searchViewBinderListener = searchViewBinderListener;
    }

    /**
     * Shared by every holder this binder creates; it may be null.
     */
    SearchViewBinderListener searchViewBinderListener;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.multitype_search_viewbinder, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Search search) {
        holder.setFiliter(search);
        // Disposing before setText prevents the previous item's subscription from writing the new
        // item's keyword into the old Search object.
        if (holder.keywordDisposable != null) {
            holder.keywordDisposable.dispose();
        }
        holder.etSearch.setText(search.getKeyword());

        holder.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the IME search action, or on Enter reported as IME_NULL. For IME_NULL,
                // only key-down or a null event counts, so one Enter press does not search twice.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_NULL
                        && (event == null || event.getAction() == KeyEvent.ACTION_DOWN))) {
                    // Empty or whitespace-only text does nothing and returns false, leaving the
                    // event unconsumed. The icon and button handlers below do not check for empty
                    // text.
                    if (TextUtils.isEmpty(holder.etSearch.getText().toString().trim())) {
                        return false;
                    }
                    KeyboardUtils.hideSoftInput(holder.etSearch);
                    if (null != searchViewBinderListener) {
                        // Search when the keyboard search action is pressed
                        searchViewBinderListener.onClickSearch();
                    }
                    return true;
                }
                return false;
            }
        });


        // textChanges emits the current text as soon as it subscribes, then again on every edit.
        // The Search item therefore always holds what the box shows, and onClickSearch can read
        // the keyword from it.
        holder.keywordDisposable = RxTextView.textChanges(holder.etSearch)
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        search.setKeyword(charSequence.toString());
                    }
                });

        // throttleFirst passes the first click and drops any others for the next 3 seconds. For
        // example, taps at 0 s, 1 s and 3.5 s trigger two searches, at 0 s and 3.5 s.
        RxView.clicks(holder.ivSearch)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        KeyboardUtils.hideSoftInput(holder.etSearch);
                        if (null != searchViewBinderListener) {
                            // Search when the search icon is pressed
                            searchViewBinderListener.onClickSearch();
                        }
                    }
                });

        // The button follows the same 3-second throttle as the icon.
        RxView.clicks(holder.btnSearch)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        KeyboardUtils.hideSoftInput(holder.etSearch);
                        if (null != searchViewBinderListener) {
                            // Search when the search button is pressed
                            searchViewBinderListener.onClickSearch();
                        }
                    }
                });
    }

    /**
     * Notified when a search is requested; it receives no arguments, so the keyword has to come
     * from the bound Search item.
     */
    public interface SearchViewBinderListener{
        public void onClickSearch();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final EditText etSearch;
        private final ImageView ivSearch;
        private final Button btnSearch;

        private Search search;
        /**
         * Subscription that copies text changes into the bound Search; it is disposed and replaced
         * on each bind.
         */
        private Disposable keywordDisposable;

        public ViewHolder(View itemView) {
            super(itemView);
            etSearch = itemView.findViewById(R.id.et_search);
            ivSearch = itemView.findViewById(R.id.iv_search);
            btnSearch = itemView.findViewById(R.id.btn_search);
        }

        /**
         * Stores the Search item this holder is bound to.
         */
        public void setFiliter(Search search) {
            this.search = search;
        }
    }
}
