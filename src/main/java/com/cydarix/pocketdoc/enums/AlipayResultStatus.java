/*
 * Maps an Alipay result-status code string to a constant that also carries a Chinese description
 * for display. findByValue scans the static list built at class load and returns Unknown when no
 * code matches.
 */
package com.cydarix.pocketdoc.enums;

import java.util.ArrayList;
import java.util.List;

public enum AlipayResultStatus {
    Unknown("0", "未知订单状态"), Success("9000", "订单支付成功"), Processing("8000",
            "正在处理中"), Faild("4000", "订单支付失败"), UserCancel("6001",
            "用户中途取消"), NetwordError("6002", "网络连接出错");
    private final String value;
    private final String description;

    /**
     * Holds every constant except Unknown, in declaration order, so Unknown is reachable only as
     * the fallback of findByValue.
     */
    private static List<AlipayResultStatus> list = new ArrayList<AlipayResultStatus>();

    static {
        list.add(Success);
        list.add(Processing);
        list.add(Faild);
        list.add(UserCancel);
        list.add(NetwordError);

    }

    private AlipayResultStatus(String value, String description) {
        this.value = value;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public String getValue() {
        return value;
    }

    /**
     * For example, "9000" matches Success and "6001" matches UserCancel, while "1234" returns
     * Unknown; a null indee throws because equals is called on it.
     */
    public static AlipayResultStatus findByValue(String indee) {

        for (AlipayResultStatus xEnum : getAll()) {
            if (indee.equals(xEnum.getValue())) {
                return xEnum;
            }
        }
        return Unknown;
    }

    public static List<AlipayResultStatus> getAll() {
        return list;
    }

}
