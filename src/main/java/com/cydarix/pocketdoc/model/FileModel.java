/*
 * Describes one uploaded file by its display name, stored file name, sub-path, type, upload time
 * and owning user id. Each value is a nullable reference with a plain getter and setter.
 */
package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.enums.FileType;

import java.io.Serializable;
import java.util.Date;

public class FileModel implements Serializable
{
	private String displayName;
	private String fileName;
	private FileType fileType;	
	/**
	 * This is a boxed Long that is null until set, so compare ids with equals rather than ==,
	 * because Long values outside the small cached range are distinct objects.
	 */
	private Long id;
	private String subPath;
	/**
	 * The getter returns the stored Date itself, so changing that Date changes this record's
	 * upload time.
	 */
	private Date uploadTime;
	private Long userId;

	public String getDisplayName()
	{
		return displayName;
	}

	public String getFileName()
	{
		return fileName;
	}

	public FileType getFileType()
	{
		return fileType;
	}

	public Long getId()
	{
		return id;
	}

	public String getSubPath()
	{
		return subPath;
	}

	public Date getUploadTime()
	{
		return uploadTime;
	}

	public Long getUserId()
	{
		return userId;
	}

	public void setDisplayName(String displayName)
	{
		this.displayName = displayName;
	}

	public void setFileName(String fileName)
	{
		this.fileName = fileName;
	}

	public void setFileType(FileType fileType)
	{
		this.fileType = fileType;
	}

	public void setId(Long id)
	{
		this.id = id;
	}

	public void setSubPath(String subPath)
	{
		this.subPath = subPath;
	}

	public void setUploadTime(Date uploadTime)
	{
		this.uploadTime = uploadTime;
	}

	public void setUserId(Long userId)
	{
		this.userId = userId;
	}

}
