/*
 * Gson-serializable model holding one non-null instance id string, written under the JSON key
 * instanceId and exposed through a getter.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.SerializedName;

public class InstanceId implements JsonModel
{
	@SerializedName("instanceId")
	@NonNull
	private final String instanceId;

	public InstanceId(@NonNull final String instanceId)
	{
		this.instanceId = instanceId;
	}

	@NonNull
	public String getInstanceId()
	{
		return this.instanceId;
	}
}
