/*
 * Shows a five-item after-sale progress bar whose titles depend on a return or exchange type and
 * whose item states follow the current step. The layout binding is inflated into the view itself.
 * The init block then reads aass_type and aass_step from XML and feeds them through the
 * afterSaleType and currentStep setters, in that order. Setting afterSaleType rewrites the titles.
 * Setting currentStep marks earlier items passed, one item current and later items future, and
 * hides the whole view for Step4 or any unmatched value.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import cn.lorvidex.confirmed.services.entity.aftersale.AfterSaleSteps
import cn.lorvidex.confirmed.services.resource.R
import cn.lorvidex.confirmed.services.resource.databinding.LayoutAdiAftersaleStepsViewBinding
import kotlin.jvm.JvmOverloads

class AdiAfterSaleStepsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0): LinearLayoutCompat(context,attrs,defStyle) {
	/**
	 * Inflated with attachToParent true, so the step1 to step5 items become children of this
	 * layout. It is declared before the init block, so the setters called there can already reach
	 * it.
	 */
	private val mBinding = LayoutAdiAftersaleStepsViewBinding.inflate(LayoutInflater.from(context),this,true)

	enum class AfterSaleType(val type:Int){
		Return(0),Exchange(1)
	}

	/**
	 * The initializer writes the backing field without running the setter, so no titles are set
	 * until init assigns a value. Null, or any type other than 0 or 1, leaves the titles as they
	 * were.
	 */
	private var afterSaleType:Int? = 0
		set(value) {
			field = value
			when(value){
				AfterSaleType.Return.type -> initReturnSteps()
				AfterSaleType.Exchange.type -> initExchangeSteps()
			}
		}


	/**
	 * Return and exchange share the first three titles and differ only in the last two.
	 */
	private fun initReturnSteps(){
		mBinding.step1.title = context.getString(R.string.after_sale_detail_timeline_submit)
		mBinding.step2.title = context.getString(R.string.after_sale_detail_timeline_reviewing)
		mBinding.step3.title = context.getString(R.string.after_sale_detail_timeline_waiting_return)
		mBinding.step4.title = context.getString(R.string.after_sale_detail_timeline_waiting_refund)
		mBinding.step5.title = context.getString(R.string.after_sale_detail_timeline_refunded)

	}

	private fun initExchangeSteps(){
		mBinding.step1.title = context.getString(R.string.after_sale_detail_timeline_submit)
		mBinding.step2.title = context.getString(R.string.after_sale_detail_timeline_reviewing)
		mBinding.step3.title = context.getString(R.string.after_sale_detail_timeline_waiting_return)
		mBinding.step4.title = context.getString(R.string.after_sale_detail_timeline_exchnage_waiting_receiving)
		mBinding.step5.title = context.getString(R.string.after_sale_detail_timeline_exchange_complete)
	}

	/**
	 * As with afterSaleType, the initial value bypasses the setter, so item states are first
	 * applied from init. Example: Step2 gives step1 and step2 Passed, step3 Current, and step4 and
	 * step5 Future.
	 */
	var currentStep:Int? = AfterSaleSteps.Step1.step
		set(value) {
			field = value
			// Made visible before the match, so a view hidden by an earlier Step4, null or
			// unmatched value reappears when a listed step is set again.
			visibility = View.VISIBLE
			when(value){
				AfterSaleSteps.Step0.step -> {
					mBinding.step1.setStepState(AdiStepItem.StepState.Current.state)
					mBinding.step2.setStepState(AdiStepItem.StepState.Future.state)
					mBinding.step3.setStepState(AdiStepItem.StepState.Future.state)
					mBinding.step4.setStepState(AdiStepItem.StepState.Future.state)
					mBinding.step5.setStepState(AdiStepItem.StepState.Future.state)
				}
				AfterSaleSteps.Step1.step -> {
					mBinding.step1.setStepState(AdiStepItem.StepState.Passed.state)
					mBinding.step2.setStepState(AdiStepItem.StepState.Current.state)
					mBinding.step3.setStepState(AdiStepItem.StepState.Future.state)
					mBinding.step4.setStepState(AdiStepItem.StepState.Future.state)
					mBinding.step5.setStepState(AdiStepItem.StepState.Future.state)
				}
				AfterSaleSteps.Step2.step -> {
					mBinding.step1.setStepState(AdiStepItem.StepState.Passed.state)
					mBinding.step2.setStepState(AdiStepItem.StepState.Passed.state)
					mBinding.step3.setStepState(AdiStepItem.StepState.Current.state)
					mBinding.step4.setStepState(AdiStepItem.StepState.Future.state)
					mBinding.step5.setStepState(AdiStepItem.StepState.Future.state)
				}
				AfterSaleSteps.Step3.step -> {
					mBinding.step1.setStepState(AdiStepItem.StepState.Passed.state)
					mBinding.step2.setStepState(AdiStepItem.StepState.Passed.state)
					mBinding.step3.setStepState(AdiStepItem.StepState.Passed.state)
					mBinding.step4.setStepState(AdiStepItem.StepState.Current.state)
					mBinding.step5.setStepState(AdiStepItem.StepState.Future.state)
				}
				AfterSaleSteps.Step4.step -> {
					mBinding.step1.setStepState(AdiStepItem.StepState.Passed.state)
					mBinding.step2.setStepState(AdiStepItem.StepState.Passed.state)
					mBinding.step3.setStepState(AdiStepItem.StepState.Passed.state)
					mBinding.step4.setStepState(AdiStepItem.StepState.Passed.state)
					mBinding.step5.setStepState(AdiStepItem.StepState.Current.state)
					// The item states are still updated, but the whole bar is hidden at this step.
					visibility = View.GONE
				}
				else -> {
					// Null and values matching no listed AfterSaleSteps entry hide the view
					// without touching any item state.
					visibility = View.GONE
				}
			}
		}

	init {
		context.obtainStyledAttributes(attrs,R.styleable.AdiAfterSaleStepsView,0,0).run{
			afterSaleType = getInt(R.styleable.AdiAfterSaleStepsView_aass_type,0)
			// Runs after afterSaleType, so the titles are already set. An absent attribute passes
			// 0, and the view is hidden if no listed step has that value.
			currentStep = getInt(R.styleable.AdiAfterSaleStepsView_aass_step,0)
			// Frees the TypedArray, which must not be read after this.
			recycle()
		}
	}
}
