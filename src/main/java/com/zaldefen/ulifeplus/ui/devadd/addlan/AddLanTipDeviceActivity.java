/*
 * Subclass of AddLanTipActivity that adds or overrides nothing.
 */
package com.zaldefen.ulifeplus.ui.devadd.addlan;

public class AddLanTipDeviceActivity extends AddLanTipActivity {
}
