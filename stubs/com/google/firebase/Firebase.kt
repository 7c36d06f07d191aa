// Stand-in for Firebase: not the vendor's code; the `Firebase` entry object the analytics and crashlytics
// extension properties hang on.
package com.google.firebase

object Firebase
