/*
 * Lists sixteen system command kinds, including Beat, Ack, Nack and three file-upload steps, as
 * bare constants.
 */
package com.cydarix.pocketdoc.enums;

public enum SystemCmdType {
	Text, Beat, RecvChatMsg, CheckForUpdate, HasNewVersion, Transfer, StartUploadingFile, ContinueUploadingFile, FinishUploadingFile, HandledSystemMessage, Logout, SSO, Ack, Nack, DoctorCheckingCompleted,CloudOrderChange
}
