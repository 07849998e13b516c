/*
 * Runnable that finishes the presenter's current activity when run, and does nothing if the
 * presenter holds none.
 */
package com.zaldefen.ulifeplus.base;

import android.app.Activity;

class ActivityFinisher implements Runnable {

	final BasePresenter owner;

	ActivityFinisher(BasePresenter basePresenter) {
		owner = basePresenter;
	}

	@Override
	public void run() {
		Activity act = owner.mActivity;
		if (act != null)
			act.finish();
	}
}
