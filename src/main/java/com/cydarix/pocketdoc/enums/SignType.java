/*
 * Names signature algorithms, each with an integer code and a label equal to its constant name;
 * findByDisplayName scans the static list and returns null for any label that matches none.
 */
package com.cydarix.pocketdoc.enums;

import java.util.ArrayList;
import java.util.List;

/**
 * 签名类型
 */
public enum SignType {
    MD5(0,"MD5"),
    RSA(1,"RSA"),
    DSA(2,"DSA");
    private final int value;
    private final String displayName;
    /**
     * Filled in the order RSA, DSA, MD5, not in declaration order, so getAll yields RSA first.
     */
    private static List<SignType> list = new ArrayList<>();
    static{
        list.add(SignType.RSA);
        list.add(SignType.DSA);
        list.add(SignType.MD5);
    }

    SignType(int value, String displayName) {
        this.value = value;
        this.displayName = displayName;
    }

    public static SignType findByDisplayName(String displayName){
        SignType result = null;
        for(SignType type : getAll()){
            // equals is called on the stored label, so a null argument yields null instead of
            // throwing; the match is case-sensitive, so "md5" finds nothing.
            if(type.getDisplayName().equals(displayName)){
                result = type;
                break;
            }
        }
        return result;
    }

    public static List<SignType> getAll(){
        return list;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getValue() {
        return value;
    }
}
