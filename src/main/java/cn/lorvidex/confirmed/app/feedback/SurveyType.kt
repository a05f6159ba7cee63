/*
 * Survey kinds; toSurveyUI maps any name other than NPS or CES to UNKNOWN.
 */
package cn.lorvidex.confirmed.app.feedback

enum class SurveyType {
    NPS,
    CES,
    UNKNOWN
}
