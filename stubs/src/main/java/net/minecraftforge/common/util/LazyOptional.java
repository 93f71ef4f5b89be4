// Stand-in of Forge 47 (not Forge): only the members the mod and the host call.
package net.minecraftforge.common.util;

import org.jetbrains.annotations.Nullable;

public class LazyOptional<T> {
    private static final LazyOptional<?> EMPTY = new LazyOptional<>(null);
    @Nullable private final NonNullSupplier<T> supplier;
    private T value;

    private LazyOptional(@Nullable NonNullSupplier<T> supplier) { this.supplier = supplier; }

    public static <T> LazyOptional<T> of(@Nullable NonNullSupplier<T> supplier) { return supplier == null ? empty() : new LazyOptional<>(supplier); }

    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }

    public boolean isPresent() { return supplier != null; }

    private T get() {
        // A supplier that returns null is called again on each use and its null is passed on,
        // where Forge throws instead.
        if (value == null) value = supplier.get();
        return value;
    }

    public void ifPresent(NonNullConsumer<? super T> consumer) {
        if (isPresent()) consumer.accept(get());
    }

    public <U> LazyOptional<U> map(NonNullFunction<? super T, ? extends U> mapper) {
        return isPresent() ? LazyOptional.of(() -> mapper.apply(get())) : empty();
    }

    public T orElse(T other) { return isPresent() ? get() : other; }
}
