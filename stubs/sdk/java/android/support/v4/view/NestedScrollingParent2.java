/* Stand-in for the Support Library interface android.support.v4.view.NestedScrollingParent2, which
 * no registry here serves: the served two-level refresh header (a build made before AndroidX)
 * still names it as a supertype. It is the AndroidX interface under the old name, so the header's
 * nested-scrolling methods keep working. */
package android.support.v4.view;

public interface NestedScrollingParent2 extends androidx.core.view.NestedScrollingParent2 {
}
