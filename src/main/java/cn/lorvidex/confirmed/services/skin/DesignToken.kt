/*
 * Token path names for the body and subtitle text fill colors.
 */
package cn.lorvidex.confirmed.services.skin

const val COLOR_TEXT_BODY = "color/bodytext/fill/body"
const val COLOR_TEXT_SUBTITLE = "color/bodytext/fill/subtitle"
