/*
 * Tags fragment classes with names; runtime retention lets getFragmentName read the tag through
 * reflection.
 */
package cn.lorvidex.confirmed.services.resource.base

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentTag(val name: String, val screenViewName: String)

fun BaseScreenFragment.getFragmentName(): String {
    val clazz = this::class.java
    return FragmentTagUtil.getFragmentName(clazz)
}
