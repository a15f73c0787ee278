/*
 * flowBuilder returns a Sequence, and each call to its iterator creates a fresh coroutine of the
 * block with a new BuilderIterator. hasNext drives that coroutine until emit or emitAll stores a
 * value or an iterator and parks the block's continuation in nextStep. next hands the stored
 * element out and resets the state, so the following hasNext resumes the block. When the block
 * ends, resumeWith marks the iterator DONE or rethrows the block's failure. All of this runs on
 * the thread that calls hasNext.
 */
package flow;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;

/**
 * Builds sequences from a suspending block run on a FlowCollector: each iteration runs the block
 * until it emits, then suspends it until the values emitted are consumed.
 */
public class ChannelFlowBuilder {

  public static Sequence flowBuilder(Function2 block) {
    return () -> iterator(block);
  }

  @SuppressWarnings("unchecked")
  static <T> Iterator<T> iterator(Function2 block) {
    BuilderIterator<T> iterator = new BuilderIterator<>();
    // The iterator is both the block's receiver, the collector it emits to, and its completion, so
    // the block's end lands in resumeWith. The coroutine is only created here and first runs on
    // the first hasNext.
    iterator.nextStep = IntrinsicsKt.createCoroutineUnintercepted(block, iterator, iterator);
    return iterator;
  }

  private static final class BuilderIterator<T> extends FlowCollector<T>
      implements Iterator<T>, Continuation<Unit> {
    /**
     * NOT_READY means no element is held and the block must run. READY holds one value from emit.
     * MANY_READY and MANY_NOT_READY mean an emitAll iterator is being drained, with or without a
     * known next element. DONE means the block ended. FAILED means the block is running or threw.
     */
    private static final int NOT_READY = 0;
    private static final int MANY_NOT_READY = 1;
    private static final int READY = 2;
    private static final int MANY_READY = 3;
    private static final int DONE = 4;
    private static final int FAILED = 5;

    private int state = NOT_READY;
    private T nextValue;
    private Iterator<? extends T> nextIterator;
    Continuation<Unit> nextStep;

    @Override
    public boolean hasNext() {
      while (true) {
        switch (state) {
          case NOT_READY:
            break;
          case MANY_NOT_READY:
            // If the drained iterator still has elements, one is reported without resuming the
            // block. Otherwise it is dropped and the loop resumes the block past its emitAll.
            if (nextIterator.hasNext()) {
              state = MANY_READY;
              return true;
            }
            nextIterator = null;
            break;
          case DONE:
            return false;
          case READY:
          case MANY_READY:
            return true;
          // FAILED lands here: either the block threw during an earlier resume, or hasNext was
          // called again from inside the running block.
          default:
            throw exceptionalState();
        }
        // Runs the block on to its next emit; a failure there leaves the iterator FAILED.
        state = FAILED;
        // nextStep is cleared before resuming, so a continuation is never resumed twice. emit or
        // emitAll sets a new one; if the block ends instead, resumeWith sets DONE, and the loop
        // then reads whichever state resulted.
        Continuation<Unit> step = nextStep;
        nextStep = null;
        // Example: a block that emits 1 and then 2. The first hasNext resumes the block to
        // emit(1), which sets READY, and returns true. next returns 1 and sets NOT_READY. The
        // second hasNext resumes the block to emit(2).
        step.resumeWith(Unit.INSTANCE);
      }
    }

    @Override
    public T next() {
      switch (state) {
        case NOT_READY:
        case MANY_NOT_READY:
          // From a not-ready state, hasNext runs the block first; the recursive call then takes a
          // ready branch.
          if (!hasNext()) {
            throw new NoSuchElementException();
          }
          return next();
        case MANY_READY:
          // Only this one element is taken. Whether the drained iterator has more is checked by
          // the next hasNext.
          state = MANY_NOT_READY;
          return nextIterator.next();
        case READY:
          state = NOT_READY;
          T result = nextValue;
          // Clearing the field keeps the iterator from holding on to a value it has already handed
          // out.
          nextValue = null;
          return result;
        default:
          throw exceptionalState();
      }
    }

    private RuntimeException exceptionalState() {
      // After DONE, next fails as an exhausted iterator would. Any other state, in practice
      // FAILED, is reported as an IllegalStateException.
      return state == DONE ? new NoSuchElementException()
          : new IllegalStateException("Unexpected state of the iterator: " + state);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object emit(T value, Continuation<? super Unit> $completion) {
      nextValue = value;
      state = READY;
      nextStep = (Continuation<Unit>) $completion;
      // Returning COROUTINE_SUSPENDED parks the block until hasNext resumes the stored
      // $completion.
      return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object emitAll(Iterator<? extends T> flow, Continuation<? super Unit> $completion) {
      // An empty iterator returns Unit without suspending, so the block runs straight on and no
      // MANY state is entered with nothing to drain.
      if (!flow.hasNext()) {
        return Unit.INSTANCE;
      }
      nextIterator = flow;
      state = MANY_READY;
      nextStep = (Continuation<Unit>) $completion;
      return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    /** The block has ended: normally, or with the failure that is rethrown here. */
    @Override
    public void resumeWith(Object result) {
      // The rethrow propagates out of step.resumeWith in hasNext before DONE is set, so the state
      // stays FAILED.
      ResultKt.throwOnFailure(result);
      state = DONE;
    }

    @Override
    public CoroutineContext getContext() {
      // With an empty context nothing dispatches the resumes, so each one runs on the thread that
      // called hasNext.
      return EmptyCoroutineContext.INSTANCE;
    }
  }
}
