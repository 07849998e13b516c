/*
 * Binds Presenter to BackPlayDatesView for this screen and declares no methods of its own.
 */
package com.zaldefen.ulifeplus.ui.backplay.date;

import com.zaldefen.ulifeplus.base.Presenter;

interface BackPlayDatesPresenterContract extends Presenter<BackPlayDatesView> {
}
