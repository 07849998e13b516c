/*
 * Presenter contract for the password-change screen, fixing its view type to ModifyPswView.
 */
package com.zaldefen.ulifeplus.ui.psw.modify;

import com.zaldefen.ulifeplus.base.Presenter;

interface ModifyPswPresenterContract extends Presenter<ModifyPswView> {

}
