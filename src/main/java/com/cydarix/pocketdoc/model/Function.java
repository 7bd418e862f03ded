/*
 * Describes a function entry by its name, category, controller name and action name, together with
 * a FunctionType, a description and two flags. Each getter returns its field as stored, and each
 * setter overwrites it without checks.
 */
package com.cydarix.pocketdoc.model;

import com.cydarix.pocketdoc.enums.FunctionType;

import java.io.Serializable;

public class Function implements Serializable
{

	/**
	 * The action and controller names are independent strings, and nothing here requires both to
	 * be set together.
	 */
	private String actionName;
	private String catagory;
	private String controllerName;
	private String description;
	private FunctionType functionType;
	private Long id;
	/**
	 * These flags may be null when unset, and unboxing a null one in a condition throws
	 * NullPointerException, so test them with Boolean.TRUE.equals.
	 */
	private Boolean isDisabled;
	private Boolean isSystem;
	private String name;

	public String getActionName()
	{
		return actionName;
	}

	public String getCatagory()
	{
		return catagory;
	}

	public String getControllerName()
	{
		return controllerName;
	}

	public String getDescription()
	{
		return description;
	}

	public FunctionType getFunctionType()
	{
		return functionType;
	}

	public Long getId()
	{
		return id;
	}

	public Boolean getIsDisabled()
	{
		return isDisabled;
	}

	public Boolean getIsSystem()
	{
		return isSystem;
	}

	public String getName()
	{
		return name;
	}

	public void setActionName(String actionName)
	{
		this.actionName = actionName;
	}

	public void setCatagory(String catagory)
	{
		this.catagory = catagory;
	}

	public void setControllerName(String controllerName)
	{
		this.controllerName = controllerName;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setFunctionType(FunctionType functionType)
	{
		this.functionType = functionType;
	}

	public void setId(Long id)
	{
		this.id = id;
	}

	public void setIsDisabled(Boolean isDisabled)
	{
		this.isDisabled = isDisabled;
	}

	public void setIsSystem(Boolean isSystem)
	{
		this.isSystem = isSystem;
	}

	public void setName(String name)
	{
		this.name = name;
	}

}
