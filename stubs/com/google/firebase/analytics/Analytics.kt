// Stand-in for Firebase Analytics: not the vendor's code; the `Firebase.analytics` extension property.
package com.google.firebase.analytics

import com.google.firebase.Firebase

private val analyticsInstance = FirebaseAnalytics()

val Firebase.analytics: FirebaseAnalytics
    get() = analyticsInstance
