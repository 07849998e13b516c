/*
 * Subclasses LoginActivity without additions; every behaviour comes from the parent.
 */
package com.zaldefen.ulifeplus.ui.login;

public class LoginActivityCM extends LoginActivity {
}
