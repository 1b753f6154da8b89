// Stand-in of the host (Minecraft): an interaction result together with the object it produced.
package net.minecraft.world;

public class InteractionResultHolder<T> {
    public static <T> InteractionResultHolder<T> consume(T object) {
        return new InteractionResultHolder<>();
    }

    public static <T> InteractionResultHolder<T> pass(T object) {
        return new InteractionResultHolder<>();
    }

    public static <T> InteractionResultHolder<T> sidedSuccess(T object, boolean isClientSide) {
        return new InteractionResultHolder<>();
    }
}
