// Stand-in for Firebase Cloud Messaging: not the vendor's code; the token is one FirebaseStandIn makes once.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseStandIn;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        FirebaseStandIn.tokenRequests++;
        // Already complete here; the SDK's task may finish later.
        return Tasks.forResult(FirebaseStandIn.messagingToken());
    }
}
