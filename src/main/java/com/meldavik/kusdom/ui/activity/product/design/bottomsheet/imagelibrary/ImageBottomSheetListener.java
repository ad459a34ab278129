/*
 * Callbacks from the image library pages: one carries a picked clipart item, the other a picked
 * background and a flag for whether it is a pattern background.
 */
package com.meldavik.kusdom.ui.activity.product.design.bottomsheet.imagelibrary;

import com.meldavik.kusdom.ui.activity.product.design.bottomsheet.imagelibrary.fragment.background.Background;
import com.meldavik.kusdom.ui.activity.product.pick.bean.KGallery;

public interface ImageBottomSheetListener {

    /**
     * 回调
     * @param cliparts
     */
    void onPickCliparts(KGallery cliparts);

    void onPickBackground(
            Background background,
            boolean isPatternBackground
    );
}
