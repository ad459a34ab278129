package com.meldavik.kusdom.ui.activity.product.design.widget.textctrl.finetuning;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 缩放 (tab hidden in ToolsBoxParmsFineTuningFragment, so it is never created)
 */
public class FineTuningScaleFragment extends SupportFragment {
}
