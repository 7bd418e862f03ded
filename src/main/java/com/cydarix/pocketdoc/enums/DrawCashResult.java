/*
 * Names the outcome of a cash withdrawal request and gives each outcome a Chinese message that
 * getDisplayName returns for display.
 */
package com.cydarix.pocketdoc.enums;

public enum DrawCashResult {
    Unknown("未知"), ApplicationSuccess("申请成功"), PasswordError("密码输入错误"),
    ExceedLimit("超过提现限额"), InsufficientBalance("余额不足");

    private final String displayName;

    private DrawCashResult(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
