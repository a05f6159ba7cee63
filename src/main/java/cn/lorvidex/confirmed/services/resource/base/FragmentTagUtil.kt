/*
 * Returns the FragmentTag name of a class, or its simple name when it has no tag.
 */
package cn.lorvidex.confirmed.services.resource.base

object FragmentTagUtil {
    fun getFragmentName(clazz: Class<*>): String {
        clazz.annotations.forEach {
            if (it is FragmentTag) {
                return it.name
            }
        }
        return clazz.simpleName
    }
}
