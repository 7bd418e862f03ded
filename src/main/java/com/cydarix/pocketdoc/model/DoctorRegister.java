/*
 * Serializable record of a doctor's application to join: user id, real name, PostTitle, join date,
 * the review outcome as a RegisterState with a feedback remark, and the ids of three uploaded
 * images (the qualification certificate and both sides of the identity card). Images are
 * referenced by id only, never by their content.
 */
package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.enums.PostTitle;
import com.cydarix.pocketdoc.enums.RegisterState;

import java.io.Serializable;
import java.util.Date;

public class DoctorRegister implements Serializable {
    private PostTitle postTitle;
    private Long qualificationCertificateID;
    //真实姓名
    private String realName;
    //入驻时间
    private Date registerDate;
    /**
     * Same type as DoctorChecking.registerState, so a check's outcome can be assigned here
     * directly.
     */
    private RegisterState registerState;
    //审批反馈
    private String remark;
    private Long userID;
    //身份证正面图片的ID
    private Long iDCard1ID;
    // 身份证反面图片的ID
    private Long iDCard2ID;

    public DoctorRegister() {
    }

    public PostTitle getPostTitle() {
        return postTitle;
    }

    public Long getQualificationCertificateID() {
        return qualificationCertificateID;
    }

    public String getRealName() {
        return realName;
    }

    public Date getRegisterDate() {
        return registerDate;
    }

    public RegisterState getRegisterState() {
        return registerState;
    }

    public String getRemark() {
        return remark;
    }

    public Long getUserID() {
        return userID;
    }

    public Long getiDCard1ID() {
        return iDCard1ID;
    }

    public Long getiDCard2ID() {
        return iDCard2ID;
    }

    public void setPostTitle(PostTitle postTitle) {
        this.postTitle = postTitle;
    }

    public void setQualificationCertificateID(Long qualificationCertificateID) {
        this.qualificationCertificateID = qualificationCertificateID;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRegisterDate(Date registerDate) {
        this.registerDate = registerDate;
    }

    public void setRegisterState(RegisterState registerState) {
        this.registerState = registerState;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUserID(Long userID) {
        this.userID = userID;
    }

    public void setiDCard1ID(Long iDCard1ID) {
        this.iDCard1ID = iDCard1ID;
    }

    public void setiDCard2ID(Long iDCard2ID) {
        this.iDCard2ID = iDCard2ID;
    }
}
