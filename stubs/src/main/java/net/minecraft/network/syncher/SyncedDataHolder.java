// Stand-in of the host (Minecraft): what owns synced data (entities); told when a value changes.
package net.minecraft.network.syncher;

public interface SyncedDataHolder {
    void onSyncedDataUpdated(EntityDataAccessor<?> accessor);
}
