/*
 * Empty marker; only its class matters, because it selects the full-width more-button row.
 */
package com.meldavik.kusdom.ui.activity.main.drawerleftmenu.newin;

public class PrductNewMore {
}
