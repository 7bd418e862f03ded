/*
 * Serializable bean for one order placed with a doctor: who ordered from whom, the ServiceType and
 * OrderState, the address and city, the booked date and the submission time, a price and the
 * length of one service. It refers to a schedule entry through clinicScheduleDetailID. Its price
 * accessors use a primitive double, although the field is a boxed Double.
 */
package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.enums.OrderState;
import com.cydarix.pocketdoc.enums.ServiceType;

import java.io.Serializable;
import java.util.Date;

public class DoctorOrder implements Serializable{
    private Long clinicScheduleDetailID;
    private Long doctorID;
    private String doctorName;
    private Long doctorOrderID;
    //单次服务时长
    private Integer onceTime;
    private String orderAddress;
    //联络地址所在的城市
    private String orderCity;
    //预约日期
    private Date orderDate;
    private Double orderPrice;
    private OrderState orderState;
    //记录提交订单的时间
    private Date orderTime;
    private ServiceType orderType;
    private Long userID;


    public DoctorOrder() {
    }

    public Long getClinicScheduleDetailID() {
        return clinicScheduleDetailID;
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

    public Integer getOnceTime() {
        return onceTime;
    }

    public String getOrderAddress() {
        return orderAddress;
    }

    public String getOrderCity() {
        return orderCity;
    }

    public Date getOrderDate() {
        return orderDate;
    }

    /**
     * Returns a primitive double by auto-unboxing orderPrice, so reading the price before any
     * setOrderPrice call throws NullPointerException.
     */
    public double getOrderPrice() {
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

    public Long getUserID() {
        return userID;
    }

    public void setClinicScheduleDetailID(Long clinicScheduleDetailID) {
        this.clinicScheduleDetailID = clinicScheduleDetailID;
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

    public void setOnceTime(Integer onceTime) {
        this.onceTime = onceTime;
    }

    public void setOrderAddress(String orderAddress) {
        this.orderAddress = orderAddress;
    }

    public void setOrderCity(String orderCity) {
        this.orderCity = orderCity;
    }

    public void setOrderDate(Date orderDate) {
        this.orderDate = orderDate;
    }

    /**
     * Takes a primitive double and boxes it, so this setter cannot store null. The field is null
     * only before the first call.
     */
    public void setOrderPrice(double price) {
        this.orderPrice = price;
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

    public void setUserID(Long userID) {
        this.userID = userID;
    }
}
