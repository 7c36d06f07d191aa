// Stand-in for Firebase Crashlytics: not the vendor's code; the user id is recorded in FirebaseStandIn.
package com.google.firebase.crashlytics

import com.google.firebase.FirebaseStandIn

class FirebaseCrashlytics internal constructor() {
    fun setUserId(identifier: String) {
        FirebaseStandIn.crashlyticsUserId = identifier
    }
}
