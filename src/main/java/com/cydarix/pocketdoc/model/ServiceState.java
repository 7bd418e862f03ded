/*
 * Enumerates service states, each with a fixed int value and a Chinese display name. Static
 * helpers return the subsets that different screens show, in display order.
 */
package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.enums.OrderChoiceType;

import java.util.ArrayList;
import java.util.List;

/**
 * 依据情况设置需要的服务状态
 */
public enum ServiceState {
    // 待服务
    ForService(0, "待服务"),
    // 全部
    AllService(1, "全部"),
    // 待确认
    ToBeConfirmed(2, "待确认"),
    // 咨询中
    Consulting(3, "咨询中"),
    // 协同
    Coordination(4, "协同"),

    // 坐诊
    Clinic(5, "坐诊"),

    // 照护
    Care(6, "照护"),

    // 订单详情
    OrderDetail(7, "订单详情"),

    // 订单状态
    OrderState(8, "订单状态");

    /**
     * Stored separately from the ordinal: the values 0 to 8 happen to match declaration order, but
     * reordering the constants leaves them unchanged.
     */
    private final int value;
    private final String displayName;

    ServiceState(int value, String displayName) {
        this.value = value;
        this.displayName = displayName;
    }

    /**
     * Builds a new list on every call, so callers may modify it.
     */
    public static List<ServiceState> getAllServiceStates(OrderChoiceType routeFrom) {
        List<ServiceState> list = new ArrayList<ServiceState>();
        list.add(ServiceState.ForService);
        list.add(ServiceState.AllService);
        // A ReservationOrder route gives [ForService, AllService]; any other route, including
        // null, also gets ToBeConfirmed as a third entry.
        if (routeFrom != OrderChoiceType.ReservationOrder) {
            list.add(ServiceState.ToBeConfirmed);
        }
        return list;
    }

    public static List<ServiceState> getOrderDetailStates() {
        List<ServiceState> list = new ArrayList<ServiceState>();
        list.add(ServiceState.OrderDetail);
        list.add(ServiceState.OrderState);
        return list;
    }

    /**
     * Coordination comes before AllService here, the reverse of the order in getAllServiceStates.
     */
    public static List<ServiceState> getQuestionServiceStates() {
        List<ServiceState> list = new ArrayList<ServiceState>();
        list.add(ServiceState.Coordination);
        list.add(ServiceState.AllService);
        return list;
    }

    public static List<ServiceState> getSchedulingStates() {
        List<ServiceState> list = new ArrayList<ServiceState>();
        list.add(ServiceState.Clinic);
        list.add(ServiceState.Care);
        return list;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getValue() {
        return value;
    }
}
