/*
 * Both methods wrap their input without copying it, so the results stay lazy. distinctFlow
 * remembers every element it has already passed and skips later equal ones.
 */
package flow;

import java.util.Iterator;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * Sequence sources and distinct, handed on to Kotlin's sequences.
 */
public class FlowImpl {

  /** A sequence over the iterator; it can be iterated only once. */
  public static Sequence iteratorAsFlow(Iterator flow) {
    return SequencesKt.asSequence(flow);
  }

  public static Sequence distinctFlow(Sequence receiver) {
    return SequencesKt.distinct(receiver);
  }
}
