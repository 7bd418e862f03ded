package com.cydarix.pocketdoc.enums;

/**  
 * @describe 微信统一下单接口 交易类型   
 *  JSAPI -JSAPI支付   APP -APP支付  NATIVE -Native支付  WAP -WAP支付
 */
public enum WXTradeType {
	
	/**微信详细页面=JSAPI  本地APP =APP */
	JSAPI("JSAPI"), NATIVE("NATIVE"), APP("APP"), WAP("WAP"); 
    /**
     * Every value equals the constant's name(), e.g. APP holds "APP".
     */
    private String value;

    WXTradeType(String type) {
        this.value = type;
    }

    public String getValue() {
        return value;
    }
}
