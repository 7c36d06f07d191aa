// Stand-in for Firebase Crashlytics: not the vendor's code; the `Firebase.crashlytics` extension property.
package com.google.firebase.crashlytics

import com.google.firebase.Firebase

private val crashlyticsInstance = FirebaseCrashlytics()

val Firebase.crashlytics: FirebaseCrashlytics
    get() = crashlyticsInstance
