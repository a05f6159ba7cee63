/*
 * Declares an empty interface whose only use is as a type tag.
 */
package cn.lorvidex.confirmed.services.resource.base

interface ResourceMarker
