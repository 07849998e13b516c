/*
 * Login presenter type: a Presenter bound to LoginView, adding no methods.
 */
package com.zaldefen.ulifeplus.ui.login;

import com.zaldefen.ulifeplus.base.Presenter;

interface LoginPresenterApi extends Presenter<LoginView> {
}
