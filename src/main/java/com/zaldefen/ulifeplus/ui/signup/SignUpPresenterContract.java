/*
 * Contract tying SignUpPresenter to SignUpView; declares no methods.
 */
package com.zaldefen.ulifeplus.ui.signup;

import com.zaldefen.ulifeplus.base.Presenter;

interface SignUpPresenterContract extends Presenter<SignUpView> {

}
