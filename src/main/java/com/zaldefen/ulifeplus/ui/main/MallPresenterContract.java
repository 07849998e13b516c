/*
 * Presenter contract for the mall screen, typed to MallView callbacks.
 */
package com.zaldefen.ulifeplus.ui.main;

import com.zaldefen.ulifeplus.base.Presenter;

public interface MallPresenterContract extends Presenter<MallView> {
}
