/*
 * Presenter contract for the play screen, tying Presenter to PlayView without adding methods.
 */
package com.zaldefen.ulifeplus.ui.play;

import com.zaldefen.ulifeplus.base.Presenter;

interface PlayPresenterContract extends Presenter<PlayView>{
}
