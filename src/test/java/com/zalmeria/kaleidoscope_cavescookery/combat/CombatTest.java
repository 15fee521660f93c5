/*
 * Runs combat on a server booted with `false` and checks the mod's weapons, enchantments, effects
 * and soul entity. Each test uses its own x range (1000, 2000, up to 8000) around z 1000, so
 * fights do not touch. Entities are placed and added to the overworld through `player`, `add`,
 * `creeper` and `raptor`. Results are read from health, attribute values, effects and the dinosaur
 * spirits found near a target. Several tests wait with `tick` so attacks recharge or effects apply
 * before the next step.
 */
package com.zalmeria.kaleidoscope_cavescookery.combat;

import static org.junit.jupiter.api.Assertions.*;

import com.github.alexmodguy.alexscaves.server.enchantment.ACEnchantmentRegistry;
import com.github.alexmodguy.alexscaves.server.entity.ACEntityRegistry;
import com.github.alexmodguy.alexscaves.server.entity.item.DinosaurSpiritEntity;
import com.github.alexmodguy.alexscaves.server.entity.item.DinosaurSpiritEntity.DinosaurType;
import com.github.alexmodguy.alexscaves.server.entity.living.VallumraptorEntity;
import com.github.alexmodguy.alexscaves.server.potion.ACEffectRegistry;
import com.mojang.authlib.GameProfile;
import com.zalmeria.kaleidoscope_cavescookery.entity.AtlatitanSoulEntity;
import com.zalmeria.kaleidoscope_cavescookery.init.ModEffects;
import com.zalmeria.kaleidoscope_cavescookery.init.ModItems;
import java.util.List;
import java.util.UUID;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import org.junit.jupiter.api.Test;
import standin.Launcher;

class CombatTest {
    static final MinecraftServer SERVER = Launcher.boot(false).server();
    static final ServerLevel LEVEL = SERVER.overworld();

    /**
     * Every helper sets y to 64 and adds the entity to the level at once, so it takes part in the
     * next tick.
     */
    static ServerPlayer player(double x, double z, ItemStack held) {
        ServerPlayer p = new ServerPlayer(SERVER, LEVEL, new GameProfile(UUID.randomUUID(), "p"), ClientInformation.createDefault());
        p.setPos(x, 64, z);
        p.setItemInHand(InteractionHand.MAIN_HAND, held);
        LEVEL.addFreshEntity(p);
        return p;
    }

    static <T extends Entity> T add(T e, double x, double z) {
        e.setPos(x, 64, z);
        LEVEL.addFreshEntity(e);
        return e;
    }

    static Creeper creeper(double x, double z) {
        return add(EntityType.CREEPER.create(LEVEL), x, z);
    }

    static VallumraptorEntity raptor(double x, double z, Player owner) {
        VallumraptorEntity r = add(ACEntityRegistry.VALLUMRAPTOR.get().create(LEVEL), x, z);
        // A null owner leaves the raptor wild.
        if (owner != null) r.tame(owner);
        return r;
    }

    static void tick(int n) {
        for (int i = 0; i < n; i++) SERVER.tickServer(() -> true);
    }

    static ItemStack enchanted(ItemStack stack, ResourceKey<Enchantment> key, int level) {
        stack.enchant(LEVEL.registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolderOrThrow(key), level);
        return stack;
    }

    /**
     * Counts spirits of the given type within 8 blocks of the target that are attacking that
     * target.
     */
    static List<DinosaurSpiritEntity> spirits(Entity target, DinosaurType type) {
        return LEVEL.getEntitiesOfClass(DinosaurSpiritEntity.class, target.getBoundingBox().inflate(8),
                s -> s.getDinosaurType() == type && s.getAttackingEntity() == target);
    }

    static boolean stunned(LivingEntity e) {
        return e.hasEffect(ACEffectRegistry.STUNNED);
    }

