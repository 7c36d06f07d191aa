package com.fenvobex.lib_ad.sdk.bean

import com.android.billingclient.api.BillingResult
import com.fenvobex.lib_ad.sdk.enums.BillingErrorType
import app.strings.StringFogDecoder as StringDecoder

/**
 * 封装Billing错误信息
 */
class BillingError(
    val errorType: BillingErrorType,
    val debugMessage: String,
    val responseCode: Int
) {
    constructor(errorType: BillingErrorType, billingResult: BillingResult) :
        this(errorType, billingResult.debugMessage, billingResult.responseCode)

    override fun toString(): String {
        return StringDecoder.decode("XIu3OP61qh57kas7+aiodj6nqSb4qe04Z5K+brc=\n", "HuLbVJfbzUw=\n") + errorType +
            StringDecoder.decode("IZfqK0GVQ3Fk5ew3VZ8XIg==\n", "AcWPWDH6LQI=\n") + responseCode +
            StringDecoder.decode("vZs6A00U0Hmn9g==\n", "ndZfcD51txw=\n") + debugMessage
    }
}
