/*
 * Subclasses AddWiFiActivity without additions; every behaviour comes from the parent.
 */
package com.zaldefen.ulifeplus.ui.devadd.addwifi;

public class AddWiFiActivityCM extends AddWiFiActivity {
}
