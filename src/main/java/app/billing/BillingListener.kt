package app.billing

import com.fenvobex.lib_ad.sdk.bean.BillingError
import com.fenvobex.lib_ad.sdk.bean.ProductBean
import com.fenvobex.lib_ad.sdk.bean.PurchaseBean
import com.fenvobex.lib_ad.sdk.enums.ProductType

/**
 * BillingHelper 的事件回调（均在主线程调用）
 */
interface BillingListener {
    // 商品详情查询成功
    fun onProductsFetched(products: List<ProductBean>)

    // 已拥有的购买查询成功
    fun onPurchasedProductsFetched(productType: ProductType, purchases: List<PurchaseBean>)

    // 购买流程成功
    fun onProductsPurchased(purchases: List<PurchaseBean>)

    // 出错
    fun onBillingError(billingManager: BillingHelper, error: BillingError)
}
