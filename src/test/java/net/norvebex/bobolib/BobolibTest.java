/*
 * JUnit tests for TamableMob, its sit, follow-owner and panic goals, and the food and spawn egg
 * items. JUnit builds a fresh instance for each test, so every test starts from the constructor's
 * setup: a solid floor, an owner registered in the level at (0, 1, 0), a stranger never
 * registered, and a pet at (8, 1, 0) owned by the owner. Tests drive goals by calling canUse,
 * start, tick and stop directly and move entities with moveTo, with no game loop in between.
 */
package net.norvebex.bobolib;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.norvebex.bobolib.entity.TamableMob;
import net.norvebex.bobolib.entity.ai.*;
import net.norvebex.bobolib.item.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.scores.PlayerTeam;
import org.junit.jupiter.api.Test;

class BobolibTest
{
    /**
     * Minimal subclass; the swimmer test overrides createNavigation on it.
     */
    static class Pet extends TamableMob
    {
        Pet(Level level) { super(new EntityType<>(), level); }
    }

    final Level level = new Level(false);
    final ServerPlayer owner = new ServerPlayer(level, "Alex");
    /**
     * Never added to the level, so a lookup by this player's UUID finds nothing; tests use that to
     * stand for an absent owner.
     */
    final Player stranger = new Player(level, "Sam");
    final Pet pet = new Pet(level);

    BobolibTest()
    {
        Fill(30, 0, new Block(true));
        level.addFreshEntity(owner);
        owner.moveTo(0, 1, 0);
        pet.moveTo(8, 1, 0);
        pet.SetOwner(owner.getUUID());
    }

    /**
     * Bounds are inclusive: x from -5 to to_x, y from 0 to top, z from -5 to 5, each set to the
     * block's default state.
     */
    void Fill(int to_x, int top, Block block)
    {
        for (int x = -5; x <= to_x; x++)
            for (int y = 0; y <= top; y++)
                for (int z = -5; z <= 5; z++)
                    level.setBlockAndUpdate(new BlockPos(x, y, z), block.defaultBlockState());
    }

    @Test
    void owned_while_the_owner_is_in_the_level()
    {
        assertTrue(pet.is_tame() && pet.isAlliedTo(owner) && !pet.canAttack(owner));
        // Sharing one team makes the pet report the owner's team, and through it the pet counts as
        // allied to the stranger as well.
        owner.team = stranger.team = new PlayerTeam();
        assertTrue(pet.getTeam() == owner.team && pet.isAlliedTo(stranger));
        // Owned by a player who is not in the level, the pet no longer counts as tame.
        pet.SetOwner(stranger.getUUID());
        assertFalse(pet.is_tame());
    }

    @Test
    void owner_click_toggles_sitting_and_a_strangers_does_nothing()
    {
        // Gives the navigation a target first, so isDone below shows that the owner's click
        // stopped it.
        pet.getNavigation().moveTo(owner, 1.0);
        pet.interact(owner, MAIN_HAND);
        // The stranger clicks between the owner's two clicks, so the pet still sitting afterwards
        // shows the stranger's click changed nothing.
        pet.interact(stranger, MAIN_HAND);
        assertTrue(pet.get_sitting() && pet.getNavigation().isDone());
        pet.interact(owner, MAIN_HAND);
        assertFalse(pet.get_sitting());
    }

    @Test
    void sit_goal_and_leash_hold_a_sitting_mob()
    {
        SitGoal goal = new SitGoal(pet);
        pet.onGround = true;
        assertFalse(goal.canUse());
        pet.SetSitting(true);
        assertTrue(goal.canUse());
        // Water, and then being off the ground, each make the goal refuse a sitting pet.
        pet.wasTouchingWater = true;
        assertFalse(goal.canUse());
        pet.onGround = pet.wasTouchingWater = false;
        assertFalse(goal.canUse());
        pet.onGround = true;
        // An owner hurt by a mob makes the goal refuse while the owner is 8 blocks from the pet,
        // but not once the owner is 12 away.
        owner.setLastHurtByMob(stranger);
        assertFalse(goal.canUse());
        owner.moveTo(20, 1, 0);
        assertTrue(goal.canUse());
        // With its owner absent from the level, canUse holds even for a pet that is not sitting.
        pet.SetSitting(false);
        pet.SetOwner(stranger.getUUID());
        assertTrue(goal.canUse());
        pet.SetSitting(true);
        // setLeashedTo keeps the holder only when canBeLeashed is true, so the checks below rely
        // on TamableMob allowing it.
        pet.setLeashedTo(owner, true);
        // At distance 6 handleLeashAtDistance returns false and the leash stays; at 11 it also
        // returns false but the leash is gone.
        assertFalse(pet.handleLeashAtDistance(owner, 6.0F) || !pet.mayBeLeashed());
        assertFalse(pet.handleLeashAtDistance(owner, 11.0F) || pet.mayBeLeashed());
    }

