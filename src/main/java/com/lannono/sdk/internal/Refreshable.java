/*
 * A single no-argument callback; each implementer decides what refreshing does.
 */
package com.lannono.sdk.internal;

@SuppressWarnings({"WeakerAccess", "unused"})
public interface Refreshable {
    void refresh();
}
