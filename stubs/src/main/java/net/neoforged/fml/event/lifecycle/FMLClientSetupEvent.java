// Stand-in of the host (NeoForge FML): posted on the mod bus after common setup, on the client.
package net.neoforged.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
