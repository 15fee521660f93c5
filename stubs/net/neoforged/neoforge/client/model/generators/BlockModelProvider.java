// Stand-in for NeoForge's BlockModelProvider: only what the block-state provider uses.
package net.neoforged.neoforge.client.model.generators;
import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
public class BlockModelProvider extends ModelProvider<BlockModelBuilder> {
    public BlockModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        super(output, modid, "block", BlockModelBuilder::new, existingFileHelper);
    }
    protected void registerModels() { }
}
