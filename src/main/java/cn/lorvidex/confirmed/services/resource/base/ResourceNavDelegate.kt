/*
 * Adds no members of its own on top of BaseNavDelegate.
 */
package cn.lorvidex.confirmed.services.resource.base

interface ResourceNavDelegate : BaseNavDelegate
