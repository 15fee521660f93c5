// Stand-in for NeoForge's BlockStateProvider: block models, block item models and blockstate files
package net.neoforged.neoforge.client.model.generators;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
public abstract class BlockStateProvider implements DataProvider {
    private final Map<Block, VariantBlockStateBuilder> registeredBlocks = new LinkedHashMap<>();
    private final PackOutput.PathProvider paths;
    private final BlockModelProvider blockModels;
    private final ItemModelProvider itemModels;
    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper exFileHelper) {
        this.paths = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "blockstates");
        this.blockModels = new BlockModelProvider(output, modid, exFileHelper);
        this.itemModels = new ItemModelProvider(output, modid, exFileHelper);
    }
    protected abstract void registerStatesAndModels();
    public CompletableFuture<?> run(CachedOutput cache) {
        // NeoForge clears its collected block states and models before calling
        // registerStatesAndModels; this stub does not, so a second run on the same instance starts
        // from the first run's entries.
        registerStatesAndModels();
        registeredBlocks.forEach((block, state) -> DataProvider.saveStable(cache, state.toJson(), paths.json(BuiltInRegistries.BLOCK.getKey(block))));
        return CompletableFuture.allOf(blockModels.generateAll(cache), itemModels.generateAll(cache));
    }
    public BlockModelProvider models() { return blockModels; }
    public ModelFile cubeAll(Block block) {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
        return blockModels.withExistingParent(id.getPath(), ResourceLocation.withDefaultNamespace("block/cube_all"))
                .texture("all", ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "block/" + id.getPath()));
    }
    public VariantBlockStateBuilder getVariantBuilder(Block block) { return registeredBlocks.computeIfAbsent(block, VariantBlockStateBuilder::new); }
    public void simpleBlock(Block block, ModelFile model) { getVariantBuilder(block).setModels("", ConfiguredModel.builder().modelFile(model).build()); }
    public void simpleBlockItem(Block block, ModelFile model) { itemModels.getBuilder(BuiltInRegistries.BLOCK.getKey(block).getPath()).parent(model); }
    public void horizontalBlock(Block block, ModelFile model) { horizontalBlock(block, state -> model); }
    public void horizontalBlock(Block block, Function<BlockState, ModelFile> modelFunc) {
        getVariantBuilder(block).forAllStates(state -> ConfiguredModel.builder().modelFile(modelFunc.apply(state))
                .rotationY(((int) state.getValue(BlockStateProperties.HORIZONTAL_FACING).toYRot() + 180) % 360).build());
    }
    public String getName() { return "Block States"; }
}
