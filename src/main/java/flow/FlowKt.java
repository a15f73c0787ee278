/*
 * Static facade over sequence helpers. Each method forwards its arguments unchanged to
 * ChannelFlowBuilder, FlowImpl or the inherited FlowOperators and returns that result, adding no
 * logic of its own. Arguments and results use raw types, so no element type is checked at this
 * layer.
 */
package flow;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;

public final class FlowKt extends FlowOperators {
  
  /**
   * The builder block is a raw Function2, so its parameter and return types are left entirely to
   * ChannelFlowBuilder.
   */
  public static Sequence flowBuilder(Function2 block) {
    return ChannelFlowBuilder.flowBuilder(block);
  }
  
  public static Sequence iteratorAsFlow(Iterator flow) {
    return FlowImpl.iteratorAsFlow(flow);
  }
  
  public static Sequence distinctFlow(Sequence receiver) {
    return FlowImpl.distinctFlow(receiver);
  }
  
  public static Iterable asIterable(Sequence receiver) {
    return FlowOperators.asIterable(receiver);
  }
  
  public static Sequence takeFlow(Sequence receiver, int count) {
    return FlowOperators.takeFlow(receiver, count);
  }
  
  public static Object elementAt(Sequence receiver, int index) {
    return FlowOperators.elementAt(receiver, index);
  }
  
  public static Sequence transform(Sequence receiver, Function1 transform) {
    return FlowOperators.transform(receiver, transform);
  }
  
  /**
   * The mask and defaults arguments are passed through untouched, so any default-argument handling
   * happens inside FlowOperators.joinToString.
   */
  public static String joinToString(Sequence receiver, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int $mask$, Object defaults) {
    return FlowOperators.joinToString(receiver, separator, prefix, postfix, limit, truncated, transform, $mask$, defaults);
  }
  
  public static Sequence filter(Sequence receiver, Function1 predicate) {
    return FlowOperators.filter(receiver, predicate);
  }
  
  public static List toList(Sequence receiver) {
    return FlowOperators.toList(receiver);
  }
}
