/*
 * Serializable profile bean for one doctor, keyed by userID. It holds contact details, a
 * Department, a PostTitle, the hospital name, city, specialty, service text, a picture id, and two
 * Boolean flags for consent to notices and on-duty status. Department is a type in the same
 * package, so it needs no import. Every field starts as null and is filled one at a time through
 * the setters.
 */
package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.enums.PostTitle;

import java.io.Serializable;

public class DoctorIntroduction implements Serializable {

    private String address;//诊所地址
    /**
     * Held by reference, so a Department object shared by several introductions shows any change
     * made through one of them in all of them.
     */
    private Department department;//所属部门
    private String introduction;//个人简介
    /**
     * The accessors are getIsNotice and setIsNotice, so tools that map bean properties from
     * accessor names see a property named isNotice.
     */
    private Boolean isNotice;//是否同意接受推送消息
    /**
     * Boxed Boolean that is null, not false, when never set. Unboxing it in a condition throws
     * NullPointerException.
     */
    private Boolean onWork;//是否在岗
    private String phone;//联系方式
    /**
     * Holds the id of the avatar image, not the image itself.
     */
    private Long pictureID;//头像
    private PostTitle postTitle;//职称
    private String realName;//真实姓名
    private String serviceContent;//服务内容
    private String settledCity;//所在城市
    private String specialty;//特长
    private String studioTitle;//所属医院
    private Long userID;

    public DoctorIntroduction() {
    }

    public String getAddress() {
        return address;
    }

    public Department getDepartment() {
        return department;
    }

    public String getIntroduction() {
        return introduction;
    }

    public Boolean getIsNotice() {
        return isNotice;
    }

    public Boolean getOnWork() {
        return onWork;
    }

    public String getPhone() {
        return phone;
    }

    public Long getPictureID() {
        return pictureID;
    }

    public PostTitle getPostTitle() {
        return postTitle;
    }

    public String getRealName() {
        return realName;
    }

    public String getServiceContent() {
        return serviceContent;
    }

    public String getSettledCity() {
        return settledCity;
    }

    public String getSpecialty() {
        return specialty;
    }

    public String getStudioTitle() {
        return studioTitle;
    }

    public Long getUserID() {
        return userID;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDepartment(Department department) {
        this.department = department;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setIsNotice(Boolean isNotice) {
        this.isNotice = isNotice;
    }

    public void setOnWork(Boolean onWork) {
        this.onWork = onWork;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPictureID(Long pictureID) {
        this.pictureID = pictureID;
    }

    public void setPostTitle(PostTitle postTitle) {
        this.postTitle = postTitle;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setServiceContent(String serviceContent) {
        this.serviceContent = serviceContent;
    }

    public void setSettledCity(String settledCity) {
        this.settledCity = settledCity;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }

    public void setStudioTitle(String studioTitle) {
        this.studioTitle = studioTitle;
    }

    public void setUserID(Long userID) {
        this.userID = userID;
    }
}
