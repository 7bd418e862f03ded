/*
 * Maps an Alipay payment-type code string to a constant, falling back to Unknow when nothing in
 * the static list matches.
 */
package com.cydarix.pocketdoc.enums;

import java.util.ArrayList;
import java.util.List;

public enum AlipayPaymentType {
    Unknow("0"), commodityBuy("1");

    private final String value;

    private static List<AlipayPaymentType> list = new ArrayList<AlipayPaymentType>();

    static {
        list.add(commodityBuy);
    }

    private AlipayPaymentType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Compares as the constant's value .equals(indee), so a null indee fails to match instead of
     * throwing; only "1" finds commodityBuy, and every other input, including "0", returns Unknow
     * through the fallback.
     */
    public static AlipayPaymentType findByValue(String indee) {

        for (AlipayPaymentType xEnum : getAll()) {
            if (xEnum.getValue().equals(indee)) {
                return xEnum;
            }
        }
        return Unknow;
    }

    public static List<AlipayPaymentType> getAll() {
        return list;
    }

}
