/*
 * A Gson-mapped model of an intervention, carrying a name, an optional description, a template id,
 * content and a nested ResponseOptions object, with a plain getter and setter for each field.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class represents intervention data, including the
 * response options the user can choose from.
 */
public class Intervention implements JsonModel {
	/**
	 * Gson fills these fields by reflection, so a key missing from the JSON leaves the field null
	 * even where it is annotated NonNull.
	 */
	@Expose @SerializedName(value = "name") @NonNull private String name;
	@Expose @SerializedName(value = "description") @Nullable private String description;
	@Expose @SerializedName(value = "interventionTemplateId") @NonNull private String interventionTemplateId;
	@Expose @SerializedName(value = "content") @NonNull private String content;
	/**
	 * This field is read from a nested JSON object under "responseOptions" and mapped into
	 * ResponseOptions.
	 */
	@Expose @SerializedName(value = "responseOptions") @NonNull private ResponseOptions responseOptions;

	@NonNull
	public String getName() {
		return name;
	}

	public void setName(@NonNull final String name) {
		this.name = name;
	}

	public void setContent(@NonNull final String content) {
		this.content = content;
	}

	@NonNull
	public String getContent() {
		return content;
	}

	/**
	 * Of the five fields, only description is declared nullable, both here and in its setter.
	 */
	@Nullable
	public String getDescription() {
		return description;
	}

	public void setDescription(@Nullable final String description) {
		this.description = description;
	}

	public void setInterventionTemplateId(@NonNull final String interventionTemplateId) {
		this.interventionTemplateId = interventionTemplateId;
	}

	@NonNull
	public String getInterventionTemplateId() {
		return interventionTemplateId;
	}

	public void setResponseOptions(final @NonNull ResponseOptions responseOptions) {
		this.responseOptions = responseOptions;
	}

	@NonNull
	public ResponseOptions getResponseOptions() {
		return responseOptions;
	}
}
