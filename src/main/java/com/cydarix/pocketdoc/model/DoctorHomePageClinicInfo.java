/*
 * Serializable bean for one visit entry: the start time, the orderDetailID it comes from, the
 * patient's name, and the service location split into province, city, region and address.
 */
package com.cydarix.pocketdoc.model;

import java.io.Serializable;
import java.util.Date;

public class DoctorHomePageClinicInfo implements Serializable {

    /**
     * The constructor is declared before the fields and sets nothing, so every field starts as
     * null.
     */
    public DoctorHomePageClinicInfo(){}

    /**
     * The getter and setter pass the same mutable Date instance through, so changing it outside
     * also changes this object.
     */
    private Date beginTime;
    private Long orderDetailID;
    private String patientName;
    /**
     * The location is kept in four separate strings. Any combined display form has to be built by
     * the caller, in whatever order it needs.
     */
    private String serviceAddress;
    private String serviceCity;
    private String serviceProvince;
    private String serviceRegion;

    public Date getBeginTime() {
        return beginTime;
    }

    public Long getOrderDetailID() {
        return orderDetailID;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getServiceAddress() {
        return serviceAddress;
    }

    public String getServiceCity() {
        return serviceCity;
    }

    public String getServiceProvince() {
        return serviceProvince;
    }

    public String getServiceRegion() {
        return serviceRegion;
    }

    public void setBeginTime(Date beginTime) {
        this.beginTime = beginTime;
    }

    public void setOrderDetailID(Long orderDetailID) {
        this.orderDetailID = orderDetailID;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setServiceAddress(String serviceAddress) {
        this.serviceAddress = serviceAddress;
    }

    public void setServiceCity(String serviceCity) {
        this.serviceCity = serviceCity;
    }

    public void setServiceProvince(String serviceProvince) {
        this.serviceProvince = serviceProvince;
    }

    public void setServiceRegion(String serviceRegion) {
        this.serviceRegion = serviceRegion;
    }
}
