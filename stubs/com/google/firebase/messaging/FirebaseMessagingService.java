// Stand-in for Firebase Cloud Messaging: not the vendor's code; the service an app extends to receive
// messages and new tokens. A test creates the subclass and hands it a RemoteMessage.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    /** Called for each message received; subclasses handle it. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** Called when the messaging token changes; subclasses handle it. */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
