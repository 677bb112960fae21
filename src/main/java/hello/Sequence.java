/*
 * Holds a counter that never drops below 1; next() raises it by one under the object's lock, and
 * current() reads it without locking.
 */
package hello;

public class Sequence
{
    private static final long MIN_SEQUENCE_VALUE = 1L;
    private volatile long value;

    public Sequence()
    {
        this.value = MIN_SEQUENCE_VALUE;
    }

    public Sequence(long value)
    {
        // Clamps the start, so 0 or any negative value becomes 1.
        this.value = Math.max(MIN_SEQUENCE_VALUE, value);
    }

    public long current()
    {
        return value;
    }

    public synchronized long next()
    {
        value = value + 1;
        // on overflow, start again from the minimum
        if (value < MIN_SEQUENCE_VALUE)
        {
            value = MIN_SEQUENCE_VALUE;
        }
        return value;
    }
}
