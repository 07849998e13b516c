/*
 * Presenter contract for the add-scene screen, tied to AddSceneView. It adds no members of its
 * own.
 */
package com.zaldefen.ulifeplus.ui.setting.scenetask.add;

import com.zaldefen.ulifeplus.base.Presenter;

interface AddScenePresenterContract extends Presenter<AddSceneView> {

}
