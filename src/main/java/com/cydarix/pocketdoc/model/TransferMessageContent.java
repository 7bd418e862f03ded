/*
 * Serializable wrapper that pairs a SystemMessage with the id of the user it targets.
 */
package com.cydarix.pocketdoc.model;

import java.io.Serializable;

public class TransferMessageContent implements Serializable {

    private SystemMessage msg;

    /**
     * Starts at 0 rather than null, so an instance whose target was never set still unboxes
     * safely.
     */
    private Long targetUserId = 0l;

    public SystemMessage getMsg() {
        return msg;
    }

    public Long getTargetUserId() {
        return targetUserId;
    }

    public void setMsg(SystemMessage msg) {
        this.msg = msg;
    }

    public void setTargetUserId(Long targetUserId) {
        this.targetUserId = targetUserId;
    }
}
