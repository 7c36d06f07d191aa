// Stand-in for Firebase Analytics: not the vendor's code; logged events are recorded in FirebaseStandIn.
package com.google.firebase.analytics

import android.os.Bundle
import com.google.firebase.FirebaseStandIn

class FirebaseAnalytics internal constructor() {
    fun logEvent(name: String, params: Bundle?) {
        // Any name is recorded; Firebase Analytics drops invalid event names.
        FirebaseStandIn.analyticsEvents.add(FirebaseStandIn.AnalyticsEvent(name, params))
    }
}
