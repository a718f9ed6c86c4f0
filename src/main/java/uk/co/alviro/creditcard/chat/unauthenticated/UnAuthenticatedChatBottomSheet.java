/*
 * Adds Hilt injection to a bottom-sheet dialog fragment. Each onAttach overload first builds a
 * context wrapper bound to this fragment, then injects fields once through the generated
 * component. componentManager() creates the component manager lazily and shares it across threads.
 * getContext and onGetLayoutInflater hand out component-aware wrappers, so later lookups and
 * inflated views reach this fragment's component.
 */
package uk.co.alviro.creditcard.chat.unauthenticated;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class UnAuthenticatedChatBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
   private final Object componentLock;
   /**
    * True when the get-context fix is disabled for the host context; getContext then keeps
    * returning the wrapper even after super.getContext() becomes null.
    */
   private boolean contextRetained;
   private ContextWrapper componentContext;
   /**
    * volatile so a thread that sees a non-null manager outside the lock also sees it fully
    * constructed.
    */
   private volatile FragmentComponentManager componentManager;
   /**
    * Guards injectFragmentIfNeeded so attaching again never injects twice.
    */
   private boolean injected;

   UnAuthenticatedChatBottomSheet() {
      this.componentLock = new Object();
      this.injected = false;
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      this.injectFragmentIfNeeded();
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper context = this.componentContext;
      // A wrapper from an earlier attach must belong to the same activity.
      Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      this.injectFragmentIfNeeded();
   }

   private void ensureContextWrapper() {
      if (this.componentContext == null) {
         // Built only once, so a later attach reuses the first wrapper; onAttach(Activity) checks
         // that this still matches the host.
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextRetained = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   public final FragmentComponentManager componentManager() {
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized (lock) {
            // Checked again under the lock, because another thread may have created the manager
            // between the first check and acquiring the lock.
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

   @Override
   public Context getContext() {
      // Once detached, super.getContext() is null and null is returned, unless contextRetained
      // keeps the earlier wrapper available.
      if (super.getContext() == null && !this.contextRetained) {
         return null;
      }
      this.ensureContextWrapper();
      return this.componentContext;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory so ViewModels can be created through Hilt's fragment factory.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   protected void injectFragmentIfNeeded() {
      if (!this.injected) {
         // Set before calling the injector so a re-entrant attach skips it. The cast to
         // UnAuthenticatedChatFragment throws ClassCastException for any other subclass.
         this.injected = true;
         ((UnAuthenticatedChatInjector)this.generatedComponent()).injectFragment((UnAuthenticatedChatFragment) UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Clones the inflater over a wrapper so views inflated here resolve this fragment's
      // component from their context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
