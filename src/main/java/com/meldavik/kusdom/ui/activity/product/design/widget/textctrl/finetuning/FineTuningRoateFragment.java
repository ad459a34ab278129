package com.meldavik.kusdom.ui.activity.product.design.widget.textctrl.finetuning;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 旋转 (tab hidden in ToolsBoxParmsFineTuningFragment, so it is never created)
 */
public class FineTuningRoateFragment extends SupportFragment {
}
