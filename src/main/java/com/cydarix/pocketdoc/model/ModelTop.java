/*
 * Serializable bean one level above ModelMiddle, with the same boxed scalar fields plus a single
 * ModelMiddle and a list of them. Together the classes form a three-level tree down to ModelBasic.
 * Each accessor only reads or writes its field.
 */
package com.cydarix.pocketdoc.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ModelTop implements Serializable {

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
	/**
	 * Unlike the matching field in ModelMiddle, the integer field and its property are named iii
	 * rather than i, so bean tools map it under iii.
	 */
	public Integer getIii() {
		return iii;
	}
	public Long getL() {
		return l;
	} 
	public List<ModelMiddle> getMm() {
		return mm;
	}
	public ModelMiddle getModelMiddle() {
		return modelMiddle;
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
	public void setIii(Integer iii) {
		this.iii = iii;
	}
	public void setL(Long l) {
		this.l = l;
	}
	public void setMm(List<ModelMiddle> mm) {
		this.mm = mm;
	}
	public void setModelMiddle(ModelMiddle modelMiddle) {
		this.modelMiddle = modelMiddle;
	}
	public void setS(String s) {
		this.s = s;
	}
	private Boolean b;
	private Double d;
	private Date date;
	private Float f;
	private Integer iii;
	private Long l;
	private List<ModelMiddle> mm;
	private ModelMiddle modelMiddle;
	private String s;
}
