// Stand-in for Minecraft's LootParams: the parameters a loot table is rolled with.
package net.minecraft.world.level.storage.loot;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;
public class LootParams {
    private final ServerLevel level;
    private final Map<LootContextParam<?>, Object> params;
    LootParams(ServerLevel level, Map<LootContextParam<?>, Object> params) {
        this.level = level;
        this.params = params;
    }
    public ServerLevel getLevel() { return level; }
    public <T> T getParamOrNull(LootContextParam<T> param) { return (T) params.get(param); }
    public static class Builder {
        private final ServerLevel level;
        private final Map<LootContextParam<?>, Object> params = new HashMap<>();
        public Builder(ServerLevel level) { this.level = level; }
        public <T> Builder withParameter(LootContextParam<T> param, T value) { params.put(param, value); return this; }
        public <T> Builder withOptionalParameter(LootContextParam<T> param, T value) {
            if (value == null) params.remove(param); else params.put(param, value);
            return this;
        }
        public <T> T getOptionalParameter(LootContextParam<T> param) { return (T) params.get(param); }
        /**
         * The param set is ignored in this stub; Minecraft's create throws if a parameter the set
         * requires is missing or a given one is not allowed by it.
         */
        public LootParams create(LootContextParamSet paramSet) { return new LootParams(level, new HashMap<>(params)); }
    }
}
