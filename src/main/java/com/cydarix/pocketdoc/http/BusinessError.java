/*
 * A Volley error that carries the server's LabelHolder reply, so a business reply can travel
 * through Volley's error path.
 */
package com.cydarix.pocketdoc.http;

import com.android.volley.VolleyError;
import com.cydarix.pocketdoc.model.LabelHolder;

public class BusinessError extends VolleyError {
    private static final long serialVersionUID = -4394102250384368242L;
    private LabelHolder returnInfo;


    public BusinessError(final LabelHolder returnInfo) {
        this.returnInfo = returnInfo;
    }

    /**
     * Reads the label from returnInfo, so returnInfo must be non-null whenever the message is
     * read.
     */
    @Override
    public String getMessage() {
        return returnInfo.getLabel();
    }

    public LabelHolder getReturnInfo() {
        return returnInfo;
    }

    public void setReturnInfo(final LabelHolder returnInfo) {
        this.returnInfo = returnInfo;
    }

}
