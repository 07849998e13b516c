/*
 * Presenter contract typed to UserConfirmView, adding no methods of its own.
 */
package com.zaldefen.ulifeplus.ui.setting.addsensor.item;

import com.zaldefen.ulifeplus.base.Presenter;

interface UserConfirmPresenterContract extends Presenter<UserConfirmView> {

}
