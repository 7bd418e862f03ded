/*
 * Maps an Alipay trade-status string, such as "TRADE_SUCCESS", to a constant through a static
 * lookup list that leaves out Unknown.
 */
package com.cydarix.pocketdoc.enums;

import java.util.ArrayList;
import java.util.List;

public enum AlipayTradeStatus {
    Unknown(""), WaitBuyerPay("WAIT_BUYER_PAY"), TradeClosed("TRADE_CLOSED"), TradeSuccess(
            "TRADE_SUCCESS"), TradeFinished("TRADE_FINISHED");


    private final String value;

    /**
     * Filled once in the static block with the four real statuses; getAll returns this same
     * mutable list, not a copy.
     */
    private static List<AlipayTradeStatus> list = new ArrayList<AlipayTradeStatus>();

    static {
        list.add(WaitBuyerPay);
        list.add(TradeClosed);
        list.add(TradeSuccess);
        list.add(TradeFinished);
    }

    private AlipayTradeStatus(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Returns null, not Unknown, for an unmatched string; "" also gives null because Unknown is
     * not listed, and a null indee throws.
     */
    public static AlipayTradeStatus findByValue(String indee) {

        for (AlipayTradeStatus xEnum : getAll()) {
            if (indee.equals(xEnum.getValue())) {
                return xEnum;
            }
        }
        return null;
    }

    public static List<AlipayTradeStatus> getAll() {
        return list;
    }

}
