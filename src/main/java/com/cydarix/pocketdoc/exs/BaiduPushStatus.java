/*
 * Serializable holder for the outcome of one push send: its id, its send time, a numeric status
 * and a success count. All fields are boxed and start out null, so readers must handle a record
 * whose setters were never called.
 */
package com.cydarix.pocketdoc.exs;

import java.io.Serializable;
import java.util.Date;

public class BaiduPushStatus implements Serializable {
    private String pushId;

    private Date sendTime;

    private Integer status;

    private Integer successCount;

    public BaiduPushStatus() {
        super();
    }

    public String getPushId() {
        return pushId;
    }

    public Date getSendTime() {
        return sendTime;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getSuccessCount() {
        return successCount;
    }

    public void setPushId(final String pushId) {
        this.pushId = pushId;
    }

    public void setSendTime(final Date sendTime) {
        this.sendTime = sendTime;
    }

    public void setStatus(final Integer status) {
        this.status = status;
    }

    public void setSuccessCount(final Integer successCount) {
        this.successCount = successCount;
    }

}
