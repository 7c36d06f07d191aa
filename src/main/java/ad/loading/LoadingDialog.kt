package ad.loading

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ads.AdSdkHolder
import com.fenvobex.lib_ad.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoadingDialog(
    context: Activity,
    themeResId: Int
) : Dialog(context, themeResId) {

    val autoShowCloseJob: Job?

    init {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setContentView(R.layout.nb_loading_view)

        window?.apply {
            val params = attributes
            params.gravity = Gravity.CENTER
            params.dimAmount = 0.5f
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = params
        }

        findViewById<ImageView>(R.id.iv_close).apply {
            visibility = View.GONE
            setOnClickListener { onCloseButtonClick(it) }
        }

        // Reveal the close button after 8 seconds
        autoShowCloseJob = CoroutineScope(Dispatchers.Main).launch {
            delay(8000)
            findViewById<ImageView>(R.id.iv_close).visibility = View.VISIBLE
        }
    }

    private fun onCloseButtonClick(view: View) {
        AdSdkHolder.hideLoading()
    }

    override fun dismiss() {
        autoShowCloseJob?.cancel()
        super.dismiss()
    }
}
