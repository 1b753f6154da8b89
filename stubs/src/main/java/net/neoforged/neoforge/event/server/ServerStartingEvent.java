// Stand-in of the host (NeoForge): game-bus event fired while the (stand-in) server starts.
package net.neoforged.neoforge.event.server;

import net.neoforged.bus.api.Event;

public class ServerStartingEvent extends Event {
}
