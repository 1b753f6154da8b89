// Stand-in of the host (NeoForge): makes block tags; blocks are added as themselves.
package net.neoforged.neoforge.common.data;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.neoforged.standin.DataGen;

import org.jetbrains.annotations.Nullable;

public abstract class BlockTagsProvider extends TagsProvider<Block> {
    public BlockTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId,
                             @Nullable ExistingFileHelper existingFileHelper) {
        super(output, Registries.BLOCK, lookupProvider, modId, existingFileHelper);
    }

    @Override
    protected BlockTagAppender tag(TagKey<Block> tag) {
        return new BlockTagAppender(builders.computeIfAbsent(tag.location(), k -> new ArrayList<>()));
    }

    public static class BlockTagAppender extends TagsProvider.TagAppender<Block> {
        BlockTagAppender(List<String> values) {
            super(values);
        }

        public BlockTagAppender add(Block block) {
            values.add(DataGen.blockId(block).toString());
            return this;
        }
    }
}
