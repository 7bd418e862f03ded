/*
 * Names how often care recurs, weekly or monthly, with an integer code, a display name and a unit
 * name. Lookup by code or by display name scans a static list that leaves out Unknown.
 */
package com.cydarix.pocketdoc.enums;

import java.util.ArrayList;
import java.util.List;

public enum CareRate {
    /**
     * The unit name differs from the display name only for Monthly, where "个月" is used after a
     * count and "月" is shown alone; Weekly uses "周" for both.
     */
    Unknown(0, "","" ), Weekly(1, "周","周"), Monthly(2, "月","个月");

    private final int value;
    private final String displayName;
    private final String unitName;

    /**
     * Holds only Weekly and Monthly, so both lookups return null for Unknown's code 0 or its empty
     * name.
     */
    private static List<CareRate> list = new ArrayList<CareRate>(2);

    static {
        list.add(Weekly);
        list.add(Monthly);
    }

    private CareRate(int value, String displayName,String unitName) {
        this.value = value;
        this.displayName = displayName;
        this.unitName = unitName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getValue() {
        return value;
    }

    /**
     * Unboxes id for the comparison, so null throws; findById(2) returns Monthly and findById(3)
     * returns null.
     */
    public static CareRate findById(Integer id) {

        for (CareRate xEnum : getAll()) {
            if (id == xEnum.getValue()) {
                return xEnum;
            }
        }
        return null;
    }
    
    /**
     * Matches on the display name, so "月" finds Monthly but the unit name "个月" finds nothing and
     * returns null; a null name throws.
     */
    public static CareRate findByName(String name) {

        for (CareRate xEnum : getAll()) {
            if (name.equals(xEnum.getDisplayName())) {
                return xEnum;
            }
        }
        return null;
    }

    public static List<CareRate> getAll() {
        return list;
    }

    public String getUnitName() {
        return unitName;
    }
}
