/*
 * Serializable holder that pairs a version string with the Date it was published; neither value is
 * parsed, compared or checked.
 */
package com.cydarix.pocketdoc.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 版本发布信息实体
 */
public class PublishInfo implements Serializable {
	
	private String version;
	
	private Date publishTime;
	
	public Date getPublishTime() {
		return publishTime;
	}

	public String getVersion() {
		return version;
	}

	public void setPublishTime(Date publishTime) {
		this.publishTime = publishTime;
	}

	public void setVersion(String version) {
		this.version = version;
	}	
		
}
