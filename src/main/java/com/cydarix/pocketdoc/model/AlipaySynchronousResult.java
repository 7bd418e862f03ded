package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.enums.AlipayResultStatus;

import java.io.Serializable;

/**
 * Parses a string of segments like "resultStatus={x};result={y};memo={z}". For null or empty
 * input, or a missing key, the field stays null.
 */
public class AlipaySynchronousResult implements Serializable {
	
	private AlipayResultStatus alipayResultStatus;
	private String returnResult;
	private String memo;
	
	public AlipaySynchronousResult(String alipayResult) {
		
		//空判断
		if (alipayResult==null || alipayResult.isEmpty()) return;
		
		//分割结果字符串
		String[] results = alipayResult.split(";");
		for (String result : results) {
			//获取resultStatus
			if (result.startsWith("resultStatus")) {
				this.alipayResultStatus = AlipayResultStatus.findByValue(gatValue(result, "resultStatus"));				
			}
			
			//获取result
			if (result.startsWith("result")) {
				this.returnResult = gatValue(result, "result");				
			}
			
			//获取memo
			if (result.startsWith("memo")) {
				this.memo = gatValue(result, "memo");				
			}
		}
	}
	
	/**
	 * Returns the text between "key={" and the last "}" in the segment. For example, "memo={ok}"
	 * gives "ok". A segment with no "}" throws StringIndexOutOfBoundsException. Values containing
	 * ';' were already cut by the split.
	 */
	private String gatValue(String content,String key){  
        String prefix=key+"={";  
        return content.substring(content.indexOf(prefix) + prefix.length(), content.lastIndexOf("}"));  
    }

	/**
	 * 返回alipayResultStatus属性值
	 * @return the alipayResultStatus
	 */
	public AlipayResultStatus getAlipayResultStatus() {
		return alipayResultStatus;
	}

	/**
	 * 返回memo属性值
	 * @return the memo
	 */
	public String getMemo() {
		return memo;
	}

	/**
	 * 返回returnResult属性值
	 * @return the returnResult
	 */
	public String getReturnResult() {
		return returnResult;
	}

	/**
	 * 设置alipayResultStatus属性值
	 * @param alipayResultStatus the alipayResultStatus to set
	 */
	public void setAlipayResultStatus(AlipayResultStatus alipayResultStatus) {
		this.alipayResultStatus = alipayResultStatus;
	}

	/**
	 * 设置memo属性值
	 * @param memo the memo to set
	 */
	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * 设置returnResult属性值
	 * @param returnResult the returnResult to set
	 */
	public void setReturnResult(String returnResult) {
		this.returnResult = returnResult;
	}
	
	
}
