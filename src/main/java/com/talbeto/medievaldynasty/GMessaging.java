/*
 * Manages this app's Firebase Cloud Messaging registration and schedules up to two delayed local
 * reminder notifications. initFCM runs only if the user setting and the ad consent allow it. It
 * then requests a token, creates the notification channel and fetches remote config; the fetch
 * callback sets both delays and calls manageAndroidAlarmNotifications, which clears both slots and
 * arms alarms that carry prebuilt notifications to BroadcastNotifications. Each slot uses one id
 * as both its notification id and the request code of its pending intents, which is how stopFCM
 * finds and removes them. Incoming messages and new tokens are only logged.
 */
package com.talbeto.medievaldynasty;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.talbeto.medievaldynasty.model.droid.Utility;

import java.util.ArrayList;
import java.util.List;

public class GMessaging extends FirebaseMessagingService {

    private static final String TAG = "com.talbeto.medievaldynasty.not";

    /**
     * Holds the most recently constructed service object; getInstance returns null until the
     * messaging service has been created once.
     */
    private static GMessaging instance = null;

    /**
     * Each slot id is used both as the notification id and as the PendingIntent request code, so a
     * given slot's notification, activity intent and alarm broadcast can be found again by the
     * same number.
     */
    private int NOTIFICATIONID_0 = 500;
    private int NOTIFICATIONID_1 = 501;
    private final int smallIcon = R.drawable.baseline_stars_24;
    private final int largeIcon = R.mipmap.ic_launcher;
    /**
     * Default delays before remote config arrives: 172800 s is 2 × 86400, two days, and 432000 s
     * is five days. A value of 0 means that slot is not scheduled.
     */
    private int delayInSeconds_0 = 172800;
    private int delayInSeconds_1 = 432000;

    public GMessaging() {
        super();
        Boolean auto = FirebaseMessaging.getInstance().isAutoInitEnabled();
        Log.d(TAG, "FCM inizializzazione, auto: "+ auto);
        // The static reference is overwritten on every construction, so callers always reach the
        // latest instance.
        instance = this;
    }

    public static GMessaging getInstance() {
        return instance;
    }

    // se c'è il consenso per gli annunci (valore 0) e l'utente da il permesso di ricevere notifiche
    public void initFCM(Context context, int canshowAnnounces) {
        // Notifications default to enabled when the stored preference is missing, going by the
        // true argument passed alongside the key.
        boolean enabled_notification = appSettings.getset_boolean(context, "receiveNotifications", true, false, true);
        // Only a consent value of exactly 0 allows setup; any other value, like a disabled
        // preference, returns before any Firebase call, channel creation or scheduling.
        boolean can_receive = (canshowAnnounces == 0);
        if(!enabled_notification || !can_receive) {
            Log.d(TAG, "FCM non sarà inizializzato perchè non abilitato da utente notif: " + enabled_notification + ", consent: "+ can_receive);
            return;
        }
        // The token request is asynchronous and only logged; the steps after it do not wait for
        // it, so the channel and the config fetch start before the token arrives.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            Log.e(TAG, "FCM errore in fase inizializzazione e recupero del token di registrazione", task.getException());
                            return;
                        }

                        // Get new FCM registration token
                        String token = task.getResult();

