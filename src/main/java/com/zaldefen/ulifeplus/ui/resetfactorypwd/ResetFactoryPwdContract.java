/*
 * Ties this presenter contract to ResetFactoryPwdView and adds no methods.
 */
package com.zaldefen.ulifeplus.ui.resetfactorypwd;

import com.zaldefen.ulifeplus.base.Presenter;

interface ResetFactoryPwdContract extends Presenter<ResetFactoryPwdView> {
}
