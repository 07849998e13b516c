/*
 * Plain holder for one skill row: a name and its example lines, set once and then read by
 * SkillAdapter.
 */
package com.zaldefen.ulifeplus.ui.setting.thirdaccess;

import java.util.List;

public class SkillBean {
    private String skillName;
    private List<String> describes;

    /**
     * Null until setDescribes is called; SkillAdapter calls size() on it during binding.
     */
    public List<String> getDescribes() {
        return this.describes;
    }

    public void setSkillName(String skillNmae) {
        this.skillName = skillNmae;
    }

    public void setDescribes(List<String> describes) {
        this.describes = describes;
    }

    public String getSkillName() {
        return this.skillName;
    }

    @Override
    public String toString() {
        return "SkillBean{skillNmae='" + this.skillName + '\'' + ", describes=" + this.describes + '}';
    }
}
