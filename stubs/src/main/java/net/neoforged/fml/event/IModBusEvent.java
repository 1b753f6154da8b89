// Stand-in of the host (NeoForge FML): marks events that are posted on a mod's own event bus.
package net.neoforged.fml.event;

public interface IModBusEvent {
}
