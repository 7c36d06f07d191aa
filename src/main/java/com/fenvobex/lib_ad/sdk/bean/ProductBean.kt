package com.fenvobex.lib_ad.sdk.bean

import app.strings.StringFogDecoder
import com.android.billingclient.api.ProductDetails
import com.fenvobex.lib_ad.sdk.enums.PurchaseProductType

data class ProductBean(val purchaseProductType: PurchaseProductType?, val productDetails: ProductDetails) {
    val product: String = productDetails.productId
    val description: String = productDetails.description
    val title: String = productDetails.title
    val type: String = productDetails.productType
    val name: String = productDetails.name

    /**
     * Extracts the formatted price based on the purchase product type and subscription offers.
     *
     * @return The formatted price string, or an empty string if not available.
     */
    val formattedPrice: String by lazy {
        extractFormattedPrice()
    }

    /**
     * Extracts the price amount in micros from the product details.
     *
     * @return The price amount in micros, or 0 if not available.
     */
    val priceAmountMicros: Long by lazy {
        extractPriceAmountMicros()
    }

    /**
     * Extracts the currency code of the price from the product details.
     *
     * @return The currency code, or an empty string if not available.
     */
    val priceCurrencyCode: String by lazy {
        extractPriceCurrencyCode()
    }

    /**
     * Extracts the formatted price based on the purchase product type.
     *
     * @return The formatted price string, or an empty string if not available.
     */
    private fun extractFormattedPrice(): String {
        return if (purchaseProductType == PurchaseProductType.SUBSCRIPTION) {
            productDetails.subscriptionOfferDetails?.firstOrNull()
                ?.pricingPhases?.pricingPhaseList?.firstOrNull()
                ?.formattedPrice
        } else {
            productDetails.oneTimePurchaseOfferDetails?.formattedPrice
        } ?: ""
    }

    /**
     * Extracts the price amount in micros based on the purchase product type.
     *
     * @return The price amount in micros, or 0 if not available.
     */
    private fun extractPriceAmountMicros(): Long {
        return if (purchaseProductType == PurchaseProductType.SUBSCRIPTION) {
            productDetails.subscriptionOfferDetails?.firstOrNull()
                ?.pricingPhases?.pricingPhaseList?.firstOrNull()
                ?.priceAmountMicros
        } else {
            productDetails.oneTimePurchaseOfferDetails?.priceAmountMicros
        } ?: 0L
    }

    /**
     * Extracts the currency code of the price based on the purchase product type.
     *
     * @return The currency code, or an empty string if not available.
     */
    private fun extractPriceCurrencyCode(): String {
        return if (purchaseProductType == PurchaseProductType.SUBSCRIPTION) {
            productDetails.subscriptionOfferDetails?.firstOrNull()
                ?.pricingPhases?.pricingPhaseList?.firstOrNull()
                ?.priceCurrencyCode
        } else {
            productDetails.oneTimePurchaseOfferDetails?.priceCurrencyCode
        } ?: ""
    }

    // String representation of the ProductBean object
    override fun toString(): String {
        return buildString {
            append(StringFogDecoder.decryptString("sS+8nnYU8wmPO7zScBzyEJMyt49gA9M5kTju\n", "4V3T+gN3h0A=\n"))
            append(purchaseProductType)
            append(StringFogDecoder.decryptString("sqjDakzp4VXqtZQ=\n", "noizGCONlDY=\n"))
            append(product)
            append(StringFogDecoder.decryptString("X89Wbl6sPMJf\n", "eON2AD/BWf8=\n"))
            append(name)
            append(StringFogDecoder.decryptString("rG1cSypxD1a2Zg==\n", "i0F8P0MFYzM=\n"))
            append(title)
            append(StringFogDecoder.decryptString("Uc5mMT3BT6MfkjI8N9wR9g==\n", "duJGVViyLNE=\n"))
            append(description)
            append(StringFogDecoder.decryptString("qIdFJoBpoEKo\n", "j6tlUvkZxX8=\n"))
            append(type)
            append(StringFogDecoder.decryptString("ZThVe9GvPcA2YBB57q85wicpUg==\n", "QhR1Hb7dUKE=\n"))
            append(formattedPrice)
            append(StringFogDecoder.decryptString("e8DqeiV3Un0dgaV/OWp8cT+epXlq\n", "XOzKClceMRg=\n"))
            append(priceAmountMicros)
            append(StringFogDecoder.decryptString("+KpMA78TU6uh+E4UuBNPq7vuWUzx\n", "1Io8cdZwNug=\n"))
            append(priceCurrencyCode)
            append(StringFogDecoder.decryptString("ocQ=\n", "hu1ObKpjhb8=\n"))
        }
    }

    override fun hashCode(): Int {
        var result = purchaseProductType?.hashCode() ?: 0
        result = 31 * result + productDetails.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductBean) return false

        if (purchaseProductType != other.purchaseProductType) return false
        if (productDetails != other.productDetails) return false

        return true
    }

}
