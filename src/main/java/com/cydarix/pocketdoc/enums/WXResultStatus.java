package com.cydarix.pocketdoc.enums;

/** 微信支付结果 */
public enum WXResultStatus {
	/**未知 成功  失败 取消*/
    Unknown(""),Success("0"),Fail("-1"), Cancel("-2");
    /**
     * Codes are strings, so Fail is the text "-1" rather than an integer.
     */
    private String value;

    WXResultStatus(String type) {
        this.value = type;
    }
}
