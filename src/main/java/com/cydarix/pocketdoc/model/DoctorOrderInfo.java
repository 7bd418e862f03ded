/*
 * Serializable display view of one order. Besides the order fields, it holds the user's name and
 * phone, an orderDetailID, an order number, a ready-made showTime string, and counters for total
 * and remaining visits. Unlike DoctorOrder, its price accessors use a boxed Double, so an unset
 * price reads back as null without an exception.
 */
package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.enums.OrderState;
import com.cydarix.pocketdoc.enums.ServiceType;

import java.io.Serializable;
import java.util.Date;

public class DoctorOrderInfo implements Serializable{

    private Long doctorID;
    private String doctorName;
    private Long doctorOrderID;
    private String orderAddress;
    private String orderCity;
    private Long orderDetailID;
    /**
     * A text value kept separate from the numeric doctorOrderID; nothing here derives one from the
     * other.
     */
    private String orderNumber;
    private Double orderPrice;
    private OrderState orderState;
    private Date orderTime;
    private ServiceType orderType;
    /**
     * Kept exactly as set and not derived from orderTime, so the two disagree if only one of them
     * is updated.
     */
    private String showTime;
    // 总看诊的次数
    private Integer ServiceCount;
    // 剩余看诊的次数
    private Integer surplusServiceCount;
    private Long userID;
    private String userName;
    private String userPhone;


    public DoctorOrderInfo() {
    }

    public Long getDoctorID() {
        return doctorID;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public Long getDoctorOrderID() {
        return doctorOrderID;
    }

    public String getOrderAddress() {
        return orderAddress;
    }

    public String getOrderCity() {
        return orderCity;
    }

    public Long getOrderDetailID() {
        return orderDetailID;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public Double getOrderPrice() {
        return orderPrice;
    }

    public OrderState getOrderState() {
        return orderState;
    }

    public Date getOrderTime() {
        return orderTime;
    }

    public ServiceType getOrderType() {
        return orderType;
    }

    public Integer getServiceCount() {
        return ServiceCount;
    }

    public String getShowTime() {
        return showTime;
    }

    public Integer getSurplusServiceCount() {
        return surplusServiceCount;
    }

    public Long getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setDoctorID(Long doctorID) {
        this.doctorID = doctorID;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setDoctorOrderID(Long doctorOrderID) {
        this.doctorOrderID = doctorOrderID;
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

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderPrice(Double orderPrice) {
        this.orderPrice = orderPrice;
    }

    public void setOrderState(OrderState orderState) {
        this.orderState = orderState;
    }

    public void setOrderTime(Date orderTime) {
        this.orderTime = orderTime;
    }

    public void setOrderType(ServiceType orderType) {
        this.orderType = orderType;
    }

    public void setServiceCount(Integer integer) {
        // No this. prefix is needed, because the parameter is named integer and does not shadow
        // ServiceCount.
        ServiceCount = integer;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public void setSurplusServiceCount(Integer surplusServiceCount) {
        this.surplusServiceCount = surplusServiceCount;
    }

    public void setUserID(Long userID) {
        this.userID = userID;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
