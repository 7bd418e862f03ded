/*
 * Serializable bean of a user's short profile: id, real name, phone, a picture id and a notice
 * flag.
 */
package com.cydarix.pocketdoc.model;

import java.io.Serializable;

/**
 * 用户简介
 */
public class UserIntroduction implements Serializable {
    // 是否通知
    private Boolean isNotice;

    // 电话号码
    private String phone;

    // 图片ID
    private Long pictureID;

    // 用户真实姓名
    private String realName;

    // 用户ID
    private Long userID;

    /**
     * Boxed Boolean, so the notice setting may be null as well as true or false.
     */
    public Boolean getIsNotice() {
        return isNotice;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Refers to the picture only by its id, not by an embedded image or path.
     */
    public Long getPictureID() {
        return pictureID;
    }

    public String getRealName() {
        return realName;
    }

    /**
     * Boxed id, null until set.
     */
    public Long getUserID() {
        return userID;
    }

    public void setIsNotice(Boolean isNotice) {
        this.isNotice = isNotice;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPictureID(Long pictureID) {
        this.pictureID = pictureID;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setUserID(Long userID) {
        this.userID = userID;
    }
}
