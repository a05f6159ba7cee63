package cn.lorvidex.confirmed.services.entity.search

/**
 * 推荐搜索词接口实体类
 */
data class SearchRecommandationInfo(
        val hotWordList : List<String>
)
