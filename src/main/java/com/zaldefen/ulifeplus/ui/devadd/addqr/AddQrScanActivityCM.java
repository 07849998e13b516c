/*
 * Subclasses AddQrScanActivity without adding anything, so all behaviour is inherited.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

public class AddQrScanActivityCM extends AddQrScanActivity {
}
