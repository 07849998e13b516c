/*
 * Subclasses AddAPActivity without additions; every behaviour comes from the parent.
 */
package com.zaldefen.ulifeplus.ui.devadd.addAP;

public class AddApActivityCM extends AddAPActivity {
}
