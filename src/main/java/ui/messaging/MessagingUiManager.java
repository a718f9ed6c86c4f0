/*
 * Lazily created singleton that owns one MessagingUiImpl and forwards calls to it. Only init and
 * initForLogout create the impl, so createConversationFragment, loadAgentInfo and openConversation
 * throw NullPointerException if called before either. isInitialized returns false and getImpl
 * returns null in that state. openConversation may first start an offline-messaging trace,
 * depending on a Configuration flag.
 */
package ui.messaging;

import sdkinit.InitLogoutCallback;

import settings.Configuration;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.evdedex.infra.ConversationViewParams;
import com.evdedex.infra.PushUnregisterType;
import com.evdedex.infra.auth.LPAuthenticationParams;
import com.evdedex.infra.otel.LPTraceType;

public class MessagingUiManager
{
    /* Singleton */
    protected static MessagingUiManager instance;
    /**
     * Created once by ensureImpl and kept, so repeated init or initForLogout calls reuse the same
     * object and its brand id.
     */
    protected MessagingUiImpl impl;
    protected MessagingUiManager()
    {
    }

    /**
     * Checks, locks on the class, then checks again, so threads racing on the first call don't
     * each create a manager; later calls return without locking.
     */
    public static MessagingUiManager getInstance() {
        if (instance == null) {
            synchronized (MessagingUiManager.class) {
                if (instance == null) {
                    instance = new MessagingUiManager();
                }
            }
        }
        return instance;
    }

    private void ensureImpl() {
        if (impl == null) {
            impl = new MessagingUiImpl();
        }
    }

    public Fragment createConversationFragment(String brandId,
                                               LPAuthenticationParams authParams,
                                               ConversationViewParams conversationViewParams)
    {
        return impl.createConversationFragment(brandId, authParams, conversationViewParams);
    }


    public MessagingUiImpl getImpl()
    {
        return impl;
    }

    /**
     * Synchronized on the manager, so two init calls don't interleave; initForLogout is not
     * synchronized.
     */
    public synchronized void init(Context context, MessagingUiConfig config)
    {
        ensureImpl();
        // pass the call to the implementation class!
        impl.initSdk(context, config);
    }
    public boolean isInitialized()
    {
        // Returns false rather than throwing when neither init method has run yet.
        if(impl != null && impl.isSdkInitialized()) {
            return true;
        }
        return false;
    }

    public void initForLogout(Context context,
                              MessagingUiConfig config,
                              boolean unregisterPush,
                              PushUnregisterType pushUnregisterType,
                              InitLogoutCallback initLogoutCallback)
    {
        ensureImpl();
        // pass the call to the implementation class!
        impl.initForLogout(context, config, unregisterPush, pushUnregisterType, initLogoutCallback);
    }

    public void loadAgentInfo(String brandId) {
        // pass the call to the implementation class!
        impl.fetchAgentData(brandId);
    }

    public boolean openConversation(Activity hostActivity, String brandId,
                                    LPAuthenticationParams authParams,
                                    ConversationViewParams conversationViewParams)
    {

        // The id serves as a Configuration key. A true result starts the trace before the activity
        // opens, and the conversation opens either way.
        if (Configuration.getBoolean(ColorIds.enableOfflineMessaging))
        {
            com.evdedex.infra.otel.OtelTraceManager.INSTANCE.startTrace(LPTraceType.ENABLE_OFFLINE_MESSAGING);
        }
        // pass the call to the implementation class!
        return impl.openConversationActivity(hostActivity, brandId, authParams, conversationViewParams);
    }

}
