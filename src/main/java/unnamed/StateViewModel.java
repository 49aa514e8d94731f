/*
 * Holds a MavericksState both in a shared flow and in a volatile field, and launches a processing
 * loop in the constructor. The loop runs on a dispatcher over a cached thread pool shared by all
 * instances, combined with the caller's context. Two channels created with capacity
 * Integer.MAX_VALUE feed that loop. awaitChannels selects whichever channel yields a message first
 * and passes it to the matching receiver.
 */
package unnamed;

import com.airbnb.mvrx.MavericksState;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StateViewModel implements StateStore {
    /**
     * One dispatcher is created in the static block and shared by every instance.
     */
    public static final ExecutorDispatcher dispatcher;

    public final MessageChannel actionChannel;

    public final MessageChannel eventChannel;

    public volatile MavericksState currentState;

    public final SharedStateFlow mutableState;

    public final ReadonlyStateFlow stateFlow;

    static {
        ExecutorService executorService = Executors.newCachedThreadPool();
        Intrinsics.checkNotNullExpressionValue(executorService, "newCachedThreadPool()");
        dispatcher = new ExecutorDispatcher(executorService);
    }

    public StateViewModel(MavericksState initialState, LaunchScope scope, ExecutionContext contextOverride) {
        Intrinsics.checkNotNullParameter(initialState, "initialState");
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(contextOverride, "contextOverride");

        this.actionChannel = ChannelFactory.create(Integer.MAX_VALUE, null, 6);
        this.eventChannel = ChannelFactory.create(Integer.MAX_VALUE, null, 6);

        OverflowStrategy bufferOverflow = OverflowStrategy.SUSPEND;

        SharedStateFlow MutableStateFlow = SharedFlowFactory.create(1, 63, bufferOverflow);

        // The initial state is emitted before the loop starts, so stateFlow readers see it without
        // waiting for any update.
        MutableStateFlow.tryEmit(initialState);

        this.mutableState = MutableStateFlow;
        // currentState is volatile, so threads from the pool see each newly assigned state without
        // locking.
        this.currentState = initialState;
        this.stateFlow = new ReadonlyStateFlow(this.mutableState);

        Boolean bool = StateStoreSettings.overrideFlag;

        ExecutorDispatcher executorDispatcher = dispatcher;

        executorDispatcher.getClass();

        // The loop starts while the constructor is still running, so every field it reads must
        // already be assigned above this line.
        CoroutineLauncher.launch(scope, CoroutineHelpers.plus(executorDispatcher, contextOverride), null, new StateStoreLoop(this, null), 2);
    }

    public static final Object awaitChannels(StateViewModel stateViewModel, ContinuationRef continuation) {
        stateViewModel.getClass();

        SelectClauseBuilder builder = new SelectClauseBuilder(continuation);

        try {
            builder.register(stateViewModel.actionChannel.onReceive(), new ActionReceiver(stateViewModel, null));
            builder.register(stateViewModel.eventChannel.onReceive(), new EventReceiver(stateViewModel, null));
        } catch (Throwable th) {
            // A failure while registering either clause resumes the continuation with that failure
            // instead of throwing to the caller.
            builder.continuation.resumeWith(CoroutineHelpers.createFailure(th));
        }

        Object result = builder.getResult();

        // Returns Unit when the select completed without suspending; otherwise returns the
        // suspension marker so the caller suspends.
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
    }

}
