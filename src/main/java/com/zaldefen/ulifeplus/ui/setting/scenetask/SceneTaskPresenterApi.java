/*
 * Presenter type for the scene task screen, bound to SceneTaskView.
 */
package com.zaldefen.ulifeplus.ui.setting.scenetask;

import com.zaldefen.ulifeplus.base.Presenter;

interface SceneTaskPresenterApi extends Presenter<SceneTaskView> {
}
