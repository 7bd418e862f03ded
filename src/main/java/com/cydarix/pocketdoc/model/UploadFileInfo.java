/*
 * Serializable bean describing one file upload. It holds the file id and name, whether the file is
 * a picture with its type and suffix, the FileType, the total and uploaded sizes, a checksum and
 * the uploader's id. Every field starts with a non-null default, so a new instance reads as a
 * zero-sized App file and a Png Picture until set.
 */
package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.enums.FileType;
import com.cydarix.pocketdoc.enums.PictureSuffix;
import com.cydarix.pocketdoc.enums.PictureType;

import java.io.Serializable;

/**
 * 上传文件信息的model
 */
public class UploadFileInfo implements Serializable {

    /**
     * 0L until a real id is assigned, so use 0 rather than null to test for an unset id.
     */
    private Long fileId = 0L;                // 文件id
    private String fileName = "";            // 文件全名
    /**
     * Defaults to false, while pictureType and pictureSuffix still carry picture defaults; readers
     * should check this flag first.
     */
    private Boolean isPicture = false;  // 是否是图片
    private PictureType pictureType = PictureType.Picture;// 图片类型
    private FileType fileType = FileType.App;// 文件类型
    /**
     * Integer, so sizes are limited to Integer.MAX_VALUE, about 2 GB.
     */
    private Integer fileSize = 0;// 文件大小
    /**
     * Kept next to fileSize; this class does not check that it stays at or below fileSize.
     */
    private Integer uploadedSize = 0;// 已上传文件大小
    /**
     * Empty string until set; the checksum algorithm is not fixed by this class.
     */
    private String checksum = "";// 校验码
    /**
     * 0L by default, the same unset convention used for fileId.
     */
    private Long userId = 0L;// 上传人id
    private PictureSuffix pictureSuffix = PictureSuffix.Png;// 图片文件后缀

    public String getChecksum() {
        return checksum;
    }

    public Long getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public Integer getFileSize() {
        return fileSize;
    }

    public FileType getFileType() {
        return fileType;
    }

    public Boolean getIsPicture() {
        return isPicture;
    }

    public PictureSuffix getPictureSuffix() {
        return pictureSuffix;
    }

    public PictureType getPictureType() {
        return pictureType;
    }

    public Integer getUploadedSize() {
        return uploadedSize;
    }

    public Long getUserId() {
        return userId;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setFileId(Long fileId) {
        this.fileId = fileId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(Integer fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileType(FileType fileType) {
        this.fileType = fileType;
    }

    public void setIsPicture(Boolean isPicture) {
        this.isPicture = isPicture;
    }

    public void setPictureSuffix(PictureSuffix pictureSuffix) {
        this.pictureSuffix = pictureSuffix;
    }

    public void setPictureType(PictureType pictureType) {
        this.pictureType = pictureType;
    }

    public void setUploadedSize(Integer uploadedSize) {
        this.uploadedSize = uploadedSize;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
