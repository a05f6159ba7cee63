/*
 * Stores, for each element of a parsed layout, its token strings keyed by styleable index, with a
 * link to its parent and its children in document order. build sets only the parent link, so the
 * caller must also call addChild. cacheLayoutAttrTokens does both and uses the parent link to
 * climb back up at each end tag, and traverseRootView later reads the children by position.
 */
package cn.lorvidex.confirmed.services.skin

class ViewDesignTokenTree private constructor() {

    private var parent: ViewDesignTokenTree? = null

    /**
     * Stays null until the first addChild, so readers must treat null as "no children".
     */
    var children: MutableList<ViewDesignTokenTree>? = null

    /**
     * Always set, because the private constructor is reached only through build.
     */
    lateinit var name: String

    fun addAttr(attr: Int, token: String) {
        // Replaces any token already stored for the same index.
        tokens[attr] = token
    }

    fun addAttrs(attrs: Map<Int, String>) {
        tokens.putAll(attrs)
    }

    fun addChild(child: ViewDesignTokenTree) {
        if (null == this.children) {
            this.children = mutableListOf()
        }
        this.children?.add(child)
    }

    fun getParent(): ViewDesignTokenTree? {
        return this.parent
    }

    fun setParent(parent: ViewDesignTokenTree?) {
        this.parent = parent
    }

    fun isRoot(): Boolean {
        // Only a node built with a null parent counts as the root.
        return null == this.parent
    }

    val tokens = HashMap<Int, String>()

    companion object {
        fun build(parent: ViewDesignTokenTree?, name: String = ""): ViewDesignTokenTree {
            val ret = ViewDesignTokenTree()
            ret.name = name
            ret.setParent(parent)
            return ret
        }
    }
}
