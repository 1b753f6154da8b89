// Stand-in of the host (Mojang DataFixerUpper): turns a value into fields of a JSON object and back.
package com.mojang.serialization;

import java.util.function.Supplier;

public interface MapCodec<A> {
    static <A> MapCodec<A> unit(Supplier<A> value) {
        return new MapCodec<>() {
        };
    }
}
