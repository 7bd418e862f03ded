/*
 * Serializable record of one check on a doctor: who did it (checkerID and checkerName), the user
 * checked (userID), the RegisterState reached and a free-text remark.
 */
package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.enums.RegisterState;

import java.io.Serializable;

public class DoctorChecking implements Serializable {
     /*
     * 核查医生信息
     * */

    private Long checkerID;
    private String checkerName;
    /**
     * Same RegisterState type as DoctorRegister.registerState, so a value can be assigned directly
     * between the two beans.
     */
    private RegisterState registerState;
    private String remark;
    private Long userID;

    public DoctorChecking() {
    }

    public Long getCheckerID() {
        return checkerID;
    }

    public String getCheckerName() {
        return checkerName;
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

    public void setCheckerID(Long checkerID) {
        this.checkerID = checkerID;
    }

    public void setCheckerName(String checkerName) {
        this.checkerName = checkerName;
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
}
