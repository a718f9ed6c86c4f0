/*
 * Single shared instance, created at class initialisation, holding a public EnumMap from
 * RequirementType to RequirementHandler that starts empty and that callers fill and read directly.
 */
package com.lannono.sdk.internal;

import java.util.EnumMap;

public final class RequirementRegistry {
  public final EnumMap<com.lannono.arocontroller.model.policy.requirements.RequirementType, RequirementHandler> handlers;
  private RequirementRegistry() {
    handlers = new EnumMap<>(com.lannono.arocontroller.model.policy.requirements.RequirementType.class);
  }

  private static final RequirementRegistry INSTANCE = new RequirementRegistry();

  public static RequirementRegistry getInstance() {
    return INSTANCE;
  }
}
