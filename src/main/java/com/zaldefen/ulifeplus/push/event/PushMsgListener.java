/*
 * Callback interface for push-message events; BaseActivity implements it with an empty handler.
 */
package com.zaldefen.ulifeplus.push.event;

public interface PushMsgListener {
	void onDataEvent(PushMsgEvent evt);
}
