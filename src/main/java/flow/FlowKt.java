package flow;

import functions.Function1;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Static facade where each method forwards its arguments unchanged to FlowOperators, FlowImpl or
 * ChannelFlowBuilder, adding no checks of its own.
 */
public final class FlowKt extends FlowOperators {
  
  public static Flow flowBuilder(Function2 block) {
    return ChannelFlowBuilder.flowBuilder(block);
  }
  
  public static Flow iteratorAsFlow(Iterator flow) {
    return FlowImpl.iteratorAsFlow(flow);
  }
  
  public static Flow distinctFlow(Flow receiver) {
    return FlowImpl.distinctFlow(receiver);
  }
  
  public static Iterable asIterable(Flow receiver) {
    return FlowOperators.asIterable(receiver);
  }
  
  public static Flow takeFlow(Flow receiver, int count) {
    return FlowOperators.takeFlow(receiver, count);
  }
  
  public static Object elementAt(Flow receiver, int index) {
    return FlowOperators.elementAt(receiver, index);
  }
  
  public static Flow transform(Flow receiver, Function1 transform) {
    return FlowOperators.transform(receiver, transform);
  }
  
  /**
   * $mask$ and defaults are passed through as-is, for FlowOperators.joinToString to decide which
   * parameters take default values.
   */
  public static String joinToString(Flow receiver, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int $mask$, Object defaults) {
    return FlowOperators.joinToString(receiver, separator, prefix, postfix, limit, truncated, transform, $mask$, defaults);
  }
  
  public static Flow filter(Flow receiver, Function1 predicate) {
    return FlowOperators.filter(receiver, predicate);
  }
  
  public static List toList(Flow receiver) {
    return FlowOperators.toList(receiver);
  }
}
