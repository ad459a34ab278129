// Stand-in for EasyDesign (not served here): told when a layer is selected or resized.
package com.igp.easydesign.view;

import com.igp.easydesign.bean.easydesign.BaseEasyDesign;

public interface OnEasyDesignViewListener {
    void onEasyDesignChange(BaseEasyDesign baseEasyDesign, EasyEventType easyEventType);
}
