/*
 * Serializable bean carrying update information: whether an update is needed or forced, the new
 * version string and its description text.
 */
package com.cydarix.pocketdoc.model;

import java.io.Serializable;

/**
 * 系统版本信息
 */
public class SystemVersionInfo implements Serializable {

    /**
     * Boxed Boolean with no default, so null is possible alongside true and false.
     */
    private Boolean isForceUpdate;

    /**
     * Set separately from isForceUpdate; this class does not keep the two consistent.
     */
    private Boolean isNeedUpdate;

    private String newVersion;

    private String versionContent;

    public Boolean getIsForceUpdate() {
        return isForceUpdate;
    }

    public Boolean getIsNeedUpdate() {
        return isNeedUpdate;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public String getVersionContent() {
        return versionContent;
    }

    public void setIsForceUpdate(Boolean isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }

    public void setIsNeedUpdate(Boolean isNeedUpdate) {
        this.isNeedUpdate = isNeedUpdate;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public void setVersionContent(String versionContent) {
        this.versionContent = versionContent;
    }
}
