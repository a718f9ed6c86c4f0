/*
 * Adds Hilt injection to a DialogFragment whose concrete type must be SpendCapAdjustDialog. Each
 * onAttach first calls initContext, which wraps the host context a single time. It then calls
 * inject, which looks up the component through componentManager and hands it this dialog once.
 * getContext and the cloned layout inflater expose the wrapped context, and view models from the
 * default factory come through Hilt's fragment factory.
 */
package uk.co.alviro.creditcard.ui.orion.spend_cap.adjust;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class SpendingCapAdjustmentBaseFragment extends DialogFragment implements GeneratedComponentManagerHolder {
   private ContextWrapper contextWrapper;
   private boolean contextHasHiltParent;
   /**
    * Built on first demand by componentManager; volatile keeps the lock-free null check correct
    * across threads.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentLock = new Object();
   private boolean injected = false;

   @Override
   public void onAttach(Context context) {
      // super.onAttach(Context) in AndroidX may already have called onAttach(Activity); the null
      // check and the injected flag stop the second pass from wrapping or injecting again.
      super.onAttach(context);
      this.initContext();
      this.inject();
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      // This holds on the first attach, while contextWrapper is null. On a later attach,
      // FragmentComponentManager.findActivity(contextWrapper) must be this same activity.
      Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      this.inject();
   }

   /**
    * Package-private, so only classes in this package can extend it.
    */
   SpendingCapAdjustmentBaseFragment() {
   }

   private void initContext() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // Stored beside the wrapper; getContext returns null only when this is false and the
         // superclass context is null.
         this.contextHasHiltParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   public final FragmentComponentManager componentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   protected void inject() {
      if (!this.injected) {
         // Marked before injecting: if the component cast or inject throws, no later attach
         // repeats it.
         this.injected = true;
         ((SpendingCapAdjustmentComponent)this.generatedComponent()).inject((SpendCapAdjustDialog)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public Context getContext() {
      // Before any attach the superclass context is null and the flag is still false, so this
      // returns null rather than wrapping a null context.
      if (super.getContext() == null && !this.contextHasHiltParent) {
         return null;
      } else {
         this.initContext();
         return this.contextWrapper;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
      return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
   }
}
