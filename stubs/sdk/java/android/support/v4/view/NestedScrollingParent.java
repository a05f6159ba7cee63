/* Stand-in for the Support Library interface android.support.v4.view.NestedScrollingParent, which
 * no registry here serves: the served refresh layout (a build made before AndroidX) still names it
 * as a supertype. It is the AndroidX interface under the old name, so the layout's nested-scrolling
 * methods keep working. */
package android.support.v4.view;

public interface NestedScrollingParent extends androidx.core.view.NestedScrollingParent {
}
