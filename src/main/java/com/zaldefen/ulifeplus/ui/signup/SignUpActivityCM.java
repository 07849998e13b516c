/*
 * Subclass of SignUpActivity that adds nothing and inherits all its behaviour.
 */
package com.zaldefen.ulifeplus.ui.signup;

public class SignUpActivityCM extends SignUpActivity {
}
