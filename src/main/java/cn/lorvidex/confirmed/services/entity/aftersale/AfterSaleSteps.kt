/*
 * Gives each after-sale step an integer code, with Unknown as 5.
 */
package cn.lorvidex.confirmed.services.entity.aftersale

enum class AfterSaleSteps(val step: Int) {
    Step0(0),
    Step1(1),
    Step2(2),
    Step3(3),
    Step4(4),
    Unknown(5),
}
