/*
 * Presenter typed with ForgetPwdCallback, adding no members of its own.
 */
package com.zaldefen.ulifeplus.ui.forgetpwd;

import com.zaldefen.ulifeplus.base.Presenter;

interface ForgetPwdView extends Presenter<ForgetPwdCallback> {

}
