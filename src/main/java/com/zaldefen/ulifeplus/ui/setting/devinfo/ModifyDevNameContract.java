/*
 * Presenter type for the rename screen, bound to ModifyDevNameView, with no added methods.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import com.zaldefen.ulifeplus.base.Presenter;

interface ModifyDevNameContract extends Presenter<ModifyDevNameView> {
}
