/*
 * Publishes a coroutine scope on a holder and then runs a suspending block against that holder, as
 * a two-state resumable coroutine. create stores its scope argument in a fresh instance, invoke
 * starts it, and the first invokeSuspend pass writes that scope into holder.coroutineScope before
 * calling block, so the block can already use it.
 */
package unnamed

class SetScopeCoroutine(
    @JvmField val holder: ScopedHolder,
    @JvmField val block: Invokable2,
    completion: TaskContinuation
) : SuspendLambdaBase(2, completion), Invokable2 {
    @JvmField var label: Int = 0
    @JvmField var scope: Any? = null

    override fun create(value: Any?, completion: TaskContinuation): TaskContinuation {
        return SetScopeCoroutine(this.holder, this.block, completion).apply {
            this.scope = value
        }
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value as TaskScope, completion as TaskContinuation) as SetScopeCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspendReturn = SuspendMarker.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val worker = this.scope as TaskScope
                this.holder.coroutineScope = worker
                this.label = 1
                // A returned suspend marker hands control back to the caller; on resume, label 1
                // only rethrows a failure and completes with Unit.
                if (this.block.invoke(this.holder, this) === suspendReturn) {
                    return suspendReturn
                }
                return Unit
            }
            1 -> {
                ResultChecks.throwOnFailure(result)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
