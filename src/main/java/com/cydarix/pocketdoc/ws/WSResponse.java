/*
 * Carries one web-service result: a failure flag with an error message, and a single value held in
 * one of three slots. setValue puts integers, longs and booleans into intValue, strings, doubles
 * and enums into strValue, and any other object into jsonValue as encoded JSON. getValue reads the
 * slot that matches the requested class. An intValue of -999 marks a permission denial, so that
 * marker shares its slot with numeric and boolean results.
 */
package com.cydarix.pocketdoc.ws;

import com.cydarix.pocketdoc.json.JsonParser;
import com.cydarix.pocketdoc.json.EncodeUtils;

import java.io.Serializable;
import java.util.List;

public class WSResponse implements Serializable{
	private Boolean isFailed = false;
	private String errorMsg="";
	private Integer intValue = 0;//当intValue=-999 时，表示没有权限；
	private String strValue="";
	private String jsonValue="";
	public String getErrorMsg() {
		return errorMsg;
	}
	public Integer getIntValue() {
		return intValue;
	}
	public Boolean getIsFailed() {
		return isFailed;
	}
	public String getJsonValue(){
		return jsonValue;
	}
	public <T> List<T> getListValue(Class<T[]> cls){
		String listJson = EncodeUtils.decode(jsonValue, true);
		return JsonParser.fromJsonArray(listJson, cls);
	}
	public String getStrValue() {
		return strValue;
	}
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public <T> T getValue(Class<T> cls){
		T obj = null;
		if(cls==Integer.class){
			obj = (T) intValue;
		}else if(cls==Long.class){
			// Longs live in the int slot, so a value read back is within int range.
			obj = (T) new Long((int)Double.parseDouble(intValue.toString()));
		}else if(cls==String.class){
			obj = (T) EncodeUtils.decode(strValue);
		}else if(cls.isEnum()){
			obj = (T) Enum.valueOf((Class) cls, strValue);
		}else if(cls==Double.class){
			obj = (T) new Double(Double.parseDouble(strValue));
		}else if(cls==Boolean.class){
			// True only when intValue is exactly 1, the value setValue writes for true.
			obj = (T) ((Boolean)(intValue==1));
		}else{
			String json = EncodeUtils.decode(jsonValue, true);
			obj = JsonParser.fromJson(json, cls);
		}
		return obj;
	}
	public Boolean isFailed() {
		return isFailed;
	}
	public Boolean isPermissionDenied() {
		return this.intValue==-999;
	}
	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
	public void setFailed() {
		this.isFailed = true;		
	}
	public void setIntValue(Integer intValue) {
		this.intValue = intValue;
	}
	public void setIsFailed(Boolean isFailed) {
		this.isFailed = isFailed;
	}
	public void setJsonValue(String jsonValue) {
		this.jsonValue = jsonValue;
	}
	/**
	 * Clearing the flag resets intValue to 0 only while it still holds -999, leaving any other
	 * stored number as it is.
	 */
	public void setPermissonDenied(Boolean denied){
		if(denied){
			this.intValue = -999;
		}else if(this.intValue == -999){
			this.intValue=0;
		}
	}
	public void setStrValue(String strValue) {
		this.strValue = strValue;
	}
	public void setSuccessful() {
		this.isFailed = false;
		
	}
	public void setValue(Object obj) {
		// A null value is ignored, and all slots keep their previous contents.
		if(obj!=null){
			if(obj instanceof Integer){
				this.intValue = (Integer) obj;
			}else if(obj instanceof Long){
				// The double-to-int cast saturates, so 5L stores 5 but 5000000000L stores
				// 2147483647.
				this.intValue = (int) Double.parseDouble(obj.toString());
			}else if(obj instanceof String){
				this.strValue = EncodeUtils.encode(obj.toString());
			}else if(obj instanceof Double){
				this.strValue = obj.toString();
			}else if(obj instanceof Enum){
				this.strValue = obj.toString();
			}else if(obj instanceof Boolean){
				this.intValue = (Boolean)obj?1:0;
			}else{
				String json = JsonParser.toJson(obj);
				this.jsonValue = EncodeUtils.encode(json, true);
			}
		}
	}
}
