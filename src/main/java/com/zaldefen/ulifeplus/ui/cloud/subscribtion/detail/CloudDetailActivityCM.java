/*
 * Subclasses CloudDetailActivity with no members, inheriting all its behaviour unchanged.
 */
package com.zaldefen.ulifeplus.ui.cloud.subscribtion.detail;

public class CloudDetailActivityCM extends CloudDetailActivity {
}
