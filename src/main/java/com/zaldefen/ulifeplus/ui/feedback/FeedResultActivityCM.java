/*
 * Subclasses FeedResultActivity without adding anything, so all behaviour is inherited.
 */
package com.zaldefen.ulifeplus.ui.feedback;

public class FeedResultActivityCM extends FeedResultActivity {
}
