/*
 * Declares an empty class with no members in this package.
 */
package com.taltarex.lib.utils.ktx

class Placeholder2
