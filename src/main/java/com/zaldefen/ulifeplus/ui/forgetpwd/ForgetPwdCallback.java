/*
 * Declares the single notification a completed password reset is reported through.
 */
package com.zaldefen.ulifeplus.ui.forgetpwd;

interface ForgetPwdCallback {
    void onPasswordReset();
}
