// Stand-in for Minecraft's Entity: only what the mod calls. Position, motion, fire, tags, save/load;
// ticking by an explicit call.
package net.minecraft.world.entity;
import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;
import javax.annotation.Nullable;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.*;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.*;
import net.minecraft.server.level.ServerEntity;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentHolder;
public abstract class Entity extends AttachmentHolder implements SyncedDataHolder {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private final EntityType<?> type;
    private int id = ENTITY_COUNTER.incrementAndGet();
    private Level level;
    private Vec3 position = Vec3.ZERO, deltaMovement = Vec3.ZERO;
    private float yRot, xRot;
    private AABB bb;
    private boolean onGround, shiftKeyDown;
    public boolean noPhysics;
    public float fallDistance;
    public int tickCount, invulnerableTime;
    private int remainingFireTicks;
    protected final RandomSource random = RandomSource.create();
    protected UUID uuid = UUID.randomUUID();
    private final Set<String> tags = new HashSet<>();
    @Nullable private RemovalReason removalReason;
    public Entity(EntityType<?> entityType, Level level) {
        this.type = entityType;
        this.level = level;
        defineSynchedData(new SynchedEntityData.Builder(this));
        setPos(0.0, 0.0, 0.0);
    }
    protected abstract void defineSynchedData(SynchedEntityData.Builder builder);
    protected abstract void readAdditionalSaveData(CompoundTag tag);
    protected abstract void addAdditionalSaveData(CompoundTag tag);
    public EntityType<?> getType() { return type; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public UUID getUUID() { return uuid; }
    public Set<String> getTags() { return tags; }
    public boolean addTag(String tag) { return tags.add(tag); }
    public boolean is(Entity entity) { return this == entity; }
    public Level level() { return level; }
    public RegistryAccess registryAccess() { return level.registryAccess(); }
    public DamageSources damageSources() { return level.damageSources(); }
    public RandomSource getRandom() { return random; }
    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public double getRandomX(double scale) { return getX() + getBbWidth() * (2.0 * random.nextDouble() - 1.0) * scale; }
    public double getRandomY() { return getY() + getBbHeight() * random.nextDouble(); }
    public double getRandomZ(double scale) { return getZ() + getBbWidth() * (2.0 * random.nextDouble() - 1.0) * scale; }
    public Vec3 position() { return position; }
    public BlockPos blockPosition() { return BlockPos.containing(position.x, position.y, position.z); }
    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
        bb = type.getDimensions().makeBoundingBox(position);
    }
    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }
    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public float getXRot() { return xRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }
    /**
     * Returns the body yaw here; Minecraft's base Entity returns zero, and living entities
     * override it.
     */
    public float getYHeadRot() { return yRot; }
    public void setYHeadRot(float yHeadRot) { }
    public Direction getDirection() { return Direction.fromYRot(getYRot()); }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }
    public void setDeltaMovement(double x, double y, double z) { setDeltaMovement(new Vec3(x, y, z)); }
    public boolean onGround() { return onGround; }
    public final AABB getBoundingBox() { return bb; }
    public AABB getBoundingBoxForCulling() { return bb; }
    public float getBbWidth() { return type.getDimensions().width(); }
    public float getBbHeight() { return type.getDimensions().height(); }
    public final double getEyeY() { return position.y + type.getDimensions().eyeHeight(); }
    public final Vec3 getEyePosition() { return new Vec3(getX(), getEyeY(), getZ()); }
    public Vec3 getLookAngle() { return calculateViewVector(getXRot(), getYRot()); }
    protected final Vec3 calculateViewVector(float xRot, float yRot) {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }
    public void lookAt(EntityAnchorArgument.Anchor anchor, Vec3 target) {
        Vec3 d = target.subtract(anchor.apply(this));
        setXRot((float) -Math.toDegrees(Math.atan2(d.y, Math.sqrt(d.x * d.x + d.z * d.z))));
        // Angles are not wrapped to -180..180 as Minecraft wraps them, so yaw can come out
        // anywhere from -270 to 90.
        setYRot((float) Math.toDegrees(Math.atan2(d.z, d.x)) - 90.0F);
        setYHeadRot(getYRot());
    }
    public float distanceTo(Entity entity) { return (float) Math.sqrt(distanceToSqr(entity)); }
    public double distanceToSqr(Entity entity) { return position.distanceToSqr(entity.position()); }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean keyDown) { shiftKeyDown = keyDown; }
    public boolean isSpectator() { return false; }
    public boolean isPickable() { return false; }
    public boolean canBeHitByProjectile() { return isAlive() && isPickable(); }
    public boolean isAlliedTo(Entity entity) { return false; }
    public boolean fireImmune() { return false; }
    public boolean isOnFire() { return !fireImmune() && remainingFireTicks > 0; }
    public void igniteForSeconds(float seconds) { remainingFireTicks = Math.max(remainingFireTicks, (int) (seconds * 20.0F)); }
    /**
     * Only removal makes an entity invulnerable here; Minecraft also honours the invulnerable flag
     * and fire immunity against fire damage.
     */
    public boolean isInvulnerableTo(DamageSource source) { return isRemoved(); }
    public boolean hurt(DamageSource source, float amount) { return false; }
    public void thunderHit(ServerLevel level, LightningBolt lightning) {
        igniteForSeconds(8.0F);
        hurt(damageSources().lightningBolt(), 5.0F);
    }
    public boolean killedEntity(ServerLevel level, LivingEntity entity) { return true; }
    public InteractionResult interact(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    @Nullable public ItemEntity spawnAtLocation(ItemStack stack) {
        if (stack.isEmpty() || level.isClientSide) return null;
        // No pickup delay is set here; Minecraft gives the dropped item its default pickup delay
        // before adding it.
        ItemEntity item = new ItemEntity(level, getX(), getY(), getZ(), stack);
        level.addFreshEntity(item);
        return item;
    }
    public void tick() { baseTick(); }
    public void baseTick() {
        if (!level.isClientSide && remainingFireTicks > 0) {
            // Fire-immune entities lose one fire tick per tick here; Minecraft takes four off them
            // each tick.
            if (remainingFireTicks % 20 == 0 && !fireImmune()) hurt(damageSources().onFire(), 1.0F);
            remainingFireTicks--;
        }
    }
    public boolean isAlive() { return !isRemoved(); }
    public final boolean isRemoved() { return removalReason != null; }
    public void remove(RemovalReason reason) { setRemoved(reason); }
    public void discard() { remove(RemovalReason.DISCARDED); }
    public final void setRemoved(RemovalReason reason) { if (removalReason == null) removalReason = reason; }
    public Packet<ClientGamePacketListener> getAddEntityPacket(ServerEntity serverEntity) { return new ClientboundAddEntityPacket(this, serverEntity); }
    public boolean save(CompoundTag tag) {
        if (isRemoved() || !type.canSerialize()) return false;
        tag.putString("id", EntityType.getKey(type).toString());
        saveWithoutId(tag);
        return true;
    }
    public CompoundTag saveWithoutId(CompoundTag tag) {
        tag.put("Pos", doubles(getX(), getY(), getZ()));
        tag.put("Motion", doubles(deltaMovement.x, deltaMovement.y, deltaMovement.z));
        // Rotation is stored as doubles here; Minecraft writes and reads a list of floats, so
        // rotations saved by either one load as zero in the other.
        tag.put("Rotation", doubles(yRot, xRot));
        tag.putShort("Fire", (short) remainingFireTicks);
        tag.putUUID("UUID", uuid);
        ListTag list = new ListTag();
        tags.forEach(t -> list.add(StringTag.valueOf(t)));
        tag.put("Tags", list);
        addAdditionalSaveData(tag);
        return tag;
    }
    public void load(CompoundTag tag) {
        ListTag pos = tag.getList("Pos", Tag.TAG_DOUBLE), motion = tag.getList("Motion", Tag.TAG_DOUBLE), rot = tag.getList("Rotation", Tag.TAG_DOUBLE);
        setPos(pos.getDouble(0), pos.getDouble(1), pos.getDouble(2));
        // Motion is loaded as is; Minecraft zeroes any component whose size is above 10.
        setDeltaMovement(motion.getDouble(0), motion.getDouble(1), motion.getDouble(2));
        yRot = (float) rot.getDouble(0);
        xRot = (float) rot.getDouble(1);
        remainingFireTicks = tag.getShort("Fire");
        uuid = tag.getUUID("UUID");
        ListTag list = tag.getList("Tags", Tag.TAG_STRING);
        // Loaded tags are added to the existing ones here; Minecraft clears the entity's tags
        // first when the tag has a Tags list.
        for (int i = 0; i < list.size(); i++) tags.add(list.getString(i));
        readAdditionalSaveData(tag);
    }
    private static ListTag doubles(double... numbers) {
        ListTag list = new ListTag();
        for (double number : numbers) list.add(DoubleTag.valueOf(number));
        return list;
    }
    public enum RemovalReason { KILLED, DISCARDED }
}
