/*
 * These are static forwards to kotlin.sequences with raw types, so element types go unchecked.
 * takeFlow, transform and filter stay lazy; elementAt, toList, asIterable iteration and
 * joinToString walk the sequence.
 */
package flow;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * Sequence operations, handed on to Kotlin's sequences.
 */
public class FlowOperators {

  public static Iterable asIterable(Sequence receiver) {
    return SequencesKt.asIterable(receiver);
  }

  public static Sequence takeFlow(Sequence receiver, int count) {
    // Kotlin's take throws IllegalArgumentException for a negative count.
    return SequencesKt.take(receiver, count);
  }

  public static Object elementAt(Sequence receiver, int index) {
    // Kotlin's elementAt throws IndexOutOfBoundsException when the sequence has index elements or
    // fewer.
    return SequencesKt.elementAt(receiver, index);
  }

  public static Sequence transform(Sequence receiver, Function1 transform) {
    return SequencesKt.map(receiver, transform);
  }

  /**
   * Each set bit of $mask$ gives its parameter the default: separator ", " (1), prefix "" (2),
   * postfix "" (4), no limit (8), truncated "..." (16), no transform (32).
   */
  public static String joinToString(Sequence receiver, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int $mask$, Object defaults) {
    // Example: a $mask$ of 9 (1 + 8) keeps the given prefix, postfix, truncated and transform, but
    // uses ", " and a limit of -1, which Kotlin treats as no limit.
    return SequencesKt.joinToString(receiver,
        ($mask$ & 1) != 0 ? ", " : separator,
        ($mask$ & 2) != 0 ? "" : prefix,
        ($mask$ & 4) != 0 ? "" : postfix,
        ($mask$ & 8) != 0 ? -1 : limit,
        ($mask$ & 16) != 0 ? "..." : truncated,
        ($mask$ & 32) != 0 ? null : transform);
  }

  public static Sequence filter(Sequence receiver, Function1 predicate) {
    return SequencesKt.filter(receiver, predicate);
  }

  public static List toList(Sequence receiver) {
    return SequencesKt.toList(receiver);
  }
}
