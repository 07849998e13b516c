/*
 * Login screen view contract: fills account and password, toggles switches, answers two queries.
 */
package com.zaldefen.ulifeplus.ui.login;

interface LoginView {
    void setAccount(String account);

    void setLoginEnabled(boolean b);

    boolean isErrorCode(int responseCode);

    void setPassword(String storedPwd);

    boolean isRememberPassword();

    void setAutoLogin(boolean b);
}
