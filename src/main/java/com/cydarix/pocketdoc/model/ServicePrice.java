/*
 * Serializable bean pairing a user with a service type, a price and a once-time value.
 */
package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.enums.ServiceType;

import java.io.Serializable;

/**
 * 给用户提供的服务项目
 */
public class ServicePrice implements Serializable {
    /**
     * Primitive int, so unlike the boxed fields it defaults to 0 and can never be null.
     */
    private int onceTime;
    private Double servicePrice;
    private Long servicePriceID;
    /**
     * Holds the ServiceType enum constant itself, not a numeric id, despite the field name.
     */
    private ServiceType serviceTypeID;
    private Long userID;

    public int getOnceTime() {
        return onceTime;
    }

    public Double getServicePrice() {
        return servicePrice;
    }

    public Long getServicePriceID() {
        return servicePriceID;
    }

    public ServiceType getServiceTypeID() {
        return serviceTypeID;
    }

    public Long getUserID() {
        return userID;
    }

    public void setOnceTime(int onceTime) {
        this.onceTime = onceTime;
    }

    public void setServicePrice(Double servicePrice) {
        this.servicePrice = servicePrice;
    }

    public void setServicePriceID(Long servicePriceID) {
        this.servicePriceID = servicePriceID;
    }

    public void setServiceTypeID(ServiceType serviceTypeID) {
        this.serviceTypeID = serviceTypeID;
    }

    public void setUserID(Long userID) {
        this.userID = userID;
    }

}
