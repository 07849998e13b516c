/*
 * Callbacks the update presenter uses to show the new version name and its release notes.
 */
package com.zaldefen.ulifeplus.ui.update;

public interface UpdateView {

    void setVersionName(String versionName);

    void setUpdateContent(String content);

}
