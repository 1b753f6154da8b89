// Stand-in of the host (Mojang DataFixerUpper): turns a value into fields of a JSON object and back.
package com.mojang.serialization;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public interface MapCodec<A> {
    void encode(A value, JsonObject into);

    A decode(JsonObject from);

    static <A> MapCodec<A> of(BiConsumer<? super A, JsonObject> encoder, Function<JsonObject, ? extends A> decoder) {
        return new MapCodec<>() {
            @Override
            public void encode(A value, JsonObject into) {
                encoder.accept(value, into);
            }

            @Override
            public A decode(JsonObject from) {
                return decoder.apply(from);
            }
        };
    }

    static <A> MapCodec<A> unit(Supplier<A> value) {
        return of((a, object) -> { }, object -> value.get());
    }

    default Codec<A> codec() {
        return Codec.of(value -> {
            JsonObject object = new JsonObject();
            encode(value, object);
            return object;
        }, (JsonElement json) -> decode(json.getAsJsonObject()));
    }
}
