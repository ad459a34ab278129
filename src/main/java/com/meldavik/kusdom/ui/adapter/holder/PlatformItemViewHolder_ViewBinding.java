/*
 * Binds PlatformItemViewHolder's row views by id and routes taps on the whole list item to the
 * holder's no-argument onClick. Unbind clears the fields and detaches that one listener.
 */
package com.meldavik.kusdom.ui.adapter.holder;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.widget.PicassoImageView;

public class PlatformItemViewHolder_ViewBinding implements Unbinder {
    private PlatformItemViewHolder target;

    private View listItemView;

    public PlatformItemViewHolder_ViewBinding(final PlatformItemViewHolder target, View source) {
        this.target = target;

        View view;
        // The listener goes on the list item container, so a tap that the container receives
        // anywhere triggers onClick.
        view = Utils.findRequiredView(source, R.id.list_item, "field 'listItem' and method 'onClick'");
        target.listItem = view;
        listItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // No view is forwarded, since this binding has only one clickable view.
                target.onClick();
            }
        });
        target.platformIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'platformIcon'", PicassoImageView.class);
        target.platformName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'platformName'", TextView.class);
        target.radioBtn = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radioBtn'", RadioButton.class);
        // The divider is bound as a plain View, so only generic View operations such as visibility
        // are available through it.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @Override
    public void unbind() {
        PlatformItemViewHolder target = this.target;
        // Throws on a repeat call, because target is nulled on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listItem = null;
        target.platformIcon = null;
        target.platformName = null;
        target.radioBtn = null;
        target.divider = null;

        // Removing the listener drops the anonymous class's reference to the holder.
        listItemView.setOnClickListener(null);
        listItemView = null;
    }
}
