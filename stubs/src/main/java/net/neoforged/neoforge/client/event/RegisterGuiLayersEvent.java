// Stand-in of the host (NeoForge): GUI layer registration on the mod bus; keeps the layer order.
package net.neoforged.neoforge.client.event;

import java.util.ArrayList;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

public class RegisterGuiLayersEvent extends Event implements IModBusEvent {
    private final List<Map.Entry<ResourceLocation, LayeredDraw.Layer>> layers = new ArrayList<>();

    public RegisterGuiLayersEvent() {
        // Starts with only the crosshair layer, drawn as nothing; NeoForge starts with every
        // vanilla layer, so here registering above any other vanilla id throws.
        layers.add(new AbstractMap.SimpleImmutableEntry<>(VanillaGuiLayers.CROSSHAIR, (graphics, deltaTracker) -> {}));
    }

    public void registerAbove(ResourceLocation other, ResourceLocation id, LayeredDraw.Layer layer) {
        int index = -1;
        for (int i = 0; i < layers.size(); i++) {
            if (layers.get(i).getKey().equals(id)) {
                throw new IllegalArgumentException("GUI layer already registered: " + id);
            }
            if (layers.get(i).getKey().equals(other)) {
                index = i;
            }
        }
        if (index < 0) {
            throw new IllegalArgumentException("No GUI layer " + other + " to register " + id + " above");
        }
        layers.add(index + 1, new AbstractMap.SimpleImmutableEntry<>(id, layer));
    }

    public List<Map.Entry<ResourceLocation, LayeredDraw.Layer>> getLayers() {
        return Collections.unmodifiableList(layers);
    }
}