    @Test
    void tenderizerStunsOnFullHitsAndDazingSweepSparesAllies() {
        ServerPlayer p = player(1000, 1000, new ItemStack(ModItems.CYCAD_MEAT_TENDERIZER.get()));
        Creeper target = creeper(1000, 1002), near = creeper(1001, 1002);
        VallumraptorEntity pet = raptor(999, 1002, p);
        // The first swing is reported as weak and does not stun; after 25 ticks and the dazing
        // sweep enchantment, the same swing stuns the target for 20 ticks.
        p.attack(target);
        assertFalse(stunned(target), "weak hit");
        enchanted(p.getMainHandItem(), ACEnchantmentRegistry.DAZING_SWEEP, 1);
        tick(25);
        p.attack(target);
        assertEquals(20, target.getEffect(ACEffectRegistry.STUNNED).getDuration());
        assertTrue(stunned(near) && near.getHealth() < 20);
        // The sweep hits and stuns the nearby creeper but leaves the attacker's tamed raptor
        // alone.
        assertFalse(stunned(pet) || pet.getHealth() < pet.getMaxHealth(), "ally");
    }

    @Test
    void tenderizerBonkingMayDropHeadAndSwiftwoodSpeedsUp() {
        ItemStack tool = enchanted(new ItemStack(ModItems.CYCAD_MEAT_TENDERIZER.get()), ACEnchantmentRegistry.BONKING, 1);
        ServerPlayer p = player(2000, 1000, tool);
        // Each creeper has 1 health, so every hit kills. With the random seeded to 5000 a creeper
        // head drops; with seed 0 it does not.
        for (long seed : new long[] { 0, 5000 }) {
            Creeper c = creeper(2000, 1001);
            c.setHealth(1);
            LEVEL.random.setSeed(seed);
            p.attack(c);
            boolean head = LEVEL.getEntitiesOfClass(ItemEntity.class, c.getBoundingBox().inflate(1), i -> i.getItem().is(Items.CREEPER_HEAD)).size() == 1;
            assertEquals(seed == 5000, head, "seed " + seed);
        }
        // The tool gives attack speed 0.8; swiftwood II raises it to 1.1 (+0.3) once a tick has
        // applied it.
        assertEquals(0.8, p.getAttributeValue(Attributes.ATTACK_SPEED), 1e-6);
        enchanted(tool, ACEnchantmentRegistry.SWIFTWOOD, 2);
        tick(1);
        assertEquals(1.1, p.getAttributeValue(Attributes.ATTACK_SPEED), 1e-6);
    }

    @Test
    void cleaverIgnitesAndSendsTremorsaurusUnlessPossessed() {
        for (int i = 0; i < 2; i++) {
            ServerPlayer p = player(3000 + 10 * i, 1000, new ItemStack(ModItems.EXTINCTION_BONE_CLEAVER.get()));
            // The second round is possessed. Both rounds set the creeper on fire and each leaves
            // exactly one tremorsaurus spirit, so the cleaver adds none of its own when the player
            // is possessed.
            if (i == 1) p.addEffect(new MobEffectInstance(ModEffects.DRAGON_SOUL_POSSESSION, 200));
            Creeper c = creeper(3000 + 10 * i, 1002);
            p.attack(c);
            assertTrue(c.isOnFire());
            // possessed: only the possession's own spirit
            assertEquals(1, spirits(c, DinosaurType.TREMORSAURUS).size());
        }
    }

