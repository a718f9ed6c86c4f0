package com.lannono.sdk.common.data.network.model;

/**
 * Represents a JSON object model
 */

public interface JsonModel {
}
