/*
 * Hosts three test pages in a ViewPager2 built in code, and registers itself as AdSdkHolder's
 * current activity while it is alive.
 */
package com.fenvobex.lib_ad.test

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.ads.AdSdkHolder
import app.fragment.FragmentListAdapter
import java.lang.ref.SoftReference

/**
 * 测试面板：应用/SDK 信息、广告位、内购/震动/评分/日志 三页
 */
class TestActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A soft reference, so the holder keeps no strong reference to this activity.
        AdSdkHolder.activityRef = SoftReference<Activity?>(this)
        val pager = ViewPager2(this)
        pager.id = View.generateViewId()
        pager.adapter = FragmentListAdapter(this, listOf<Fragment>(TestOne(), TestTwo(), TestThree()))
        setContentView(pager)
    }

    override fun onDestroy() {
        // Cleared only if the reference still points here, so a newer activity registered in the
        // meantime is not dropped.
        if (AdSdkHolder.activityRef.get() === this) {
            AdSdkHolder.activityRef = SoftReference<Activity?>(null)
        }
        super.onDestroy()
    }
}
