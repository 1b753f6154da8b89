// Stand-in of the host (Minecraft): the client's copy of the level.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;
import net.minecraft.world.scores.Scoreboard;

public class ClientLevel extends Level {
    public ClientLevel() {
        this(new Scoreboard());
    }

    public ClientLevel(Scoreboard scoreboard) {
        super(true, scoreboard);
    }
}
