// Stand-in for EasyDesign (not served here): the corner of the selected layer an icon sits on.
package com.igp.easydesign.bean.icon;

public enum EasyIconType {
    LEFT_TOP, RIGHT_TOP, RIGHT_BOTTOM, LEFT_BOTTOM
}
