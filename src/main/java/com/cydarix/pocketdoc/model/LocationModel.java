package com.cydarix.pocketdoc.model;

import java.io.Serializable;

/**
 * Holds a named place with an address and a latitude/longitude pair.
 */
public class LocationModel implements Serializable
{

	private static final long serialVersionUID = -6076054843951967262L;
	private String address;
	/**
	 * These are primitive doubles, so an unset coordinate reads as 0.0, and a place at 0,0 cannot
	 * be told apart from one that was never set.
	 */
	private double Latitude;
	private double Longitude;
	private String name;

	public String getAddress()
	{
		return address;
	}

	public double getLatitude()
	{
		return Latitude;
	}

	public double getLongitude()
	{
		return Longitude;
	}

	public String getName()
	{
		return name;
	}

	public void setAddress(String address)
	{
		this.address = address;
	}

	public void setLatitude(double latitude)
	{
		// The capitalised field names mean the parameter does not shadow the field, so no this.
		// prefix is needed.
		Latitude = latitude;
	}

	public void setLongitude(double longitude)
	{
		Longitude = longitude;
	}

	public void setName(String name)
	{
		this.name = name;
	}

}
