package uk.co.alviro.creditcard.chat.unauthenticated;

import U7.c_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Attach sets up the context wrapper and then runs injection; each step happens at most once per
 * instance, and later attaches reuse both.
 */
public abstract class UnAuthenticatedChatBottomSheet extends BottomSheetDialogFragment implements c_2 {
   private final Object componentLock;
   private boolean contextRetained;
   private ContextWrapper componentContext;
   private volatile S7.f_2 componentManager;
   private boolean injected;

   UnAuthenticatedChatBottomSheet() {
      this.componentLock = new Object();
      this.injected = false;
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      // The wrapper is created before injection. A repeated attach leaves both unchanged because
      // of the guards.
      this.injectFragmentIfNeeded();
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper context = this.componentContext;
      // A wrapper from an earlier attach must belong to the same activity.
      U7.d_2.c(context == null || S7.f_2.d(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      this.injectFragmentIfNeeded();
   }

   private void ensureContextWrapper() {
      if (this.componentContext == null) {
         // Created only on the first attach. The onAttach(Activity) check relies on this wrapper
         // staying fixed afterwards.
         this.componentContext = S7.f_2.b(super.getContext(), this);
         this.contextRetained = O7.a_2.a(super.getContext());
      }
   }

   @Override
   public final Object E() {
      return this.getComponentManager().E();
   }

   /**
    * Double-checked locking: the volatile read lets later calls skip the lock, and the second
    * check stops two threads from each creating a manager.
    */
   public final S7.f_2 getComponentManager() {
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized (lock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   protected S7.f_2 createComponentManager() {
      return new S7.f_2(this);
   }

   @Override
   public Context getContext() {
      // A detached fragment reports no context unless contextRetained was set when the wrapper was
      // made. In that case the kept wrapper is returned.
      if (super.getContext() == null && !this.contextRetained) {
         return null;
      }
      this.ensureContextWrapper();
      return this.componentContext;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return R7.a_2.b(this, super.getDefaultViewModelProviderFactory());
   }

   protected void injectFragmentIfNeeded() {
      if (!this.injected) {
         // Set before the call, so injection never runs twice, even if this call throws.
         this.injected = true;
         ((UnAuthenticatedChatInjector)this.E()).injectFragment((UnAuthenticatedChatFragment) U7.e_2.a(this));
      }

   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Views inflate through a clone bound to the returned context, not through the original
      // inflater.
      return inflater.cloneInContext(S7.f_2.c(inflater, this));
   }
}
