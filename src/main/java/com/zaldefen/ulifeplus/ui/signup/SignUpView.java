package com.zaldefen.ulifeplus.ui.signup;

/**
 * Implemented by SignUpActivity. These are the callbacks the presenter uses to update the screen.
 */
interface SignUpView {
    /**
     * 验证码已经发送成功，执行相应操作
     */
    void onVerifyCodeSent();

    /**
     * 设置获取验证码按钮是否可用
     *
     * @param enabled 按钮可用标志
     */
    void setGetVerifyCodeEnabled(boolean enabled);

    /**
     * 注册或获取验证码请求发生错误
     *
     * @param failedCode 请求错误码
     * @return 是否已处理该错误
     */
    boolean onSignUpError(int failedCode);
}
