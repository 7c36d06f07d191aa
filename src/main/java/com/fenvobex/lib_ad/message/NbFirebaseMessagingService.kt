package com.fenvobex.lib_ad.message

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import app.ads.AdSdkHolder as NobodyAdManager
import app.ads.StringBuilderJoiner
import app.strings.StringFogDecoder
import app.tracking.Logger
import app.tracking.AnalyticsTracker
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.fenvobex.lib_ad.R
import org.json.JSONException
import org.json.JSONObject

class NbFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        var pushId = ""
        val messageTitle = StringFogDecoder.decryptString("9M+WQyf+xnfT674Qav3Ha9+2+w==\n", "sozbY0qbtQQ=\n") + remoteMessage.from
        Logger.logDebug(Logger.tag, messageTitle)
        if (remoteMessage.data.isNotEmpty()) {
            val messageData = StringFogDecoder.decryptString(
                "ztUQFoGc0ITp8TgWqJjXlqjmPE+glsKTsrY=\n",
                "iJZdNsz5o/c=\n"
            ) + remoteMessage.data
            Logger.logDebug(Logger.tag, messageData)
            pushId = remoteMessage.data.getOrDefault(StringFogDecoder.decryptString("XpFDKMI5Fw==\n", "LuQwQJ1Qc84=\n"), "")
            try {
                val notificationEventData = JSONObject()
                notificationEventData.put(StringFogDecoder.decryptString("Bl0pRR54eI4M\n", "aAJZMG0QJ+c=\n"), pushId)
                AnalyticsTracker.getSdk()?.track(StringFogDecoder.decryptString("LqAZoxQp5jsCthefATXjNg==\n", "XcRy/GRclVM=\n"), notificationEventData)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        val notification = remoteMessage.notification
        if (notification != null) {
            val channelId = getString(R.string.default_notification_channel_id)
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationBuilder =
                NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setContentTitle(notification.title)
                    .setContentText(notification.body)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
            val launchIntent = NobodyAdManager.pendingLaunchIntent
            if (launchIntent != null) {
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                launchIntent.putExtra(StringFogDecoder.decryptString("vpXW+E1KVg==\n", "zuClkBIjMmI=\n"), pushId)
                val pendingIntent = PendingIntent.getActivity(
                    this, 0 /* Request code */, launchIntent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                notificationBuilder.setContentIntent(pendingIntent)
            }
            val notificationManager =
                getSystemService(StringFogDecoder.decryptString("Gged0YNJcfEAAYbW\n", "dGjpuOUgEpA=\n")) as NotificationManager
            // Since android Oreo notification channel is needed.
            val channel = NotificationChannel(
                channelId,
                StringFogDecoder.decryptString("WCp5B4Oh3/tzN3UIg+TBvnomeQuBoZOvcjZ0DA==\n", "G0IYae3Es9s=\n"),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
            notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
        }
    }

    override fun onNewToken(token: String) {
        Logger.logDebug(
            Logger.tag,
            StringBuilderJoiner.joinDecrypted(
                "wpJdmJW9bDPzhX/Tn70CIuu6ddbA8w==\n",
                "hNEQuPrTIlY=\n",
                StringBuilder(),
                token
            )
        )
    }
}
