/*
 * Subclass of PayActivity that adds no members and overrides nothing.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

public class PayActivityCM extends PayActivity {
}
