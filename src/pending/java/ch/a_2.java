/*
 * Static forwarding helpers: each method passes its argument unchanged to one static method on d
 * or yg.a_2 and returns that result as is. The first eight, a through h, are deprecated; i and j
 * are not.
 */
package ch;

import gg.d;
import gg.k_2;

import hg.c;

/**
 * Shortcuts that delegate to the matcher factories.
 */
public class a_2 {

    @Deprecated
    public static <T> c.a_2<T> a(k_2<? super T> matcher) {
        return d.r(matcher);
    }

    @Deprecated
    public static k_2<String> b(String item) {
        return d.s(item);
    }

    @Deprecated
    public static <T> c.b_2<T> c(k_2<? super T> item) {
        return d.u(item);
    }

    @Deprecated
    public static <T> k_2<Iterable<T>> d(k_2<T> item) {
        return d.x(item);
    }

    @Deprecated
    public static <T> k_2<Iterable<? super T>> e(k_2<? super T> item) {
        return d.y(item);
    }

    @Deprecated
    public static <T> k_2<Iterable<? super T>> f(T item) {
        return d.z(item);
    }

    @Deprecated
    public static <T> k_2<Iterable<T>> g(k_2<? super T>... matchers) {
        return d.A(matchers);
    }

    @Deprecated
    public static <T> k_2<Iterable<T>> h(T... item) {
        return d.B(item);
    }

    /**
     * i accepts only Exception subtypes, while j below takes any Throwable; both forward to
     * yg.a_2.
     */
    public static <T extends Exception> k_2<T> i(k_2<T> exceptionMatcher) {
        return yg.a_2.h(exceptionMatcher);
    }

    public static <T extends Throwable> k_2<T> j(k_2<T> throwableMatcher) {
        return yg.a_2.i(throwableMatcher);
    }

}
