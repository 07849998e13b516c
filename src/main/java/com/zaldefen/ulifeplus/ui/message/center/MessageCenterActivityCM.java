/*
 * Subclasses MessageCenterActivity with an empty body, so it behaves identically.
 */
package com.zaldefen.ulifeplus.ui.message.center;

public class MessageCenterActivityCM extends MessageCenterActivity {
}
