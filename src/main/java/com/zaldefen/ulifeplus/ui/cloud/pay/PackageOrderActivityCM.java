/*
 * Subclass of PackageOrderActivity that adds no members and overrides nothing.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

public class PackageOrderActivityCM extends PackageOrderActivity {
}
