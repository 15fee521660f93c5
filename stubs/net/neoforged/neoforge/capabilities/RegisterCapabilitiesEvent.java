// Stand-in for NeoForge's RegisterCapabilitiesEvent: only what the mod calls.
package net.neoforged.neoforge.capabilities;
import java.util.Objects;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
public class RegisterCapabilitiesEvent extends net.neoforged.bus.api.Event implements net.neoforged.fml.event.IModBusEvent {
    public RegisterCapabilitiesEvent() {}
    public <T, C> void registerBlock(BlockCapability<T, C> capability, IBlockCapabilityProvider<T, C> provider, Block... blocks) {
        Objects.requireNonNull(provider);
        if (blocks.length == 0) { throw new IllegalArgumentException("Must register at least one block"); }
        for (Block block : blocks) { capability.addBlockProvider(provider, Objects.requireNonNull(block)); }
    }
    public <T, C, BE extends BlockEntity> void registerBlockEntity(BlockCapability<T, C> capability, BlockEntityType<BE> blockEntityType,
            ICapabilityProvider<? super BE, C, T> provider) {
        capability.addBlockEntityProvider(Objects.requireNonNull(blockEntityType), Objects.requireNonNull(provider));
    }
}
