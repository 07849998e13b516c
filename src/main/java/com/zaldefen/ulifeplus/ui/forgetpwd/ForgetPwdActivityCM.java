/*
 * Subclasses ForgetPwdActivity with an empty body, so it behaves identically.
 */
package com.zaldefen.ulifeplus.ui.forgetpwd;

public class ForgetPwdActivityCM extends ForgetPwdActivity {
}
