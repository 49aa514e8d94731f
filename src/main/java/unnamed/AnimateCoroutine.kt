/*
 * Runs one suspending call, owner.animator.animateTo with the stored spec and initial value, as a
 * resumable two-state coroutine. Label 0 starts the call and label 1 finishes after a resume;
 * create copies the three captured fields into a fresh instance, and invoke starts that instance
 * with Unit.
 */
package unnamed

class AnimateCoroutine(
    @JvmField val owner: AnimatedOwner,
    @JvmField val animationSpec: AnimationTarget,
    @JvmField val initialValue: Float,
    completion: TaskContinuation
) : SuspendLambdaBase(2, completion), Invokable2 {
    @JvmField var label: Int = 0

    override fun create(value: Any?, completion: TaskContinuation): TaskContinuation {
        return AnimateCoroutine(this.owner, this.animationSpec, this.initialValue, completion)
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value as TaskScope, completion as TaskContinuation) as AnimateCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspendReturn = SuspendMarker.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                // The label is set before animateTo runs so that, if the call suspends and later
                // resumes this continuation, invokeSuspend enters the finishing branch.
                this.label = 1
                var outcome = this.owner.animator.animateTo(this.animationSpec, this.initialValue, this)
                outcome = if (outcome !== suspendReturn) Unit else outcome
                return if (outcome === suspendReturn) suspendReturn else Unit
            }
            1 -> {
                ResultChecks.throwOnFailure(result)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
