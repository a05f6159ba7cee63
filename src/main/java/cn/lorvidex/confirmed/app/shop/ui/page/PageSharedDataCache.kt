/*
 * Keeps a process-wide map from cart activity id to selected quantity, which callers write, read
 * back and clear by id. Blank or null ids are never stored.
 */
package cn.lorvidex.confirmed.app.shop.ui.page

object PageSharedDataCache {

    private val selectedCollectionEventProductsQuantity = HashMap<String, Int>()

    fun cacheCartItemQuantity(ecpCartActivityId: String?, quantity: Int){
        if (ecpCartActivityId.isNullOrBlank()) return
        selectedCollectionEventProductsQuantity[ecpCartActivityId] = quantity
    }

    fun getCollectionCartCachedQuantity(ecpCartActivityId: String?):Int? {
        // A blank or null id reads as 0, while an id that was never cached reads as null.
        return if (ecpCartActivityId.isNullOrBlank()) 0
        else selectedCollectionEventProductsQuantity[ecpCartActivityId]
    }

    fun removeCollectionCartCachedQuantity(ecpCartActivityId: String?) {
        ecpCartActivityId?.let { selectedCollectionEventProductsQuantity.remove(it) }
    }
}
