/*
 * Wraps an ArrayList and keeps the inherited AtomicInteger value equal to the list's element
 * count, so size() and isEmpty() read the counter instead of the list. Each mutator forwards to
 * items and then stores the new size with lazySet, or 0 on clear. Iterators, list iterators and
 * sub-lists come from the inner counted view. The view's structural writes call back into this
 * class's add(int, T) and remove(int), so changes made through them update the counter too. Reads,
 * searches and set go straight to items because they never change the size.
 */
package collect;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A List wrapper which has side effects when its content is modified.
 * The number of elements in the wrapped List is reflected in an AtomicInteger field.
 */
public final class CountingList<T>
        extends AtomicInteger
        implements List<T>, RandomAccess {

    /**
     * Backing storage for every element. The counter follows its size only through this class's
     * methods, so adding to or removing from it directly from the package would leave size() out
     * of step.
     */
    final ArrayList<T> items;

    /**
     * View over items whose structural writes go through this list's mutators, so writes through
     * iterators and sub-lists keep the counter right.
     */
    private final List<T> counted = new AbstractList<T>() {
        @Override
        public T get(int index) {
            return items.get(index);
        }

        @Override
        public int size() {
            return items.size();
        }

        @Override
        public T set(int index, T element) {
            // Replacing an element keeps the size, so the counter needs no update here.
            return items.set(index, element);
        }

        @Override
        public void add(int index, T element) {
            // Keeps AbstractList's fail-fast checks working: other iterators and sub-lists of the
            // view compare modCount to detect a change made through this one.
            modCount++;
            // Routing through the outer add updates items and the counter together.
            CountingList.this.add(index, element);
        }

        @Override
        public T remove(int index) {
            modCount++;
            return CountingList.this.remove(index);
        }
    };

    public CountingList() {
        this.items = new ArrayList<T>();
    }

    @Override
    public boolean add(T t) {
        boolean result = items.add(t);
        // lazySet is an ordered store that does not wait to become visible, so another thread may
        // briefly read the previous count.
        lazySet(items.size());
        return result;
    }

    @Override
    public boolean addAll(Collection<? extends T> col) {
        // An empty collection leaves items unchanged and returns false; the counter is rewritten
        // with the same size.
        boolean result = items.addAll(col);
        lazySet(items.size());
        return result;
    }

    @Override
    public void clear() {
        items.clear();
        lazySet(0);
    }

    @Override
    public boolean equals(Object that) {
        // Unwraps another CountingList so two wrappers holding equal elements in the same order
        // compare equal; any other object falls to ArrayList's element-by-element rule.
        if (that instanceof CountingList) {
            that = ((CountingList) that).items;
        }
        return items.equals(that);
    }

    @Override
    public ListIterator<T> listIterator() {
        // Taken from the counted view so that add and remove on the returned iterator keep the
        // counter right.
        return counted.listIterator();
    }

    @Override
    public boolean remove(Object o) {
        boolean result = items.remove(o);
        lazySet(items.size());
        return result;
    }

    @Override
    public boolean removeAll(Collection<?> col) {
        boolean result = items.removeAll(col);
        lazySet(items.size());
        return result;
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        boolean result = items.retainAll(c);
        lazySet(items.size());
        return result;
    }

    @Override
    public Object[] toArray() {
        return items.toArray();
    }

    @Override
    public ListIterator<T> listIterator(int index) {
        return counted.listIterator(index);
    }

    @Override
    public <T1> T1[] toArray(T1[] array) {
        return items.toArray(array);
    }

    @Override
    public void add(int index, T element) {
        items.add(index, element);
        lazySet(items.size());
    }

    @Override
    public boolean addAll(int location, Collection<? extends T> col) {
        boolean result = items.addAll(location, col);
        lazySet(items.size());
        return result;
    }

    @Override
    public T remove(int location) {
        T result = items.remove(location);
        lazySet(items.size());
        return result;
    }

    @Override
    public boolean contains(Object o) {
        return items.contains(o);
    }

    @Override
    public boolean containsAll(Collection<?> col) {
        return items.containsAll(col);
    }

    @Override
    public T get(int location) {
        return items.get(location);
    }

    @Override
    public int hashCode() {
        return items.hashCode();
    }

    @Override
    public int indexOf(Object o) {
        return items.indexOf(o);
    }

    @Override
    public boolean isEmpty() {
        // Reads the counter rather than items, so it matches size().
        return get() == 0;
    }

    @Override
    public Iterator<T> iterator() {
        return counted.iterator();
    }

    @Override
    public int lastIndexOf(Object o) {
        return items.lastIndexOf(o);
    }

    @Override
    public T set(int location, T object) {
        return items.set(location, object);
    }

    @Override
    public int size() {
        return get();
    }

    @Override
    public List<T> subList(int start, int end) {
        // The sub-list's structural writes, including clear, reach the outer add and remove
        // through the counted view.
        return counted.subList(start, end);
    }

    @Override
    public String toString() {
        return items.toString();
    }
}
