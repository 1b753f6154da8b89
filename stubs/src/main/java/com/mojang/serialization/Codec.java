// Stand-in of the host (Mojang DataFixerUpper): turns a value into JSON and back.
package com.mojang.serialization;

import java.util.function.Function;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

public interface Codec<A> {
    Codec<Integer> INT = of(JsonPrimitive::new, JsonElement::getAsInt);

    JsonElement encode(A value);

    /**
     * Here bad JSON makes decode throw, where the DataFixerUpper Codec returns a failed
     * DataResult.
     */
    A decode(JsonElement json);

    static <A> Codec<A> of(Function<? super A, ? extends JsonElement> encoder, Function<JsonElement, ? extends A> decoder) {
        return new Codec<>() {
            @Override
            public JsonElement encode(A value) {
                return encoder.apply(value);
            }

            @Override
            public A decode(JsonElement json) {
                return decoder.apply(json);
            }
        };
    }

}