    @Test
    void follow_goal_walks_to_the_owner_and_teleports_when_far()
    {
        // Start distance 9 and stop distance 2: the pet 8 blocks out is too close to start, 10
        // blocks out is far enough.
        FollowOwnerGoal goal = new FollowOwnerGoal(pet, 1.0, 9.0F, 2.0F);
        assertFalse(goal.canUse());
        pet.moveTo(10, 1, 0);
        assertTrue(goal.canUse());
        goal.start();
        goal.tick();
        // While following, water costs nothing to path through; stop puts back 8, PathType's
        // default for water.
        assertTrue(pet.getPathfindingMalus(PathType.WATER) == 0 && goal.canContinueToUse());
        assertEquals(owner.blockPosition(), pet.getNavigation().getTargetPos());
        // One block away is inside the stop distance of 2.
        pet.moveTo(1, 1, 0);
        assertFalse(goal.canContinueToUse());
        goal.stop();
        assertEquals(8.0F, pet.getPathfindingMalus(PathType.WATER));
        pet.moveTo(13, 1, 0);
        assertTrue(goal.canUse());
        // Capped at 1000 ticks; afterwards the pet must be within 5 blocks (squared distance under
        // 25) and standing at y=1 on the floor.
        for (int i = 0; i < 1000 && pet.should_try_teleport(); i++)
            goal.tick();
        assertTrue(pet.distanceToSqr(owner) < 25 && pet.blockPosition().getY() == 1);
    }

    @Test
    void follow_goal_waits_while_the_mob_is_held_and_refuses_other_navigation()
    {
        // With the owner 8 blocks off, past the start distance of 5, a spectator owner, a leash
        // and riding each still make the goal refuse.
        FollowOwnerGoal goal = new FollowOwnerGoal(pet, 1.0, 5.0F, 2.0F);
        owner.spectator = true;
        assertFalse(goal.canUse());
        owner.spectator = false;
        pet.setLeashedTo(owner, true);
        assertFalse(goal.canUse());
        pet.dropLeash(true, true);
        pet.startRiding(owner);
        assertFalse(goal.canUse());
        // A plain PathNavigation subclass in place of the default ground navigation makes the
        // goal's constructor throw.
        Pet swimmer = new Pet(level)
        {
            protected PathNavigation createNavigation(Level level) { return new PathNavigation() {}; }
        };
        assertThrows(IllegalArgumentException.class, () -> new FollowOwnerGoal(swimmer, 1.0, 5.0F, 2.0F));
    }

    @Test
    void teleport_refuses_leaves_and_solid_blocks()
    {
        // First leaves, then solid blocks up to y=2, fill x -5 to 5; a hundred tries in each case
        // must leave the pet where it was.
        Fill(5, 0, new LeavesBlock());
        for (int i = 0; i < 100; i++)
            pet.TeleportToOwner();
        Fill(5, 2, new Block(true));
        for (int i = 0; i < 100; i++)
            pet.TeleportToOwner();
        assertEquals(new BlockPos(8, 1, 0), pet.blockPosition());
    }

    @Test
    void panic_goal_teleports_to_a_far_owner_unless_the_mob_sits()
    {
        // A sitting pet 25 blocks from its owner still wants to teleport after a tick; once it
        // stands, ticking must clear that within 100 ticks.
        TamableMobPanicGoal goal = new TamableMobPanicGoal(pet, 1.5);
        pet.moveTo(25, 1, 0);
        pet.SetSitting(true);
        goal.tick();
        assertTrue(pet.should_try_teleport());
        pet.SetSitting(false);
        for (int i = 0; i < 100 && pet.should_try_teleport(); i++)
            goal.tick();
        assertFalse(pet.should_try_teleport());
    }

    @Test
    void save_and_load_keep_owner_and_sitting()
    {
        pet.SetSitting(true);
        CompoundTag tag = new CompoundTag();
        pet.addAdditionalSaveData(tag);
        Pet loaded = new Pet(level);
        loaded.readAdditionalSaveData(tag);
        assertTrue(loaded.getOwner() == owner && loaded.get_sitting());
        tag = new CompoundTag();
        // An owner saved as a name: OldUsersConverter turns it into the same offline UUID that
        // Player builds from that name, so the owner resolves; with no sitting key the pet stands.
        tag.putString("Owner", "Alex");
        // Cleared first so that an owner found afterwards can only come from the tag.
        loaded.SetOwner(null);
        loaded.readAdditionalSaveData(tag);
        assertTrue(loaded.getOwner() == owner && !loaded.get_sitting());
        tag = new CompoundTag();
        new Pet(level).addAdditionalSaveData(tag);
        assertFalse(tag.contains("Owner"));
    }

    @Test
    void taming_events_add_hearts_or_smoke()
    {
        // Event 8 adds no particles; 7 then 6 add hearts then smoke, and distinct keeps that
        // order.
        pet.handleEntityEvent((byte) 8);
        assertTrue(level.particles.isEmpty());
        pet.handleEntityEvent((byte) 7);
        pet.handleEntityEvent((byte) 6);
        assertEquals(List.of(ParticleTypes.HEART, ParticleTypes.SMOKE), level.particles.stream().distinct().toList());
    }

    @Test
    void owner_hears_of_the_death_while_the_rule_is_on()
    {
        // The combat tracker names the class, giving "Pet died"; with the rule off, a second death
        // sends nothing more.
        pet.die(new DamageSource());
        assertEquals("Pet died", owner.messages.get(0).getString());
        level.getGameRules().set(GameRules.RULE_SHOWDEATHMESSAGES, false);
        pet.die(new DamageSource());
        assertEquals(1, owner.messages.size());
    }

    @Test
    void food_and_spawn_egg_hold_what_they_are_given()
    {
        assertEquals(new FoodProperties(4, 0.3F), new SimpleFood(4, 0.3).getFoodProperties());
        EntityType<Pet> type = new EntityType<>();
        SpawnEgg egg = new SpawnEgg(() -> type, 0x8B4513, 0xF5DEB3);
        assertTrue(egg.getDefaultType() == type && egg.getColor(0) == 0x8B4513 && egg.getColor(1) == 0xF5DEB3);
    }
}
