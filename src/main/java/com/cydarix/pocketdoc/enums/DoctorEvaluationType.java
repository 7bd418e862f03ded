/*
 * Gives each aspect a doctor is rated on an integer code and a Chinese name, and finds an aspect
 * by code or name through a static list without Unknow.
 */
package com.cydarix.pocketdoc.enums;

import java.util.ArrayList;
import java.util.List;

public enum DoctorEvaluationType {
    Unknow(0,""), MedicalLevel(1, "服务水平"), ServiceAttitude(2, "服务态度"), ServiceSpeed(
            3, "服务速度");

    private final int value;
    private final String displayName;

    /**
     * Holds the three rated aspects in declaration order, so Unknow's code 0 and empty name are
     * never found.
     */
    private static List<DoctorEvaluationType> list = new ArrayList<DoctorEvaluationType>(3);

    static {
        list.add(MedicalLevel);
        list.add(ServiceAttitude);
        list.add(ServiceSpeed);
    }

    private DoctorEvaluationType(int value, String displayName) {
        this.value = value;
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getValue() {
        return value;
    }

    /**
     * Unboxes id for the comparison, so null throws; findById(3) returns ServiceSpeed and
     * findById(0) returns null.
     */
    public static DoctorEvaluationType findById(Integer id) {

        for (DoctorEvaluationType xEnum : getAll()) {
            if (id == xEnum.getValue()) {
                return xEnum;
            }
        }
        return null;
    }

    public static List<DoctorEvaluationType> getAll() {
        return list;
    }

    /**
     * Despite its name, this returns the constant rather than an ID: "服务态度" gives ServiceAttitude,
     * an unmatched name gives null, and a null name throws.
     */
    public static DoctorEvaluationType findIDByName(String name) {
        
        for (DoctorEvaluationType xEnum : getAll()) {
            if (name.equals(xEnum.getDisplayName())) {
                return xEnum;
            }
        }
        return null;
        
    }

}
