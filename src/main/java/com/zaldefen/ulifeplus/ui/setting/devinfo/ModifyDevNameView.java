/*
 * Lets the presenter put the loaded starting name into the screen's edit field.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

interface ModifyDevNameView {

    void setDevName(String name);
}
