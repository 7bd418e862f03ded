/*
 * Plain serializable bean for a user's service address: free-text address, province, city and
 * region, coordinates, a default flag and two ids, each field boxed and so null until its setter
 * runs.
 */
package com.cydarix.pocketdoc.model;

import java.io.Serializable;

/**
 * 服务地址
 */
public class ServiceAddress implements Serializable {
    private String serviceAddress;
    private String serviceProvince;
    private String serviceCity;
    private String serviceRegion;
    /**
     * Boxed Double, so a missing coordinate stays null rather than 0.0 and callers must check
     * before unboxing.
     */
    private Double longitude;
    private Double latitude;
    /**
     * Boolean rather than boolean, so there are three states (true, false, unset); the accessor
     * names getIsDefault and setIsDefault follow the field name.
     */
    private Boolean isDefault;
    /**
     * Id of the user who owns the address, kept as a plain Long rather than a reference to a user
     * object.
     */
    private Long userID;
    /**
     * Id of this address record; null until one is assigned.
     */
    private Long serviceAddressID;

    public Boolean getIsDefault() {
        return isDefault;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getServiceAddress() {
        return serviceAddress;
    }

    public Long getServiceAddressID() {
        return serviceAddressID;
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

    public Long getUserID() {
        return userID;
    }

    public void setIsDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setServiceAddress(String serviceAddress) {
        this.serviceAddress = serviceAddress;
    }

    public void setServiceAddressID(Long serviceAddressID) {
        this.serviceAddressID = serviceAddressID;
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

    public void setUserID(Long userID) {
        this.userID = userID;
    }
}
