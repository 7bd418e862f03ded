/*
 * Maps an Alipay notification-type string to a constant by scanning a static list that holds only
 * TradeStatusSync.
 */
package com.cydarix.pocketdoc.enums;

import java.util.ArrayList;
import java.util.List;

public enum AlipayNotifyType {
    Unknown(""), TradeStatusSync("trade_status_sync");


    private final String value;

    private static List<AlipayNotifyType> list = new ArrayList<AlipayNotifyType>();

    static {
        list.add(TradeStatusSync);
    }

    private AlipayNotifyType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Calls indee.equals on each listed value, so a null argument throws; Unknown is not in the
     * list, so an empty or unmatched string returns null rather than Unknown.
     */
    public static AlipayNotifyType findByValue(String indee) {

        for (AlipayNotifyType xEnum : getAll()) {
            if (indee.equals(xEnum.getValue())) {
                return xEnum;
            }
        }
        return null;
    }

    public static List<AlipayNotifyType> getAll() {
        return list;
    }

}
