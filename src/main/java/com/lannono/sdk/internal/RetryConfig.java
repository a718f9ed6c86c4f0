/*
 * Gson model for a retry setting, with a nullable type string and a long retry interval, both
 * mapped by SerializedName and marked Expose, with plain getters and setters.
 */
package com.lannono.sdk.internal;

import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RetryConfig implements JsonModel
{
	@SerializedName(value = "type")
	@Expose
	@Nullable
	String type;

	@SerializedName(value = "retryInterval")
	@Expose
	long retryInterval;


	@Nullable
	public String getType()
	{
		return type;
	}

	public void setType(@Nullable String type)
	{
		this.type = type;
	}

	public long getRetryInterval()
	{
		return retryInterval;
	}

	public void setRetryInterval(long retryInterval)
	{
		this.retryInterval = retryInterval;
	}
}
