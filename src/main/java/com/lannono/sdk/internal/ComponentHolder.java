/*
 * Builds one SdkComponent from fresh API, storage, repository, use-case, executor and provider
 * modules plus the given context, and exposes it publicly.
 */
package com.lannono.sdk.internal;

import android.content.Context;

public final class ComponentHolder {
    private Context context;
    public SdkComponent component;

    private ComponentHolder() {
    }

    public ComponentHolder(Context context) {
        this.context = context;
        this.component = new SdkComponent(new ComponentModules(new ApiModule(), new StorageModule(), new RepositoryModule(), new UseCaseModule(), ExecutorModule.create(), new ProviderModule<>(), this.context));
    }
}
