/*
 * Serializable bean for a user's saved address: contact person and phone, the address split into
 * address, province, city and region, coordinates, a default flag and the ids of the address and
 * its user.
 */
package com.cydarix.pocketdoc.model;

import java.io.Serializable;

/**
 * 用户的常用地址
 */
public class UserAddress implements Serializable {
    // 联系人的电话
    private String contactNumber;

    // 联系人的名字
    private String contactPerson;

    // 是否是默认地址
    private Boolean isDefault;

    // 地址的纬度
    private Double latitude;

    // 地址的经度
    private Double longitude;

    // 地址
    private String userAddress;

    // 地址ID
    private Long userAddressID;

    // 地址所在城市
    private String userCity;

    // 用户ID
    private Long userID;

    // 地址所在省份
    private String userProvince;

    // 地址所在地区
    private String userRegion;

    /**
     * These getters return the stored fields directly; boxed fields are null until their setters
     * run.
     */
    public String getContactNumber() {
        return contactNumber;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    /**
     * Boolean, so an address can be true, false or not yet marked.
     */
    public Boolean getIsDefault() {
        return isDefault;
    }

    /**
     * May return null, because the field is boxed and starts unset.
     */
    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public Long getUserAddressID() {
        return userAddressID;
    }

    public String getUserCity() {
        return userCity;
    }

    public Long getUserID() {
        return userID;
    }

    public String getUserProvince() {
        return userProvince;
    }

    public String getUserRegion() {
        return userRegion;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public void setIsDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * Takes a primitive double, so a caller passing a null Double fails when it is unboxed; after
     * this call the field is never null.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * Same primitive parameter as setLatitude, so longitude also cannot be set back to null
     * through this method.
     */
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    /**
     * Id of this address record, separate from userID, which names its owner.
     */
    public void setUserAddressID(Long userAddressID) {
        this.userAddressID = userAddressID;
    }

    public void setUserCity(String userCity) {
        this.userCity = userCity;
    }

    /**
     * Several addresses can carry the same userID; nothing here limits how many of them have
     * isDefault set.
     */
    public void setUserID(Long userID) {
        this.userID = userID;
    }

    public void setUserProvince(String userProvince) {
        this.userProvince = userProvince;
    }

    public void setUserRegion(String userRegion) {
        this.userRegion = userRegion;
    }
}
