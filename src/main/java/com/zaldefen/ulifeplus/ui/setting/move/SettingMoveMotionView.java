package com.zaldefen.ulifeplus.ui.setting.move;

/**
 * level uses the page's scale of 0, 50 or 100, not the device sensitivity value.
 */
interface SettingMoveMotionView {
    void showMotionSettings(boolean enabled, int level, boolean[] selectItems);
    void showPreviewImage(String previewImageUrl);
    /**
     * 设置右上角按钮可见性
     * @param hide 为 true 时隐藏按钮
     */
    void setRightTextVisible(boolean hide);
}
