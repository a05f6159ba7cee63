/*
 * Data binding adapter that routes an aass_step expression into currentStep, where null hides the
 * view.
 */
@file:JvmName("AdiAfterSaleStepsViewKt")

package cn.lorvidex.confirmed.services.resource.widget

import androidx.databinding.BindingAdapter

@BindingAdapter("aass_step")
fun AdiAfterSaleStepsView.setCurrentStep(step:Int?){
	currentStep = step
}
