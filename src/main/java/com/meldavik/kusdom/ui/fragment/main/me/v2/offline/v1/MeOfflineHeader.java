/*
 * Empty marker model whose class selects the header row's binder in the adapter.
 */
package com.meldavik.kusdom.ui.fragment.main.me.v2.offline.v1;

public class MeOfflineHeader {
}
