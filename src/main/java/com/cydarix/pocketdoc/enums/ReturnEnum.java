/*
 * Classifies a call's result as Success, one of three error kinds, or Unknown.
 */
package com.cydarix.pocketdoc.enums;

/**
 * @description:返回值枚举
 */
public enum ReturnEnum {
	Unknown, 
	Success, 
	SystemError, 
	ParameterError, 
	BusinessDataError
}
