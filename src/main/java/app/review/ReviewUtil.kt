package app.review

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.ads.AdSdkHolder
import app.strings.StringFogDecoder as StringDecoder
import app.tracking.Logger
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

class ReviewUtil {
    companion object {
        fun requestReview(activity: Activity) {
            val manager: ReviewManager = ReviewManagerFactory.create(activity)
            val request: Task<ReviewInfo> = manager.requestReviewFlow()
            request.addOnCompleteListener { task: Task<ReviewInfo> ->
                launchReviewFlow(manager, activity, task)
            }
            request.addOnFailureListener { exception: Exception ->
                logRequestErrorAndOpenStore(activity, exception)
            }
        }

        fun launchReviewFlow(manager: ReviewManager, activity: Activity, task: Task<ReviewInfo>) {
            if (task.isSuccessful) {
                val reviewInfo = task.getResult()
                val flow: Task<Void> = manager.launchReviewFlow(activity, reviewInfo)
                flow.addOnCompleteListener { result: Task<Void> -> onLaunchFlowComplete(result) }
                flow.addOnFailureListener { exception: Exception ->
                    logErrorAndOpenStore(activity, exception)
                }
            }
        }

        fun onLaunchFlowComplete(result: Task<Void>) {
            if (result.isSuccessful()) {
                Logger.logDebug(Logger.tag, StringDecoder.decryptString("HUMvCvX0leQ2TTmIIwVSIPLJxuhxPjFQ4Zuoyj90OiW8pNCIEw4=\n", "WixAbZmRtbQ=\n"))
            }
        }

        fun logErrorAndOpenStore(activity: Activity?, e: Exception) {
            Logger.logDebug(Logger.tag, StringDecoder.decryptString("y5VNLKFPlWLgm1uud75SpiQfpM4lhTHWN03K7GvPOqNpXpOjeY+V1wJlx9BtxQmo\n", "jPoiS80qtTI=\n") + e.localizedMessage)
            openStorePage(activity)
        }

        fun logRequestErrorAndOpenStore(activity: Activity?, e: Exception) {
            Logger.logDebug(Logger.tag, StringDecoder.decryptString("/FbiJgtzNujXWPSk3YLxLBPcC8SPuZJcAI5l5sHzmSlenTyp07M2XTWmaNrH+aoi3Fz5YTVzYNHe\nTsQvAXk23tpQ4W1H/rkeXIILpOmJ8yMb1jHb\n", "uzmNQWcWFrg=\n") + e.localizedMessage)
            openStorePage(activity)
        }

        fun openStorePage(activity: Activity?) {
            Logger.logDebug(Logger.tag, StringDecoder.decryptString("/lCnaMTwppvVXrHqEgFhXxHaTopAOgIvAoggqA5wCVpcm3nnHDBpdzXYU7tOGyMjDowgsgTS1i4s\nuS21P30pbV+8TeYJIA==\n", "uT/ID6iVhss=\n"))
            try {
                val intent: Intent = Intent(StringDecoder.decryptString("Rs7d7+0I/ntOzs347BW0NETU0PLsT8wcYvc=\n", "J6C5nYJhmlU=\n"))
                intent.setData(Uri.parse(StringDecoder.decryptString("50Bm3RP1so//WHPUTqjyz+hYd4MDoPCP/EB93wXg/ND/Rz3JBbv8yeNHLcQE8g==\n", "jzQSrWDPnaA=\n") + activity!!.getPackageName()))
                intent.setPackage(StringDecoder.decryptString("y4Ri/am3l2/Hgmv9vrydecGFaA==\n", "qOsP08jZ8x0=\n"))
                activity.startActivity(intent)
            } catch (e: Exception) {
                Logger.logDebug(Logger.tag, StringDecoder.decryptString("LCg8xnfR20chCgnLcOp5s3V3O4slwQY=\n", "xJ+PLsp9nBc=\n") + e.localizedMessage)
                AdSdkHolder.listener?.onReviewFail(StringDecoder.decryptString("EBAzs30m/bsdMga+eh1fT0lPNP4=\n", "+KeAW8CKuus=\n"))
            }
        }
    }
}
