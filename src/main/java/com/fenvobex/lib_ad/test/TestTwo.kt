/*
 * Shows one selectable text that lists every ad unit AdManager holds, and bindAdInfo rebuilds that
 * text. The view is a ScrollView whose only child is the TextView. A Main-dispatcher coroutine
 * started in onViewCreated runs AdInfoRefresher and is cancelled together with the view.
 */
package com.fenvobex.lib_ad.test

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ads.AdManager
import app.fragment.AdInfoRefresher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 测试面板第二页：广告位列表，每 5 秒刷新
 */
class TestTwo : Fragment() {
    var rootView: View? = null
    /**
     * Refresh coroutine, tied to the view's lifetime rather than the fragment's.
     */
    var job: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val scrollView = ScrollView(inflater.context)
        val textView = TextView(inflater.context)
        textView.setPadding(32, 32, 32, 32)
        textView.setTextIsSelectable(true)
        scrollView.addView(textView)
        return scrollView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        bindAdInfo(view)
        // Launched in a new scope rather than a lifecycle scope, so onDestroyView must cancel it
        // or it keeps running after the view is gone.
        job = CoroutineScope(Dispatchers.Main).launch {
            AdInfoRefresher(this@TestTwo).run(this)
        }
    }

    override fun onDestroyView() {
        job?.cancel()
        job = null
        // Dropped so the fragment keeps no reference to the destroyed view.
        rootView = null
        super.onDestroyView()
    }

    /**
     * 每个广告位：类型、广告单元ID、是否已加载、填充的广告网络、填充失败信息
     */
    fun bindAdInfo(view: View) {
        // Relies on the layout from onCreateView: any view whose first child is not a TextView
        // throws ClassCastException here.
        val textView = (view as ViewGroup).getChildAt(0) as TextView
        val text = StringBuilder()
        // The loop reads a copied snapshot of the units.
        val slots = AdManager.adUnits.toList()
        if (slots.isEmpty()) {
            text.append("No ad units")
        }
        for (slot in slots) {
            text.append(slot.config.type).append("  ").append(slot.config.adUnitId).append('\n')
            text.append("loaded: ").append(slot.isLoaded()).append('\n')
            text.append("network: ").append(slot.loadedNetwork).append('\n')
            text.append("error: ").append(slot.loadError).append("\n\n")
        }
        textView.text = text
    }
}
