/*
 * Presenter contract for the mine screen, typed to MainSectionMarker views.
 */
package com.zaldefen.ulifeplus.ui.main;

import com.zaldefen.ulifeplus.base.Presenter;

interface MinePresenterContract extends Presenter<MainSectionMarker> {
}
