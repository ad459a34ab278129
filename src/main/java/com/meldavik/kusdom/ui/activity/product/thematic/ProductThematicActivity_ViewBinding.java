/*
 * Connects ProductThematicActivity's three @BindView fields to views found under a source view,
 * which defaults to the window's decor view. unbind clears those fields before handing off to the
 * base class.
 */
package com.meldavik.kusdom.ui.activity.product.thematic;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity_ViewBinding;
import com.meldavik.kusdom.widget.MultiStateView;

public class ProductThematicActivity_ViewBinding extends BaseActivity_ViewBinding {

	private ProductThematicActivity target;

	public ProductThematicActivity_ViewBinding(ProductThematicActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public ProductThematicActivity_ViewBinding(ProductThematicActivity target, View source) {
		super(target, source);

		this.target = target;

		// findRequiredViewAsType throws an IllegalStateException when the id is missing or the
		// view has another type.
		target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multi_state_view, "field 'mMultiStateView'", MultiStateView.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
		target.mTvPrint = Utils.findRequiredViewAsType(source, R.id.tv_print, "field 'mTvPrint'", TextView.class);
	}

	@Override
	public void unbind() {
		ProductThematicActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target makes any later unbind call throw instead of running twice.
		this.target = null;

		target.mMultiStateView = null;
		target.recyclerView = null;
		target.mTvPrint = null;

		super.unbind();
	}
}
