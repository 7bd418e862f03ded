/*
 * Serializable bean that carries one value of each common boxed type, a date and a string, plus a
 * single ModelBasic and a list of them. ModelTop nests this class the same way one level up.
 * Accessors only read or write fields, and every field starts null.
 */
package com.cydarix.pocketdoc.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ModelMiddle implements Serializable {

	public Boolean getB() {
		return b;
	}
	public Double getD() {
		return d;
	}
	public Date getDate() {
		return date;
	}
	public Float getF() {
		return f;
	}
	public Integer getI() {
		return i;
	}
	public Long getL() {
		return l;
	} 
	public List<ModelBasic> getMb() {
		return mb;
	}
	public ModelBasic getModelBasic() {
		return modelBasic;
	}
	public String getS() {
		return s;
	}
	public void setB(Boolean b) {
		this.b = b;
	}
	public void setD(Double d) {
		this.d = d;
	}
	public void setDate(Date date) {
		this.date = date;
	}
	public void setF(Float f) {
		this.f = f;
	}
	public void setI(Integer i) {
		this.i = i;
	}
	public void setL(Long l) {
		this.l = l;
	}

	/**
	 * Stores the caller's list reference as it is, so later changes to that list show through
	 * getMb.
	 */
	public void setMb(List<ModelBasic> mb) {
		this.mb = mb;
	}
	public void setModelBasic(ModelBasic modelBasic) {
		this.modelBasic = modelBasic;
	}
	public void setS(String s) {
		this.s = s;
	}
	private Boolean b;
	private Double d;
	private Date date;
	private Float f;
	private Integer i;
	private Long l;
	private List<ModelBasic> mb;
	private ModelBasic modelBasic;
	private String s;
}
