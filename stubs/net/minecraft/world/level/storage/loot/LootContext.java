// Stand-in for Minecraft's LootContext: the parameters, random and queried table of one loot roll.
package net.minecraft.world.level.storage.loot;
import com.mojang.serialization.Codec;
import java.util.Locale;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
public class LootContext {
    private final LootParams params;
    private ResourceLocation queriedLootTableId;
    LootContext(LootParams params) { this.params = params; }
    public <T> T getParamOrNull(LootContextParam<T> param) { return params.getParamOrNull(param); }
    public RandomSource getRandom() { return params.getLevel().getRandom(); }
    public ServerLevel getLevel() { return params.getLevel(); }
    public void setQueriedLootTableId(ResourceLocation id) { if (id != null) queriedLootTableId = id; }
    public ResourceLocation getQueriedLootTableId() { return queriedLootTableId; }
    public enum EntityTarget {
        /**
         * Only THIS exists in this stub; Minecraft's EntityTarget also has the attacker targets.
         */
        THIS(LootContextParams.THIS_ENTITY);
        /**
         * In this stub an unknown name throws IllegalArgumentException from valueOf, where
         * Minecraft's codec returns a decode error.
         */
        public static final Codec<EntityTarget> CODEC = Codec.STRING.xmap(name -> valueOf(name.toUpperCase(Locale.ROOT)), target -> target.name().toLowerCase(Locale.ROOT));
        private final LootContextParam<? extends Entity> param;
        EntityTarget(LootContextParam<? extends Entity> param) { this.param = param; }
        public LootContextParam<? extends Entity> getParam() { return param; }
    }
}