    @Test
    void bruteForceAndRoar() {
        ServerPlayer roarer = player(4000, 1000, ItemStack.EMPTY), other = player(4005, 1000, ItemStack.EMPTY);
        roarer.addEffect(new MobEffectInstance(ModEffects.BRUTE_FORCE, 100));
        // Brute force alone brings attack damage to 9 and knockback to 1.5.
        assertEquals(9, roarer.getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-6);
        assertEquals(1.5, roarer.getAttributeValue(Attributes.ATTACK_KNOCKBACK), 1e-6);
        Creeper c = creeper(4003, 1003);
        c.setTarget(other);
        roarer.addEffect(new MobEffectInstance(ModEffects.EARTHSHAKING_ROAR, 2));
        // One tick of the roar clears the creeper's target and gives it a place to walk to. It
        // weakens the other player but not the roarer.
        tick(1);
        assertNull(c.getTarget());
        assertNotNull(c.getNavigation().getTargetPos());
        assertTrue(other.hasEffect(MobEffects.WEAKNESS));
        assertFalse(roarer.hasEffect(MobEffects.WEAKNESS));
    }

    @Test
    void wellFedDinosaurHitsHarderOnlyWithFullOwner() {
        ServerPlayer p = player(5000, 1000, ItemStack.EMPTY);
        VallumraptorEntity r = raptor(5001, 1000, p);
        r.addEffect(new MobEffectInstance(ModEffects.WELL_FED, 100));
        for (int food : new int[] { 20, 19 }) {
            p.getFoodData().setFoodLevel(food);
            Creeper c = creeper(5002, 1000 + food);
            c.hurt(LEVEL.damageSources().mobAttack(r), 4);
            // The creeper starts at 20 health. A 4-damage raptor hit leaves 16 when the owner has
            // food 19, and 14 (6 damage) only when the owner is at full food 20.
            assertEquals(food == 20 ? 14 : 16, c.getHealth(), 1e-6);
        }
    }

    @Test
    void packLeaderRecruitsWildRaptorsAndShieldsTamedOnes() {
        ServerPlayer p = player(6000, 1000, ItemStack.EMPTY);
        p.addEffect(new MobEffectInstance(ModEffects.PACK_LEADER, 400));
        VallumraptorEntity wild = raptor(6004, 1000, null), pet = raptor(6000, 1004, p);
        Creeper c = creeper(6003, 1003);
        p.attack(c);
        tick(1);
        // The wild raptor takes up the creeper the leader struck, and later `setTarget(p)` calls
        // are ignored.
        assertSame(c, wild.getTarget());
        wild.setTarget(p);
        assertSame(c, wild.getTarget(), "never the leader");
        assertTrue(pet.hasEffect(MobEffects.DAMAGE_RESISTANCE));

        ServerPlayer owner = player(6100, 1000, ItemStack.EMPTY);
        // A raptor carrying pack leader strengthens and speeds its owner and shields and heals
        // raptors of the same owner. It does not heal a wild raptor or itself.
        VallumraptorEntity leader = raptor(6102, 1000, owner), pack = raptor(6104, 1000, owner), stranger = raptor(6104, 1002, null);
        leader.addEffect(new MobEffectInstance(ModEffects.PACK_LEADER, 100));
        tick(1);
        assertTrue(owner.hasEffect(MobEffects.DAMAGE_BOOST) && owner.hasEffect(MobEffects.MOVEMENT_SPEED));
        assertTrue(pack.hasEffect(MobEffects.DAMAGE_RESISTANCE) && pack.hasEffect(MobEffects.REGENERATION));
        assertFalse(stranger.hasEffect(MobEffects.REGENERATION) || leader.hasEffect(MobEffects.REGENERATION));
    }

