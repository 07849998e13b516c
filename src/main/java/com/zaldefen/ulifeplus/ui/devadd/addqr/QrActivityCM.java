/*
 * Subclasses QrActivity with an empty body, so it behaves identically.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

public class QrActivityCM extends QrActivity {
}
