/*
 * Small serializable bean holding the fields needed to show a doctor in a list: id, name, picture
 * id, PostTitle and studioTitle.
 */
package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.enums.PostTitle;

import java.io.Serializable;

public class DoctorIcon implements Serializable {
    private Long doctorID;
    private String doctorName;
    /**
     * Holds only an id, not image data. Loading the picture is up to the caller.
     */
    private Long pictureID;
    private PostTitle postTitle;
    private String studioTitle;

    public DoctorIcon() {
    }

    public Long getDoctorID() {
        return doctorID;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public Long getPictureID() {
        return pictureID;
    }

    public PostTitle getPostTitle() {
        return postTitle;
    }

    public String getStudioTitle() {
        return studioTitle;
    }

    public void setDoctorID(Long doctorID) {
        this.doctorID = doctorID;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setPictureID(Long pictureID) {
        this.pictureID = pictureID;
    }

    public void setPostTitle(PostTitle postTitle) {
        this.postTitle = postTitle;
    }

    public void setStudioTitle(String studioTitle) {
        this.studioTitle = studioTitle;
    }
}
