/*
 * Serializable bean describing a file for display: its id, display name, FileType, and the
 * uploader's id and name with the upload time.
 */
package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.enums.FileType;

import java.io.Serializable;
import java.util.Date;

/**
 * 文件显示信息的model
 */
public class ShowFileModel implements Serializable {

    /**
     * Boxed id, null until the setter assigns one.
     */
    private Long id;
    private String displayName;// 显示名
    private FileType fileType;// 文件类型
    private Long userId;// 上传用户id
    private String userName;// 上传用户名
    /**
     * The setter stores the given Date reference as-is, so changing that Date later changes this
     * field too.
     */
    private Date uploadTime;// 上传时间

    public String getDisplayName() {
        return displayName;
    }

    public FileType getFileType() {
        return fileType;
    }

    public Long getId() {
        return id;
    }

    public Date getUploadTime() {
        return uploadTime;
    }

    public Long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setFileType(FileType fileType) {
        this.fileType = fileType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setUploadTime(Date uploadTime) {
        this.uploadTime = uploadTime;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
