package com.fenvobex.lib_ad.test

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.ads.AdSdkHolder
import app.billing.BillingManager
import app.fragment.TestThreeSpinnerBinder
import app.fragment.TestThreeSpinnerLogger
import app.fragment.TestThreeSpinnerTracker
import app.strings.StringFogDecoder
import com.fenvobex.lib_ad.R
import com.fenvobex.lib_ad.sdk.NobodySDK
import com.fenvobex.lib_ad.sdk.enums.PurchaseProductType

class TestThree : Fragment() {
    // Set by the product spinners' selection listeners
    @JvmField
    var selectedProductId: String? = null

    companion object {
        @JvmField
        var launchCount = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.nb_test_three, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindBillingViews(view)
    }

    fun bindBillingViews(view: View) {
        val context = context ?: return
        view.findViewById<TextView>(R.id.tv_billing_need).text =
            if (BillingManager.isConnected) StringFogDecoder.decryptString("TXiQUQFg\n","qMQQtJHPuXc=\n") else StringFogDecoder.decryptString("qFdNsI4utBTj\n","TO/AVTKuUYQ=\n")
        view.findViewById<TextView>(R.id.tv_billing_service_status).text = StringFogDecoder.decryptString("KbngoFYY\n","zzFwRdyHnv4=\n")
        val allProducts = BillingManager.productList
        val consumeProductList = allProducts.filter { it.purchaseProductType == PurchaseProductType.CONSUMABLE }
        
        val consumeSpNames = consumeProductList.map { it.product }
        val consumeProductSp = view.findViewById<Spinner>(R.id.sp_consume_product)
        val consumeProductSpAdapter =
            ArrayAdapter(context, android.R.layout.simple_spinner_item, consumeSpNames)
        consumeProductSpAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        consumeProductSp.adapter = consumeProductSpAdapter
        consumeProductSp.onItemSelectedListener = TestThreeSpinnerBinder(this)
        
        
        val noneConsumeProductList = allProducts.filter { it.purchaseProductType == PurchaseProductType.NON_CONSUMABLE }
        val noneConsumeSpNames = noneConsumeProductList.map { it.product }
        val noneConsumeProductSp = view.findViewById<Spinner>(R.id.sp_non_consume_product)
        val noneConsumeProductSpAdapter =
            ArrayAdapter(context, android.R.layout.simple_spinner_item, noneConsumeSpNames)
        noneConsumeProductSpAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        noneConsumeProductSp.adapter = noneConsumeProductSpAdapter
        noneConsumeProductSp.onItemSelectedListener = TestThreeSpinnerLogger(this)


        val subProductList = allProducts.filter { it.purchaseProductType == PurchaseProductType.SUBSCRIPTION }
        val subProductSpNames = subProductList.map { it.product }
        val subProductSp = view.findViewById<Spinner>(R.id.sp_sub_product)
        val subProductSpAdapter =
            ArrayAdapter(context, android.R.layout.simple_spinner_item, subProductSpNames)
        subProductSpAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        subProductSp.adapter = subProductSpAdapter
        subProductSp.onItemSelectedListener = TestThreeSpinnerTracker(this)

        view.findViewById<TextView>(R.id.tv_consume_purchase).setOnClickListener {
            // 处理 "Purchase" 按钮的点击事件
            val application = AdSdkHolder.application
            val currentContext = AdSdkHolder.activityRef.get()
            val productId = selectedProductId
            if(productId != null && currentContext != null) {
                NobodySDK.purchase(currentContext, productId)
            }
        }

        view.findViewById<TextView>(R.id.tv_non_consume_purchase).setOnClickListener {
            // 处理 "Purchase" 按钮的点击事件
            val application = AdSdkHolder.application
            val currentContext = AdSdkHolder.activityRef.get()
            val productId = noneConsumeProductSp.selectedItem as? String
            if(productId != null && currentContext != null) {
                NobodySDK.purchase(currentContext, productId)
            }
        }

        view.findViewById<TextView>(R.id.tv_sub_purchase).setOnClickListener {
            // 处理 "Subscribe" 按钮的点击事件
            val application = AdSdkHolder.application
            val currentContext = AdSdkHolder.activityRef.get()
            val productId = subProductSp.selectedItem as? String
            if(productId != null && currentContext != null) {
                NobodySDK.subscribe(currentContext, productId)
            }
        }

        view.findViewById<View>(R.id.bt_vibrate_short).setOnClickListener {
            val shortTime =
                view.findViewById<EditText>(R.id.et_vibrate_short_time).text.toString()
            if (TextUtils.isEmpty(shortTime)) {
                Toast.makeText(context, StringFogDecoder.decryptString("FFTj3S7FWclZEsiyddwUqmtNvaAv\n","/PtUNZBWvEw=\n"), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val shortAmplitude =
                view.findViewById<EditText>(R.id.et_vibrate_short_amplitude).text.toString()
            if (TextUtils.isEmpty(shortAmplitude)) {
                Toast.makeText(context, StringFogDecoder.decryptString("vailAyhSyifw7o5sc0uHRMKx+34p\n","VQcS65bBL6I=\n"), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            try {
                NobodySDK.vibrate(
                    shortTime.toLong(),
                    shortAmplitude.toInt()
                )
            } catch (e: NumberFormatException) {
                Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
            }
        }
        view.findViewById<View>(R.id.bt_vibrate_long).setOnClickListener {
            val patternStr =
                view.findViewById<EditText>(R.id.et_vibrate_long_pattern).text.toString()
            if (TextUtils.isEmpty(patternStr)) {
                Toast.makeText(context, StringFogDecoder.decryptString("nTWb63+RUK/Qc7CEJIgdzN07yb9O\n","dZosA8ECtSo=\n"), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val amplitudesStr =
                view.findViewById<EditText>(R.id.et_vibrate_long_amplitudes).text.toString()
            if (TextUtils.isEmpty(amplitudesStr)) {
                Toast.makeText(context, StringFogDecoder.decryptString("DGplYSan15RBLE4Ofb6a9Fh/NzM+\n","5MXSiZg0MhE=\n"), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val isRepeatStr =
                view.findViewById<EditText>(R.id.et_vibrate_long_isRepeat).text.toString()
            if (TextUtils.isEmpty(isRepeatStr)) {
                Toast.makeText(context, StringFogDecoder.decryptString("NmS24pQX4tp7IoaHzyCKuGpp5La/\n","3ssBCiqEB18=\n"), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            try {
                NobodySDK.vibratePattern(
                    patternStr.split(StringFogDecoder.decryptString("dA==\n","T++GcVGEUG8=\n"))
                        .map { it.trim().toLong() }.toLongArray(),
                    amplitudesStr.split(StringFogDecoder.decryptString("8g==\n","yVvGrCFKrRY=\n"))
                        .map { it.trim().toInt() }.toIntArray(),
                    isRepeatStr.toInt()
                )
            } catch (e: NumberFormatException) {
                Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
            }
        }
        view.findViewById<View>(R.id.bt_cancel_vibrate).setOnClickListener {
            NobodySDK.vibrateCancel()
        }

        view.findViewById<View>(R.id.bt_review).setOnClickListener {
            // 处理 "Review" 按钮的点击事件
            activity?.apply {
                NobodySDK.requestGooglePlayReview(this)
            }
        }

        val cbLog = view.findViewById<CheckBox>(R.id.cb_log)
        cbLog.isChecked = AdSdkHolder.logEnabled
        cbLog.setOnCheckedChangeListener { buttonView, isChecked ->
            // 处理 CheckBox 的状态改变事件
            val application = AdSdkHolder.application
            AdSdkHolder.logEnabled = isChecked
        }
    }
}
