// Stand-in for EasyDesign (not served here): what changed on the design view.
package com.igp.easydesign.view;

public enum EasyEventType {
    SELECTED, RESIZE
}
