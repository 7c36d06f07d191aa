package com.fenvobex.lib_ad.sdk.bean

import app.strings.StringFogDecoder
import com.android.billingclient.api.AccountIdentifiers
import com.android.billingclient.api.Purchase
import com.fenvobex.lib_ad.sdk.enums.PurchaseProductType

/**
 * 类描述: 购买数据类
 */
data class PurchaseBean(val productBean: ProductBean, val purchase: Purchase) {

    /**
     * The type of purchase.
     */
    val purchaseProductType: PurchaseProductType? = productBean.purchaseProductType

    /**
     * The product identifier of the purchased item.
     */
    val product: String = productBean.product

    /**
     * The account identifiers associated with the purchase.
     */
    val accountIdentifiers: AccountIdentifiers? = purchase.accountIdentifiers

    /**
     * The list of product identifiers.
     */
    val products: List<String> = purchase.products

    /**
     * The order ID.
     */
    val orderId: String = purchase.orderId ?: ""

    /**
     * The purchase token.
     */
    val purchaseToken: String = purchase.purchaseToken

    /**
     * The original JSON representation of the purchase.
     */
    val originalJson: String = purchase.originalJson

    /**
     * The developer payload.
     */
    val developerPayload: String = purchase.developerPayload

    /**
     * The package name of the app.
     */
    val packageName: String = purchase.packageName

    /**
     * The signature of the purchase.
     */
    val signature: String = purchase.signature

    /**
     * The quantity of the purchased item.
     */
    val quantity: Int = purchase.quantity

    /**
     * The state of the purchase.
     */
    val purchaseState: Int = purchase.purchaseState

    /**
     * The time of the purchase.
     */
    val purchaseTime: Long = purchase.purchaseTime

    /**
     * The acknowledgment state of the purchase.
     */
    var isAcknowledged: Boolean = purchase.isAcknowledged

    /**
     * Indicates whether the subscription is auto-renewing.
     */
    val isAutoRenewing: Boolean = purchase.isAutoRenewing

    /**
     * Indicates whether the purchase is completed.
     */
    val isPurchased = purchase.purchaseState == Purchase.PurchaseState.PURCHASED

    /**
     * Indicates whether the purchase is pending.
     */
    val isPending = purchase.purchaseState == Purchase.PurchaseState.PENDING

    /**
     * String representation of the PurchaseBean object.
     */
    override fun toString(): String {
        return buildString {
            append(StringFogDecoder.decryptString("nj7xs6b5KuGMLuK+5ugr66o+4KSM/Tjq8w==\n", "zkuD0M6YWYQ=\n"))
            append(productBean)
            append(StringFogDecoder.decryptString("bKL1gpA49l4z57g=\n", "QIKF9+Jbnj8=\n"))
            append(purchase)
            append(')')
        }
    }

    override fun hashCode(): Int {
        var result = productBean.hashCode()
        result = 31 * result + purchase.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseBean) return false

        if (productBean != other.productBean) return false
        if (purchase != other.purchase) return false

        return true
    }
}
