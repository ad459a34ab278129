// Stand-in for Transferee (not served here): the full-screen image viewer; this app never opens it, so it only holds its context until destroyed.
package com.hitomi.tilibrary.transfer;

import android.content.Context;

public class Transferee {
    private Context mContext;

    private Transferee(Context context) {
        mContext = context;
    }

    public static Transferee getDefault(Context context) {
        return new Transferee(context);
    }

    public void destroy() {
        mContext = null;
    }
}
