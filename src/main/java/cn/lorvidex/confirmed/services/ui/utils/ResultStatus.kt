/*
 * Empty interface with no members, so implementing it adds no behavior.
 */
package cn.lorvidex.confirmed.services.ui.utils

interface ResultStatus
