/*
 * Names the states of a cloud order and gives each one two Chinese descriptions, one for the lea
 * side and one for the lead side.
 */
package com.cydarix.pocketdoc.enums;

public enum CloudOrderState {
    Unknown("",""),
    /**
     * The two texts differ only for LeaPaid; several states share the same text, such as
     * LeaConfirm and CompletedService, so a description cannot be mapped back to a single state.
     */
    Advance("待付款","待付款"), LeaPaid("待确认","确认接单"),LeaCancel("已取消","已取消"), LeadConfirm("咨询中","咨询中"),
    LeaConfirm("咨询完成","咨询完成"),CompletedService("咨询完成","咨询完成"),
    ContinueQuestion("咨询中","咨询中"),CloseOrder("订单关闭","订单关闭");
    
    private final String leaStateDescription;
    private final String leadStateDescription;
    
    private CloudOrderState(String leaStateDescription,String leadStateDescription){
        this.leaStateDescription = leaStateDescription;
        this.leadStateDescription = leadStateDescription;
    }

    public String getLeaStateDescription() {
        return leaStateDescription;
    }

    public String getLeadStateDescription() {
        return leadStateDescription;
    }   
    
}
