/*
 * Extends DoctorEvaluation with a visibility flag and a map of per-item scores, where isVisable
 * defaults to false and paras is null until it is set.
 */
package com.cydarix.pocketdoc.model;

import java.util.Map;

public class EvaluationModel extends DoctorEvaluation
{
	private static final long serialVersionUID = 4701715980395161054L;
	private boolean isVisable;
	private Map<String, Integer> paras;// num：项目0，1，2.....-->》scores

	public Map<String, Integer> getParas()
	{
		return paras;
	}

	public boolean isVisable()
	{
		return isVisable;
	}

	public void setParas(Map<String, Integer> paras)
	{
		this.paras = paras;
	}

	public void setVisable(boolean isVisable)
	{
		this.isVisable = isVisable;
	}

}
