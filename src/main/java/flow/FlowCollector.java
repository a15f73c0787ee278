package flow;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.sequences.Sequence;

public abstract class FlowCollector<T> {
  
  /**
   * Emits a value.
   */
  public abstract Object emit(T value, Continuation<? super Unit> $completion);
  
  /**
   * Emits all values of the given flow.
   */
  public final Object collect(Sequence<? extends T> flow, Continuation<? super Unit> $completion) {
    Object result = emitAll(flow.iterator(), $completion);
    // If emitAll suspended, return the marker unchanged so the caller can resume later. Otherwise
    // report completion as Unit.
    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return result;
    return Unit.INSTANCE;
  }
  
  /**
   * Emits all values of the given iterator.
   */
  public abstract Object emitAll(Iterator<? extends T> flow, Continuation<? super Unit> $completion);
}
