// Stand-in of the host (Minecraft): how a synced value travels and is copied.
package net.minecraft.network.syncher;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public interface EntityDataSerializer<T> {
    default T copy(T value) {
        return value;
    }

    static <T> EntityDataSerializer<T> forValueType(StreamCodec<? super RegistryFriendlyByteBuf, T> codec) {
        return new EntityDataSerializer<>() {
        };
    }
}
