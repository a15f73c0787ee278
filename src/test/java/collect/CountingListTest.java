/*
 * Checks that the list's size stays right when elements are removed or added through its
 * iterators, a sub-list view or removeIf, and not only through its own add and remove methods.
 */
package collect;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ListIterator;

public class CountingListTest {

    @Test
    public void sizeFollowsWritesThroughIteratorsAndSubLists() {
        CountingList<String> list = new CountingList<>();
        list.addAll(Arrays.asList("a", "b", "c", "d", "e"));

        Iterator<String> iterator = list.iterator();
        iterator.next();
        iterator.remove();
        assertEquals(4, list.size());

        ListIterator<String> listIterator = list.listIterator(1);
        listIterator.add("x");
        assertEquals(5, list.size());

        // Clearing the view of [b, x] removes both from [b, x, c, d, e], which leaves [c, d, e].
        list.subList(0, 2).clear();
        assertEquals(3, list.size());
        list.removeIf("e"::equals);
        assertEquals(Arrays.asList("c", "d"), list);
        assertEquals(2, list.size());
    }
}
