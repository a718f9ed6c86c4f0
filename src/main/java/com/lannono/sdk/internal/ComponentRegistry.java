/*
 * Builds and holds SDK components from an Android context and feature flags. These are the content
 * resolver, the accessibility manager, a PinHasher over the Resolver's crypto module with
 * lowercase hex output, a KeyStoreManager, an object built by reflection from the container's
 * organisation, and source and result providers. All of them are created once, in the constructor,
 * and any throwable raised there, checked or not, reaches the caller unwrapped.
 */
package com.lannono.sdk.internal;

import android.content.ContentResolver;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityManager;

import androidx.annotation.NonNull;

import com.lannono.util.HexConverter;

import java.lang.reflect.Constructor;
import java.util.Map;

/**
 * A dependency registry, for building and containing important components.
 */
public final class ComponentRegistry {
	final @NonNull Object instance;

	final @NonNull PinHasher pinLength;
	final @NonNull SourceProvider fromInstance;
	final @NonNull ResultProvider result;
	final @NonNull KeyStoreManager keyStoreManager;

	final @NonNull ContentResolver contentResolver;
	final @NonNull FeatureFlagsState featureFlags;

	private final @NonNull AccessibilityManager accessibilityManager;

	final @NonNull Context context;

	public ComponentRegistry(final @NonNull Context context, final @NonNull FeatureFlagsState featureFlags) {
		try {
			// The container's organisation is the single argument handed to the reflectively
			// resolved constructor below.
			AppContainer container = AppContainer.Holder.instance;

			contentResolver = context.getContentResolver();
			accessibilityManager = (AccessibilityManager)context.getSystemService(Context.ACCESSIBILITY_SERVICE);
			this.featureFlags = featureFlags;

			final PinHasher pinHasher = new PinHasher(
				Resolver.getInstance().getCryptoModule(),
				new HexConverter(HexConverter.OutputCase.LOWERCASE)
			);

			pinLength = pinHasher;

			keyStoreManager = new KeyStoreManager(context);

			final Organisation organisation = container.organisation;

			// Creates the instance through a reflectively resolved constructor, cached after the first lookup
			Object created;
			try {
				Object[] args = {organisation};
				// The constructor is looked up through loadClass and getDeclaredConstructor only
				// when the shared cache has no entry under this key; later registries reuse the
				// stored Constructor.
				Map<Integer, Object> cache = PendingRequest.methodCache;
				Object constructor = cache.get(-667723633);
				if (constructor == null) {
					constructor = ((Class) PendingRequest.loadClass(48 - TextUtils.getOffsetBefore("", 0),
							(char) ((ViewConfiguration.getTapTimeout() >> 16) + 47053),
							52 - (ViewConfiguration.getJumpTapTimeout() >> 16)))
							.getDeclaredConstructor(Organisation.class);
					cache.put(-667723633, constructor);
				}
				// newInstance wraps any exception from the constructor in an
				// InvocationTargetException.
				created = ((Constructor) constructor).newInstance(args);
			} catch (Throwable e) {
				// The wrapper's cause is thrown instead, so the caller sees the constructor's own
				// exception; a throwable with no cause is thrown as is.
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			instance = created;

			fromInstance = new SourceProvider();
			result = new ResultProvider();
			this.context = context;
		} catch (Throwable thrown) {
			// The throw statement satisfies the compiler's definite-assignment rules for the final
			// fields, although rethrow itself always throws and never returns.
			throw rethrow(thrown);
		}
	}

	// Rethrows the throwable unchanged, without declaring or wrapping it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the original throwable is thrown with its real
		// type and nothing wraps it.
		throw (T) thrown;
	}
}
