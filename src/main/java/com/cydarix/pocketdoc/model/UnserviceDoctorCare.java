/*
 * Serializable bean for an unserved doctor care entry. It holds the order detail id, the order's
 * address split into address, province, city and region, and a display time string with a TimeSlot
 * enum. It also holds the user's id, name and coordinates. Every field is an object type with no
 * default, so each stays null until set.
 */
package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.enums.TimeSlot;

import java.io.Serializable;

/**
 * 未服务的医生照护
 */
public class UnserviceDoctorCare implements Serializable {
    private String orderAddress;
    private String orderCity;
    /**
     * Id of the order detail this entry refers to; null until assigned.
     */
    private Long orderDetailID;
    private String orderProvince;
    private String orderRegion;
    /**
     * Display text for the time, kept alongside the TimeSlot enum; this class does not keep the
     * two in agreement.
     */
    private String showTime;
    private TimeSlot timeSlot;
    private Long userID;
    /**
     * Boxed coordinates, so a missing location stays null rather than 0.0, and callers must check
     * before doing distance math.
     */
    private Double userLatitude;
    private Double userLongitude;
    /**
     * Copy of the user's name for display; it is not tied to userID by anything in this class.
     */
    private String userName;

    public String getOrderAddress() {
        return orderAddress;
    }

    public String getOrderCity() {
        return orderCity;
    }

    public Long getOrderDetailID() {
        return orderDetailID;
    }

    public String getOrderProvince() {
        return orderProvince;
    }

    public String getOrderRegion() {
        return orderRegion;
    }

    public String getShowTime() {
        return showTime;
    }

    public TimeSlot getTimeSlot() {
        return timeSlot;
    }

    public Long getUserID() {
        return userID;
    }

    public Double getUserLatitude() {
        return userLatitude;
    }

    public Double getUserLongitude() {
        return userLongitude;
    }

    public String getUserName() {
        return userName;
    }

    public void setOrderAddress(String orderAddress) {
        this.orderAddress = orderAddress;
    }

    public void setOrderCity(String orderCity) {
        this.orderCity = orderCity;
    }

    public void setOrderDetailID(Long orderDetailID) {
        this.orderDetailID = orderDetailID;
    }

    public void setOrderProvince(String orderProvince) {
        this.orderProvince = orderProvince;
    }

    public void setOrderRegion(String orderRegion) {
        this.orderRegion = orderRegion;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public void setTimeSlot(TimeSlot timeSlot) {
        this.timeSlot = timeSlot;
    }

    public void setUserID(Long userID) {
        this.userID = userID;
    }

    public void setUserLatitude(Double userLatitude) {
        this.userLatitude = userLatitude;
    }

    public void setUserLongitude(Double userLongitude) {
        this.userLongitude = userLongitude;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
