/*
 * Wraps the MessagingSdk singleton for the UI layer. initSdk hands a MessagingUiConfig to
 * MessagingSdk.init through an InitCallback whose onInit copies the brand id into this object.
 * initForLogout passes a LogoutCallback that runs the task and job it receives and clears
 * notifications. openConversationActivity launches the conversation screen and, when the
 * controller has none yet, stores a PendingIntent on it. fetchAgentData requests a profile and
 * posts the result as an AgentData event on the controller.
 */
package ui.messaging;

import sdkinit.InitConfiguration;
import sdkinit.InitLogoutCallback;

import logging.AppLogger;

import sdkcore.MessagingSdk;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.evdedex.infra.ConversationViewParams;
import com.evdedex.infra.PushUnregisterType;
import com.evdedex.infra.auth.LPAuthenticationParams;
import com.evdedex.infra.messaging_ui.ConversationActivity;
import com.evdedex.infra.messaging_ui.fragment.H_2;
import com.evdedex.infra.messaging_ui.notification.NotificationController;
import com.evdedex.messaging.model.AgentData;

import messaging.callbacks.EncryptedUserProfile;

import tasks.LogoutTask;

import jobs.LogoutJob;

import lifecycle.InitCallback;
import lifecycle.LogoutCallback;

public class MessagingUiImpl
{

    /**
     * Stays null until the SDK calls onInit from initSdk; a later initSdk overwrites it.
     */
    private String brandId;

    public MessagingUiImpl(){}

    public void clearNotifications()
    {
        // Also reached from the logout callback's onClearNotifications, so logout clears the same
        // notifications.
        NotificationController.instance.clear();
    }

    public Fragment createConversationFragment(String brandIdIn,
                                               LPAuthenticationParams authParams,
                                               ConversationViewParams conversationViewParams)
    {
        // Setting the params on the controller first makes it hold the same object the new
        // fragment gets; each call replaces what an earlier call set.
        MessagingSdk.getInstance().getController().setConversationViewParams(conversationViewParams);
        return H_2.s1(brandIdIn, authParams, conversationViewParams, false);
    }

    public String getBrandId() {
        return brandId;
    }

    public void initSdk(Context context, MessagingUiConfig config)
    {
        AppLogger.instance.log("MessagingUi", "init: Infra module version = 5.20.1");
        AppLogger.instance.log("MessagingUi", "init: UI module version = 5.20.1");
        AppLogger.instance.log("MessagingUi", "init: Messaging module version = 5.20.1");
        AppLogger.instance.log("MessagingUi", "init: MessagingUi module version = 5.20.1");
        // The SDK pulls the InitConfiguration through getConfiguration rather than taking it as an
        // argument, and reports completion through onInit.
        MessagingSdk.getInstance().init(context, config, new InitCallback()
        {
            @Override
            public InitConfiguration getConfiguration() {
                return config.getConfig();
            }

            @Override
            public void onInit() {
                AppLogger.instance.log("MessagingUi", "Initializing...");
                brandId = config.getBrandId();
            }
        });
    }

    public boolean isSdkInitialized() {
        return MessagingSdk.getInstance().isInitialized();
    }

    public void initForLogout(Context context,
                              MessagingUiConfig config,
                              boolean unregisterPush,
                              PushUnregisterType pushUnregisterType,
                              InitLogoutCallback initLogoutCallback)
    {
        // Tasks and jobs handed to this callback run at once on the calling thread, through run()
        // and execute().
        MessagingSdk.getInstance().initForLogout(context, config, unregisterPush, pushUnregisterType, new LogoutCallback()
        {
            @Override
            public InitLogoutCallback getLogoutCallback()
            {
                return initLogoutCallback;
            }

            @Override
            public void onInitForLogout() {
                AppLogger.instance.log("MessagingUi", "initForLogout...");
            }

            @Override
            public void onClearNotifications() {
                clearNotifications();
            }

            @Override
            public void handleTask(LogoutTask task) {
                task.run();
            }

            @Override
            public void handleJob(LogoutJob job) {
                job.execute();
            }
        });
    }

    public void fetchAgentData(String brandId) {
        // TextUtils.isEmpty is true for both null and "", so neither sends a request nor posts an
        // event.
        if (TextUtils.isEmpty(brandId)) {
            return;
        }

        // The result is cast to EncryptedUserProfile. A null result passes the cast and reaches
        // publishAgentData as null, while a result of another type throws ClassCastException.
        MessagingSdk.getInstance().getController().users.requestProfile(brandId)
                .onResult(agentData -> publishAgentData(brandId, ((EncryptedUserProfile)agentData)))
                .execute();
    }

    /**
     * An event is posted even for a null profile: its AgentData keeps its defaults, so listeners
     * get no names and not even the brand id in i.
     */
    private static void publishAgentData(String brandId, EncryptedUserProfile agentData) {
        AgentData data = new AgentData();
        if (agentData != null) {
            data.d = agentData.getFirstName();
            data.e = agentData.getLastName();
            data.f = agentData.getAvatarUrl();
            data.g = agentData.getEmployeeId();
            data.h = agentData.getNickname();
            data.i = brandId;
        }
        MessagingSdk.getInstance().getController().agentDataEvents.post(data);
    }

    public boolean openConversationActivity(Activity hostActivity, String brandIdIn,
                                            LPAuthenticationParams authParams,
                                            ConversationViewParams conversationViewParams)
    {
        // Each call launches this fresh intent with the three extras, whatever the pending-intent
        // check below decides.
        Intent intent = new Intent(hostActivity, ConversationActivity.class);
        intent.putExtra("brand_id", brandIdIn);
        intent.putExtra("auth_key", authParams);
        intent.putExtra("view_params", conversationViewParams);

        // Register a pending intent for the conversation screen if none is set yet
        if (MessagingSdk.getInstance().getController().getPendingIntent() == null) {
            // This intent carries the same extras plus FLAG_ACTIVITY_NEW_TASK, which Android needs
            // when an activity is started from outside an activity context, as through a
            // PendingIntent. Only a call that finds no stored intent builds it, so later calls for
            // another brand keep the first brand's extras.
            Intent intentFromMain = new Intent(hostActivity, ConversationActivity.class);
            intentFromMain.putExtra("brand_id", brandIdIn);
            intentFromMain.putExtra("auth_key", authParams);
            intentFromMain.putExtra("view_params", conversationViewParams);
            intentFromMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // From Android 12 (API 31) on the pending intent is marked immutable
            int pendingIntentImmutability = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                    PendingIntent.FLAG_IMMUTABLE : 0;

            // The request code is 0 and no FLAG_UPDATE_CURRENT is passed, so if the system already
            // holds a matching PendingIntent for ConversationActivity, it is returned with its
            // earlier extras.
            PendingIntent pendingIntentFromMain = PendingIntent.getActivity(hostActivity, 0, intentFromMain,
                    pendingIntentImmutability);
            MessagingSdk.getInstance().getController().setPendingIntent(pendingIntentFromMain);
        }

        // start the activity
        hostActivity.startActivity(intent);
        // Always true; a failing startActivity throws instead of returning false.
        return true;
    }
}