    @Test
    void dragonSoulPossession() {
        ServerPlayer p = player(7000, 1000, ItemStack.EMPTY);
        p.addEffect(new MobEffectInstance(ModEffects.DRAGON_SOUL_POSSESSION, 1000));
        VallumraptorEntity wild = raptor(7003, 1000, null);
        wild.setTarget(p);
        // While possessed, wild raptors cannot target the player and their attacks deal no damage.
        assertNull(wild.getTarget());
        assertFalse(p.hurt(LEVEL.damageSources().mobAttack(wild), 4));

        ItemStack shield = new ItemStack(Items.SHIELD);
        p.setItemInHand(InteractionHand.OFF_HAND, shield);
        p.gameMode.useItem(p, LEVEL, shield, InteractionHand.OFF_HAND);
        // After six ticks of raising the shield, a hit from the creeper placed behind is still
        // stopped: health stays 20 and one fading spirit appears.
        tick(6);
        Creeper behind = creeper(7000, 998);
        assertFalse(p.hurt(LEVEL.damageSources().mobAttack(behind), 4));
        assertEquals(20, p.getHealth());
        assertEquals(1, LEVEL.getEntitiesOfClass(DinosaurSpiritEntity.class, p.getBoundingBox().inflate(4), DinosaurSpiritEntity::isFading).size());
        p.releaseUsingItem();

        tick(25);
        Creeper c = creeper(7000, 1002);
        // A falling (critical) hit calls up an atlatitan soul instead of a tremorsaurus; the next
        // ordinary hit, 25 ticks later, calls up a tremorsaurus.
        p.fallDistance = 1;
        p.attack(c);
        assertEquals(1, LEVEL.getEntitiesOfClass(AtlatitanSoulEntity.class, c.getBoundingBox().inflate(1)).size(), "crit");
        assertTrue(spirits(c, DinosaurType.TREMORSAURUS).isEmpty());
        p.fallDistance = 0;
        tick(25);
        Creeper d = creeper(7002, 1002);
        p.attack(d);
        assertEquals(1, spirits(d, DinosaurType.TREMORSAURUS).size());
        // An empty projectile with the player as owner, so arrow damage from it calls up a
        // subterranodon.
        Projectile arrow = add(new Projectile((EntityType) EntityType.ITEM, LEVEL) {
            protected void defineSynchedData(SynchedEntityData.Builder b) {}
        }, 7004, 1001);
        arrow.setOwner(p);
        Creeper e = creeper(7004, 1002);
        e.hurt(LEVEL.damageSources().source(DamageTypes.ARROW, arrow, p), 4);
        assertEquals(1, spirits(e, DinosaurType.SUBTERRANODON).size());
    }

    @Test
    void atlatitanSoulStompsAtFifteenSparingFriendsAndIsSavedWithItsImpact() {
        ServerPlayer owner = player(8000, 1000, ItemStack.EMPTY), other = player(8001, 1001, ItemStack.EMPTY);
        Creeper near = creeper(8002, 1000), far = creeper(8007, 1000);
        VallumraptorEntity pet = raptor(7998, 1000, owner);
        AtlatitanSoulEntity soul = add(new AtlatitanSoulEntity(LEVEL, owner), 8000, 1000);
        // With PvP off, the owner, the other player and the owner's raptor take no damage from the
        // stomp; `finally` turns PvP back on for the other tests.
        SERVER.setPvpAllowed(false);
        try {
            tick(14);
            assertEquals(20, near.getHealth());
            tick(1);
        } finally {
            SERVER.setPvpAllowed(true);
        }
        // The stomp lands on tick 15: the creeper 2 blocks away drops 20 → 14 and is pushed away
        // in +x. The one 7 blocks away is untouched.
        assertEquals(14, near.getHealth());
        assertTrue(near.getDeltaMovement().x > 0);
        assertEquals(20, far.getHealth());
        assertEquals(20, owner.getHealth());
        assertEquals(20, other.getHealth());
        assertEquals(20, pet.getHealth());
        tick(30);
        assertTrue(soul.isRemoved());

        AtlatitanSoulEntity saved = new AtlatitanSoulEntity(LEVEL, owner);
        // The impact values survive save and load. The reloaded soul's stomp on tick 15 now
        // reaches the creeper 7 blocks away for 3 damage (20 → 17).
        saved.setImpactParameters(8, 3);
        CompoundTag tag = new CompoundTag();
        saved.save(tag);
        Entity loaded = EntityType.create(tag, LEVEL).orElseThrow();
        add(loaded, 8000, 1000);
        tick(15);
        assertEquals(17, far.getHealth());
    }
}
