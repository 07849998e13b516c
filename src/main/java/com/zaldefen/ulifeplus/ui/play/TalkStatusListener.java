/*
 * Watches talk-send progress and calls onPlayStateChanged(false, true) only when prog is exactly
 * 100; other values and fd are ignored.
 */
package com.zaldefen.ulifeplus.ui.play;

import com.zaldefen.ulifeplus.views.TalkSendStatusView;

class TalkStatusListener implements TalkSendStatusView.TalkStatusListener {
	final PlayActivity activity;

	TalkStatusListener(PlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSendProgress(int prog, int fd) {
		if ((100 == prog)) {
			activity.onPlayStateChanged(false, true);
		}
	}
}
