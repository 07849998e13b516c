/*
 * Subclasses NotificationDetailActivity with no members, inheriting all its behaviour unchanged.
 */
package com.zaldefen.ulifeplus.ui.notification;

public class NotificationDetailActivityCM extends NotificationDetailActivity {
}
