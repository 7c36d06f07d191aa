/*
 * Collects one scan's library names in two lists and two name-to-text maps, all of which keep
 * insertion order.
 */
package app.tracking

/**
 * ELF 库扫描结果
 * primaryList: 合规的 .so；secondaryList: 不合规的 .so
 * primaryMap: 不合规原因；secondaryMap: 跳过原因
 */
class ElfScanResult {
    val primaryMap = LinkedHashMap<String, String>()
    val secondaryMap = LinkedHashMap<String, String>()
    val primaryList = ArrayList<String>()
    val secondaryList = ArrayList<String>()

    /**
     * 检查过的库总数
     */
    fun size(): Int {
        // A name that sits in several collections counts once. For example, "a" in both
        // primaryList and primaryMap plus "b" in secondaryList gives 2.
        val names = HashSet<String>()
        names.addAll(primaryMap.keys)
        names.addAll(secondaryMap.keys)
        names.addAll(primaryList)
        names.addAll(secondaryList)
        return names.size
    }
}
