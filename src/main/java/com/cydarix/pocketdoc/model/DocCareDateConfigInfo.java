/*
 * Serializable wrapper that carries one DocCareDateConfig together with its list of
 * DocCareDateConfigDetail rows, so a schedule and its weekday entries travel as one object.
 */
package com.cydarix.pocketdoc.model;

import java.io.Serializable;
import java.util.List;

public class DocCareDateConfigInfo implements Serializable {

    private DocCareDateConfig docCareDateConfig;
    private List<DocCareDateConfigDetail> docCareDateConfigDetail;


    public DocCareDateConfigInfo() {
    }

    public DocCareDateConfig getDocCareDateConfig() {
        return docCareDateConfig;
    }

    public List<DocCareDateConfigDetail> getDocCareDateConfigDetail() {
        return docCareDateConfigDetail;
    }

    public void setDocCareDateConfig(DocCareDateConfig docCareDateConfig) {
        this.docCareDateConfig = docCareDateConfig;
    }

    /**
     * Stores the caller's list reference as it is, without copying it. Later changes to that list
     * show through this object, and a null list is accepted.
     */
    public void setDocCareDateConfigDetail(List<DocCareDateConfigDetail> docCareDateConfigDetail) {
        this.docCareDateConfigDetail = docCareDateConfigDetail;
    }
}
