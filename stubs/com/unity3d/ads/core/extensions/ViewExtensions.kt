// Stand-in for Unity Ads (core extensions): not the vendor's code; takes a view out of its parent, if it has one.
package com.unity3d.ads.core.extensions

import android.view.View
import android.view.ViewGroup

fun View.removeViewFromParent() {
    (parent as? ViewGroup)?.removeView(this)
}