                        // Log
                        Log.d(TAG, "FCM Inizializzato,  registrato con Token: "+ token);
                    }
                });

        createNotificationChannel(context);
        // Scheduling is not done here directly: it happens in the config fetch callback, after the
        // delays have been updated from the fetched values or the fallbacks.
        getRemoteConfigValues( context);

    }

    public void stopFCM(Context context) {
        // Deleting the token is asynchronous; the local cleanup below runs at once without waiting
        // for it to finish.
        FirebaseMessaging.getInstance().deleteToken().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    Log.d(TAG, "FCM deattivato");
                }
            }
        });
        // Both the shown notifications and their pending alarms are removed, so no reminder from
        // either slot appears after stopping.
        deleteNotification(context, NOTIFICATIONID_0);
        deleteNotification(context, NOTIFICATIONID_1);
        cancelScheduledAlarm(context, NOTIFICATIONID_0);
        cancelScheduledAlarm(context, NOTIFICATIONID_1);
    }

    private void cancelScheduledAlarm(Context context, int notificationID) {
        Intent notificationIntent = new Intent(context, BroadcastNotifications.class);
        // FLAG_NO_CREATE returns the intent that scheduleNotification set for this slot (null if
        // none), so the alarm manager finds the very alarm to cancel.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notificationID, notificationIntent, PendingIntent.FLAG_NO_CREATE);
        if (pendingIntent == null) return;
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
        // Cancelling the PendingIntent itself as well as the alarm means a later FLAG_NO_CREATE
        // lookup for this slot returns null.
        pendingIntent.cancel();
    }

    public void manageAndroidAlarmNotifications(Context context) {
        // rimuovi qualsiasi notifica precedentemente inserita
        deleteNotification(context, NOTIFICATIONID_0);
        deleteNotification(context, NOTIFICATIONID_1);

        // creo due liste: titoli e messaggi
        List<String> title = new ArrayList<>();
        List<String> messaggio = new ArrayList<>();

        // ...costruiamole!
        title.add(context.getString(R.string.caratteristica_esercito_titolo));
        messaggio.add(context.getString(R.string.battaglia_composto_evento_descrizione));
        title.add(context.getString(R.string.cavalierevestizione_semplice_evento_titolo));
        messaggio.add(context.getString(R.string.cavalierevestizione_semplice_evento_descrizione));
        title.add(context.getString(R.string.cavalieri_semplice_evento_titolo));
        messaggio.add(context.getString(R.string.cavalieri_semplice_evento_descrizione));
        title.add(context.getString(R.string.cerimonia_semplice_evento_titolo));
        messaggio.add(context.getString(R.string.cerimonia_semplice_evento_descrizione));
        title.add(context.getString(R.string.chiacchiere_semplice_evento_titolo));
        messaggio.add(context.getString(R.string.chiacchiere_semplice_evento_descrizione));
        title.add(context.getString(R.string.destriero_semplice_scena_1_titolo_2));
        messaggio.add(context.getString(R.string.destriero_semplice_scena_1_successo));
        title.add(context.getString(R.string.fucine_composto_evento_titolo));
        messaggio.add(context.getString(R.string.fucine_composto_evento_descrizione));
        title.add(context.getString(R.string.nuovoutensile_semplice_evento_titolo));
        messaggio.add(context.getString(R.string.nuovoutensile_semplice_evento_descrizione));


        // scegliamo (a caso)
        int id0 = Utility.getNumero(0,7);
        int id1 = Utility.getNumero(0,7);

        // se il ritardo non è stato rettificato a 0 programma notifiche
        if(delayInSeconds_0!= 0) scheduleNotification(context, delayInSeconds_0, NOTIFICATIONID_0, title.get(id0), messaggio.get(id0));
        if(delayInSeconds_1 != 0) scheduleNotification(context, delayInSeconds_1, NOTIFICATIONID_1, title.get(id1), messaggio.get(id1));
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        Log.d(TAG, "FCM ricevuto messaggio da: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "FCM messaggio con data payload: " + remoteMessage.getData());
            remoteMessage.getData();
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Messaggio con Notification payload: " + remoteMessage.getNotification().getBody());
        }
    }


    @Override
    public void onNewToken(@NonNull String token) {
        Log.d(TAG, "FCM generato nuovo token per questo dispositivo: " + token);
    }




    /*****************************************
     ***** funzioni per la gestione dei     **
     ***** messaggi all'interno della app   **
     *****************************************/



    public void deleteNotification(Context context, int NOTIFICATION_ID) {
        Log.d(TAG, "FCM cancellazione notifica ALLARMATA " + NOTIFICATION_ID);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(NOTIFICATION_ID);
    }

    private void sendNotificationImmediately(Context context, int NOTIFICATION_ID, String messageTitle, String messageBody) {
        Log.d(TAG, "FCM creazione nuova notifica ALLARMATA immediata" + NOTIFICATION_ID);

        Intent intent = new Intent(context, SplashScreen.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // FLAG_ONE_SHOT lets this activity intent be sent only once; using the slot id as request
        // code keeps the two slots' intents apart.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, intent, PendingIntent.FLAG_ONE_SHOT);

        String channelId = context.getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context, channelId)
                        .setSmallIcon(smallIcon)
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIcon))
                        .setContentTitle(messageTitle)
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
    }

    public void scheduleNotification(Context context, long delaySeconds, int notificationID, String messageTitle, String messageBody) {
        Log.d(TAG, "FCM creazione nuova notifica ALLARMATA " + notificationID + " dopo " + delaySeconds + " secondi");

        Intent intent = new Intent(context, SplashScreen.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // FLAG_CANCEL_CURRENT replaces any activity intent already registered for this slot, so
        // the notification opens the splash screen with the newest intent.
        PendingIntent activity = PendingIntent.getActivity(context, notificationID, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        String channelId = context.getString(R.string.default_notification_channel_id);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setContentTitle(messageTitle)
                .setContentText(messageBody)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setSmallIcon(smallIcon)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIcon))
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(activity)
                .setAutoCancel(true);

        // The notification is fully built now and travels inside the broadcast intent, so the
        // receiver needs only the two extras to post it when the alarm fires.
        Notification notification = builder.build();
        Intent notificationIntent = new Intent(context, BroadcastNotifications.class);
        notificationIntent.putExtra(BroadcastNotifications.NOTIFICATION_ID, notificationID);
        notificationIntent.putExtra(BroadcastNotifications.NOTIFICATION, notification);
        // Same request code and target class as cancelScheduledAlarm uses, which is what lets that
        // method find this broadcast again; FLAG_CANCEL_CURRENT also drops any earlier extras for
        // the slot.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notificationID, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        // delaySeconds is a long, so the product is computed in long arithmetic; for 432000 s the
        // alarm is set 432,000,000 ms after the current elapsed time.
        long futureInMillis = SystemClock.elapsedRealtime() + delaySeconds*1000;
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // ELAPSED_REALTIME_WAKEUP counts time since boot, including deep sleep, and wakes the
        // device. Setting an alarm with an equal PendingIntent replaces the earlier one for the
        // same slot.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, futureInMillis, pendingIntent);
    }

    private void createNotificationChannel(Context context) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.d(TAG, "FCM creazione canale per notifiche ALLARMATE");
            // The same channel id resource is used by both notification builders, so their
            // notifications land in this channel on API 26 and above.
            String channelId = context.getString(R.string.default_notification_channel_id);
            String channelName = "RoboBot channel";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            channel.setDescription("Channel specific actions for the game");
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    private void getRemoteConfigValues(Context context) {
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .setFetchTimeoutInSeconds(2)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        if (task.isSuccessful()) {
                            // The boolean only reports whether newly fetched values were
                            // activated; the delays are read either way, from whatever values are
                            // active.
                            boolean updated = task.getResult();
                            Log.i(TAG, "FCM parametri in remote config update: " + updated);

                            // Remote values are whole days; a key with no remote or default value
                            // reads as 0, which turns that slot off.
                            int delay0 = (int) mFirebaseRemoteConfig.getLong("Notification_id0_delayInDays");
                            int delay1 = (int) mFirebaseRemoteConfig.getLong("Notification_id1_delayInDays");

                            // converto in secondi (24h * 60m * 60s)
                            delayInSeconds_0 = delay0 * 24 * 60 * 60;
                            delayInSeconds_1 = delay1 * 24* 60 * 60;
                        } else {
                            // richiesta di fetch in fallimento
                            Log.e(TAG, "FCM config fetch in errore");
                            // On fetch failure, slot 0 falls back to two days and slot 1 is
                            // disabled, whatever values the fields held before.
                            delayInSeconds_0 = 172800;
                            delayInSeconds_1 = 0;
                        }

                        // Runs after both branches, so reminders are rescheduled whether the fetch
                        // succeeded or not, using the delays just assigned.
                        manageAndroidAlarmNotifications(context);
                    }
                });
    }
}
