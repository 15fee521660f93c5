// Stand-in for Minecraft's Creeper: only what the mod calls (a lightning strike charges it).
package net.minecraft.world.entity.monster;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.level.Level;
public class Creeper extends Monster {
    private boolean powered;
    public Creeper(EntityType<? extends Creeper> entityType, Level level) { super(entityType, level); }
    public boolean isPowered() { return powered; }
    @Override public void thunderHit(ServerLevel level, LightningBolt lightning) {
        super.thunderHit(level, lightning);
        powered = true;
    }
}
