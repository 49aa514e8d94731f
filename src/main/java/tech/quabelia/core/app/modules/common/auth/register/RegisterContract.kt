/*
 * Defines the MVP contract for a multi-step registration screen: the view shows loading,
 * pre-filled field values and the current RegisterStep, and can close itself, while the presenter
 * tracks the step, exposes the stored names and email, and saves each step's values.
 */
package tech.quabelia.core.app.modules.common.auth.register

import tech.quabelia.core.mvp.BaseContract
import tech.quabelia.core.mvp.BasePresenter

interface RegisterContract {

    interface View : BaseContract.View {
        fun setLoading(isLoading: Boolean)

        fun setFieldData(firstValue: String? = "", secondValue: String? = "")

        fun setRegisterStep(registerStep: RegisterStep)

        fun finishActivity()
    }

    abstract class Presenter : BasePresenter<View>() {

        abstract fun getCurrentStep(): RegisterStep

        abstract fun getFirstName(): String

        abstract fun getLastName(): String

        abstract fun getUserData()

        abstract fun getUserEmail(): String

        abstract fun saveData(registerStep: RegisterStep, field1: String, field2: String? = null)

        abstract fun setCurrentStep(step: RegisterStep)

        abstract fun setSkipped()
    }
}
