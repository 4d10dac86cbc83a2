// Plays the game's part, on the stand-in in stubs/.
import net.norvebex.bobolib.entity.TamableMob;
import net.norvebex.bobolib.entity.ai.*;
import net.norvebex.bobolib.item.*;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

/**
 * Minimal TamableMob subclass; every Fox shares the single FOX type declared above.
 */
public class Example
{
    /**
     * The same instance goes to every Fox and to the spawn egg's supplier, so the identity check
     * at the end prints true.
     */
    static final EntityType<Fox> FOX = new EntityType<>();

    static class Fox extends TamableMob
    {
        Fox(Level level) { super(FOX, level); }
    }

    public static void main(String[] args)
    {
        Level level = new Level(false);
        // Lays a solid floor at y=0 over x -5 to 29 and z -5 to 4, so the player and the fox stand
        // at y=1 on solid ground, including the spot 25 blocks out used for panicking.
        for (int x = -5; x < 30; x++)
            for (int z = -5; z < 5; z++)
                level.setBlockAndUpdate(new BlockPos(x, 0, z), new Block(true).defaultBlockState());
        ServerPlayer alex = new ServerPlayer(level, "Alex");
        // Only players added here can be found by UUID in the level; the tests show is_tame
        // turning false for an owner who was never added.
        level.addFreshEntity(alex);
        Fox fox = new Fox(level);
        alex.moveTo(0, 1, 0);
        fox.moveTo(8, 1, 0);
        // Set by hand because nothing here applies gravity, and the sit goal refuses a mob that is
        // off the ground.
        fox.onGround = true;
        fox.SetOwner(alex.getUUID());
        System.out.println("tame: " + fox.is_tame());
        // Each click by the owner toggles sitting, so this click sits the fox and the second one,
        // after the check, stands it up again before it is asked to follow.
        fox.interact(alex, InteractionHand.MAIN_HAND);
        System.out.println("sits: " + new SitGoal(fox).canUse());
        fox.interact(alex, InteractionHand.MAIN_HAND);
        // Speed 1.0, then the distance at which following starts and the one at which it stops;
        // the fox is 8 blocks out, past 5.
        FollowOwnerGoal follow = new FollowOwnerGoal(fox, 1.0, 5.0F, 2.0F);
        System.out.println("follows: " + follow.canUse());
        follow.start();
        follow.tick();
        // Moved 25 blocks off so the panic goal has a far owner to teleport back to; the loop ends
        // once should_try_teleport turns false, or after 100 ticks if it never does.
        fox.moveTo(25, 1, 0);
        TamableMobPanicGoal panic = new TamableMobPanicGoal(fox, 1.5);
        for (int i = 0; i < 100 && fox.should_try_teleport(); i++)
            panic.tick();
        System.out.println("panics, at " + fox.blockPosition());
        CompoundTag tag = new CompoundTag();
        fox.addAdditionalSaveData(tag);
        Fox loaded = new Fox(level);
        loaded.readAdditionalSaveData(tag);
        System.out.println("loaded tame: " + loaded.is_tame());
        // Event 7 is the one the tests tie to heart particles; the print lists the particle types
        // the level recorded.
        fox.handleEntityEvent((byte) 7);
        System.out.println("particles: " + level.particles);
        fox.die(new DamageSource());
        // get(0) throws if no message arrived; showDeathMessages reads true unless set, so the
        // owner is told, for example "Fox died".
        System.out.println("Alex is told: " + alex.messages.get(0).getString());
        System.out.println(new SimpleFood(4, 0.3).getFoodProperties());
        SpawnEgg egg = new SpawnEgg(() -> FOX, 0xD2691E, 0xFFFFFF);
        // Tint 0 gives the first colour and any other tint gives the second; both print as decimal
        // ints.
        System.out.println("egg: " + (egg.getDefaultType() == FOX) + " " + egg.getColor(0) + " " + egg.getColor(1));
    }
}
