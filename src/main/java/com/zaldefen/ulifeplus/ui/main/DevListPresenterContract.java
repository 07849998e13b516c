/*
 * Presenter contract for the device list, typed to DevListView callbacks.
 */
package com.zaldefen.ulifeplus.ui.main;

import com.zaldefen.ulifeplus.base.Presenter;

interface DevListPresenterContract extends Presenter<DevListView> {
}
