/*
 * Gives each call-ending reason an integer code and a Chinese description, and finds a reason by
 * its code through a static list holding all fourteen constants. Positive codes 1 to 4 mark normal
 * ends of a call, while negative codes -1 to -10 mark hang-ups, timeouts and failed
 * authentication.
 */
package com.cydarix.pocketdoc.enums;

import java.util.ArrayList;
import java.util.List;

public enum ByeType {

    /**
     * Codes are unique, so findById never faces two matches; keep them unique when adding a
     * constant, or the first one listed would win.
     */
    NormalStop(1, "通话中取消回拨、直拨和外呼的正常结束通话"), TimeOverOrMoneyOut(2,
            " 账户欠费或者设置的通话时间到"), CallBackToCallerNormalStop(3,
            "回拨通话中主叫挂断，正常结束通话"), CallBackFromCallerNormalStop(4,
            "回拨通话中被叫挂断，正常结束通话"), FromCallerHangOffWithNoRinging(-1,
            "被叫没有振铃就收到了挂断消息"), TimeOutHangOff(-2, "呼叫超时没有接通被挂断"), CallBackToCallerHangOffWithConnectOn(
            -3, "回拨主叫接通了主叫挂断"), CallBackToCallerHangOffWithPassBuild(-4,
            "回拨主叫通道创建了被挂断"), PassBuildHangoff(-5, "被叫通道建立了被挂断"), SystemSignWrong(
            -6, "系统鉴权失败"), ThirdPartySignWrong(-7, "第三方鉴权失败"), StraightCallRingOffWithringing(
            -8, "直拨被叫振铃了挂断"), CallBackFromCallerHangOffWithRinging(-9,
            "回拨被叫振铃了挂断"), CallBckToCallerHangOffWithRinging(-10, "回拨主叫振铃了挂断");

    private final int value;
    private final String displayName;

    /**
     * The initial capacity of 14 equals the number of constants, and the static block adds each of
     * them once in declaration order.
     */
    private static List<ByeType> list = new ArrayList<ByeType>(14);

    static {
        list.add(NormalStop);

        list.add(TimeOverOrMoneyOut);

        list.add(CallBackToCallerNormalStop);

        list.add(CallBackFromCallerNormalStop);

        list.add(FromCallerHangOffWithNoRinging);

        list.add(TimeOutHangOff);

        list.add(CallBackToCallerHangOffWithConnectOn);

        list.add(CallBackToCallerHangOffWithPassBuild);

        list.add(PassBuildHangoff);

        list.add(SystemSignWrong);

        list.add(ThirdPartySignWrong);

        list.add(StraightCallRingOffWithringing);

        list.add(CallBackFromCallerHangOffWithRinging);

        list.add(CallBckToCallerHangOffWithRinging);

    }

    private ByeType(int value, String displayName) {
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
     * The Integer id is unboxed for the == test against the int value, so a null id throws
     * NullPointerException. For example, findById(-2) returns TimeOutHangOff, and findById(0)
     * returns null because no constant has code 0.
     */
    public static ByeType findById(Integer id) {

        for (ByeType xEnum : getAll()) {
            if (id == xEnum.getValue()) {
                return xEnum;
            }
        }
        return null;
    }

    public static List<ByeType> getAll() {
        return list;
    }

}
