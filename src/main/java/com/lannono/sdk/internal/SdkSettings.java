/*
 * Gson model of SDK settings built from a Configuration: gateway URL, organization id, SDK key,
 * pin length, user-identifier flag, call timeout and TLS pinning hashes. The constructor sets the
 * single-hash field to a marker value and stores the configuration's hash list as a map keyed by
 * list index. getAllPinningHashes and hasPinningHashes merge both sources and skip the marker.
 * equals and hashCode consider only the normalized gateway URL, organization id and SDK key, so
 * two settings that differ in other fields compare equal.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;
import com.lannono.sdk.initialization.Configuration;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class SdkSettings implements JsonModel
{
	private static final String DEPRECATED = "deprecated";

	@Expose
	@SerializedName(value = "tls-pinning-hash")
	@Nullable
	private final String tlsPinningHash;

	/**
	 * Keys are list positions 0, 1, 2 and so on; Gson writes the integer keys as JSON object
	 * names.
	 */
	@Expose
	@SerializedName(value = "tls-pinning-hash-array")
	@Nullable
	private final Map<Integer, String> pinningHashes;

	@Expose
	@SerializedName(value = "org-id")
	@Nullable
	private final String organizationId;

	@Expose
	@SerializedName(value = "sdk-key")
	@Nullable
	private final String sdkKey;

	@Expose
	@SerializedName("pin-length")
	private final int pinLength;

	@Expose
	@SerializedName(value = "gateway-url")
	@Nullable
	private final String gatewayUrl;

	@Expose
	@SerializedName("include-user-identifier-in-results")
	private final int includeUserIdentifierInResults;

	@Expose
	@SerializedName("call-timeout-duration")
	private final int callTimeoutDuration;

	public SdkSettings(@NonNull final Configuration configuration)
	{
		this.gatewayUrl = configuration.getEndpoint();
		this.tlsPinningHash = DEPRECATED;
		// toIndexedMap turns a list [a, b] into {0: a, 1: b}; an empty list gives an empty map,
		// not null.
		this.pinningHashes = toIndexedMap(configuration.getPinningCertHashes());
		this.organizationId = configuration.getOrganizationId();
		this.sdkKey = configuration.getSdkKey();
		this.pinLength = configuration.getPinLength();
		this.includeUserIdentifierInResults = configuration.getIncludeUserIdInResultsFlag();
		this.callTimeoutDuration = configuration.getCallTimeout();
	}

	@Nullable
	public String getOrganizationId()
	{
		return this.organizationId;
	}

	@Nullable
	public String getSdkKey()
	{
		return this.sdkKey;
	}

	public int getCallTimeoutDuration()
	{
		return this.callTimeoutDuration;
	}

	/**
	 * Combines the single hash, unless it is null or the marker, with the indexed hashes. Values follow
	 * map iteration order, not necessarily list order. The list is empty when neither source has
	 * entries.
	 */
	@NonNull
	public List<String> getAllPinningHashes()
	{
		final List<String> hashes = new ArrayList<>();

		// A null value is skipped, as is the marker.
		if (tlsPinningHash != null && !Objects.equals(tlsPinningHash, DEPRECATED))
		{
			hashes.add(tlsPinningHash);
		}

		if (pinningHashes != null)
		{
			hashes.addAll(pinningHashes.values());
		}

		return hashes;
	}

	@Override
	public boolean equals(final Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (o == null || getClass() != o.getClass())
		{
			return false;
		}
		final SdkSettings that = (SdkSettings)o;
		// Gateway URLs are compared after EndpointNormalizer.normalize, so two spellings that
		// normalize alike count as equal.
		return Objects.equals(EndpointNormalizer.normalize(getGatewayUrl()), EndpointNormalizer.normalize(that.getGatewayUrl()))
				&& Objects.equals(getOrganizationId(), that.getOrganizationId()) &&
				Objects.equals(getSdkKey(), that.getSdkKey());
	}

	@NonNull
	private Map<Integer, String> toIndexedMap(@NonNull List<String> list)
	{
		final Map<Integer, String> map = new HashMap<>();

		for (int i = 0; i < list.size(); i++)
		{
			map.put(i, list.get(i));
		}

		return map;
	}

	@Nullable
	public String getGatewayUrl()
	{
		return this.gatewayUrl;
	}

	public int getIncludeUserIdentifierInResults()
	{
		return this.includeUserIdentifierInResults;
	}

	public int getPinLength()
	{
		return this.pinLength;
	}

	@Override
	public int hashCode()
	{
		// Hashes exactly the three values that equals compares, using the same normalized URL, so
		// equal objects share a hash code.
		return Objects.hash(EndpointNormalizer.normalize(getGatewayUrl()), getOrganizationId(), getSdkKey());
	}

	public boolean hasPinningHashes()
	{
		// Builds the merged list just to test emptiness, so a lone marker with an empty map gives
		// false.
		return !getAllPinningHashes().isEmpty();
	}
}
