// Stand-in of the host (NeoForge): a block state file being built.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.JsonObject;

public interface IGeneratedBlockState {
    JsonObject toJson();
}
