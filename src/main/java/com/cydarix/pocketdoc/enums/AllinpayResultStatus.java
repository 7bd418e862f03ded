/*
 * Pairs each Allinpay result constant with an integer value and a string name, and finds a
 * constant by that string through a static list that holds all five constants. The three IOS
 * constants use the string form of their own number as the name.
 */
package com.cydarix.pocketdoc.enums;

import java.util.ArrayList;
import java.util.List;

public enum AllinpayResultStatus {
    IOSCheckSuccess(0,"0"), IOSCheckFail(1,"1"), IOSCheckCancel(-1,"-1"),CheckSuccess(2,"allinpay_pay_success"),CheckFail(3,"allinpay_pay_fail");
    /**
     * The numbers run -1 to 3 and are returned by getValue; no method looks a constant up by this
     * integer.
     */
    private final Integer value;
    /**
     * This is the matching key for findIDByName, not display text: "-1", "0", "1",
     * "allinpay_pay_success" and "allinpay_pay_fail".
     */
    private final String displayName;
    
    private static List<AllinpayResultStatus> list = new ArrayList<AllinpayResultStatus>();

    static {
        list.add(IOSCheckSuccess);
        list.add(IOSCheckFail);
        list.add(IOSCheckCancel);
        list.add(CheckSuccess);
        list.add(CheckFail);
    }
    
    
    private AllinpayResultStatus(Integer value,String displayName) {
        this.value = value;
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Integer getValue() {
        return value;
    }

    /**
     * Returns the constant itself, not an ID: "1" gives IOSCheckFail and "allinpay_pay_fail" gives
     * CheckFail. An unmatched name returns null, and a null name throws.
     */
    public static AllinpayResultStatus findIDByName(String indee) {

        for (AllinpayResultStatus xEnum : getAll()) {
            if (indee.equals(xEnum.getDisplayName())) {
                return xEnum;
            }
        }
        return null;
    }
    
    public static List<AllinpayResultStatus> getAll() {
        return list;
    }
    
}
