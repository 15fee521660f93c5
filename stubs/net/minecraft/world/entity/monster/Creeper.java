// Stand-in for Minecraft's Creeper: only what the mod calls (a lightning strike charges it; a charged one's kill drops the head).
package net.minecraft.world.entity.monster;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.level.Level;
public class Creeper extends Monster {
    /**
     * Unlike the game, the charge is a plain field, neither synched to clients nor saved with the
     * entity.
     */
    private boolean powered;
    private int droppedSkulls;
    public Creeper(EntityType<? extends Creeper> entityType, Level level) { super(entityType, level); }
    @Override public void thunderHit(ServerLevel level, LightningBolt lightning) {
        super.thunderHit(level, lightning);
        powered = true;
    }
    public boolean canDropMobsSkull() { return powered && droppedSkulls < 1; }
    public void increaseDroppedSkulls() { droppedSkulls++; }
    @Override protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean recentlyHit) {
        super.dropCustomDeathLoot(level, source, recentlyHit);
        if (source.getEntity() != this && source.getEntity() instanceof Creeper creeper && creeper.canDropMobsSkull()) {
            creeper.increaseDroppedSkulls();
            spawnAtLocation(new ItemStack(Items.CREEPER_HEAD));
        }
    }
}
