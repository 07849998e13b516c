package com.zaldefen.ulifeplus.entity;

import com.zaldefen.ulifeplus.UlifeplusApp;

/**
 * The signed-in user, set on UlifeplusApp after a successful login.
 */
public class UserInfo {
    public String userName;
    public String psw;
    public String mobileCN;

    /** The signed-in user's name, or null before login. */
    public static String getUserName() {
        UserInfo info = UlifeplusApp.instance == null ? null : UlifeplusApp.instance.userInfo;
        return info == null ? null : info.userName;
    }
}
