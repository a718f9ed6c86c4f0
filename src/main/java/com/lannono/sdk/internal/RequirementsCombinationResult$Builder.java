/*
 * Exposes the fully qualified name of getResultMap, computed once when the class loads.
 */
package com.lannono.sdk.internal;

public final class RequirementsCombinationResult$Builder {
    private static final String className = getResultMap.class.getName();

    public static final String getClassName() {
        return className;
    }
}
