/*
 * Builds a Sequence with FlowKt.flowBuilder from a block that hands values to a FlowCollector,
 * then runs it through the FlowKt operators and collects the results as lists, a string or one
 * element.
 */
package flow;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public class FlowKtTest {

    @Test
    public void builtSequenceIsIteratedThroughTheOperators() {
        Function2<FlowCollector<Integer>, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> block =
                (collector, continuation) ->
                        collector.collect(SequencesKt.sequenceOf(1, 2, 3, 2, 4), continuation);
        Sequence numbers = FlowKt.flowBuilder(block);

        // distinctFlow drops the repeated 2, so 1, 2, 3, 2, 4 becomes 10, 20, 30, 40 after the
        // times-ten transform.
        Sequence tens = FlowKt.transform(FlowKt.distinctFlow(numbers), n -> (Integer) n * 10);
        assertEquals(Arrays.asList(10, 20, 30, 40), FlowKt.toList(tens));
        // Mask 1 | 8 | 16 | 32 leaves only prefix and postfix as passed; the expected text shows
        // the default separator and that the 0 in the limit slot is ignored.
        assertEquals("[20, 40]", FlowKt.joinToString(FlowKt.filter(tens, n -> (Integer) n % 20 == 0),
                null, "[", "]", 0, null, null, 1 | 8 | 16 | 32, null));
        assertEquals(30, FlowKt.elementAt(tens, 2));
        // takeFlow runs on the sequence before distinctFlow and stops after two values.
        assertEquals(Arrays.asList(1, 2), FlowKt.toList(FlowKt.takeFlow(numbers, 2)));
    }

    @Test
    public void singleEmitEndsTheSequenceAfterItsValue() {
        Function2<FlowCollector<String>, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> block =
                (collector, continuation) -> collector.emit("only", continuation);
        assertEquals(Arrays.asList("only"), FlowKt.toList(FlowKt.flowBuilder(block)));
    }
}
