package com.lorsaren.knextras.entity.ai.goal;

import com.lorsaren.knextras.entity.ai.ICanStomp;

import java.util.EnumSet;
import java.util.function.Function;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Goal for a mob to stomp on the block it is standing on. When the block below matches
 * {@code canStompBlock}, the mob stops moving and stomps a random number of times (capped by
 * {@code getStompCount} and at most 4), one stomp every 10 ticks.
 *
 * <p>The animation itself lives in {@link ICanStomp#stomp()}; this Goal only decides <b>when</b> to
 * fire it.</p>
 */
public class StompBlockGoal<E extends Mob & ICanStomp> extends Goal {

    private final E mob;
    private final Level level;
    private final Predicate<BlockState> canStompBlock;
    private final Function<BlockState, Integer> getStompCount;

    /** Remaining ticks; while greater than zero, stomps are allowed to continue. */
    private int stompAnimationTick;

    public StompBlockGoal(E mob, Predicate<BlockState> canStompBlock, Function<BlockState, Integer> getStompCount) {
        this.mob = mob;
        this.level = mob.level();
        this.canStompBlock = canStompBlock;
        this.getStompCount = getStompCount;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        // Only trigger sometimes (non-critical behaviour)
        if (mob.getRandom().nextInt(20) != 0) {
            return false;
        }
        BlockPos belowPos = this.mob.blockPosition().below();
        BlockState belowState = this.level.getBlockState(belowPos);
        return canStompBlock.test(belowState);
    }

    @Override
    public boolean canContinueToUse() {
        // Keep going until the whole stomp routine is finished.
        return this.stompAnimationTick > 0;
    }

    @Override
    public void start() {
        BlockPos belowPos = this.mob.blockPosition().below();
        // getStompCount must return at least 1, since nextInt rejects a bound of zero; a count of
        // 10 gives 1 to 4 stomps, 10 to 40 ticks.
        BlockState belowState = this.level.getBlockState(belowPos);
        // roll for the number of stomps, capped at 4
        int stompCount = 1 + this.mob.getRandom().nextInt(Math.min(getStompCount.apply(belowState), 4));
        // Ten ticks per stomp keeps the routine length in step with the modulo check in tick().
        this.stompAnimationTick = stompCount * 10;
        // halt while stomping
        this.mob.getNavigation().stop();
    }

    @Override
    public void stop() {
        this.stompAnimationTick = 0;
    }

    @Override
    public void tick() {
        // A stomp only makes sense from the ground; while airborne the countdown pauses.
        if (!this.mob.onGround()) {
            // Airborne ticks do not count down, so the goal can run past stompCount * 10 ticks.
            return;
        }
        // Counting down before the check fires stomps at 20, 10 and 0 for a 30-tick routine, the
        // first 10 ticks in.
        this.stompAnimationTick = Math.max(0, this.stompAnimationTick - 1);
        // Every 10 ticks, if the block is still stompable, start one stomp.
        if (this.stompAnimationTick % 10 == 0) {
            // Re-check directly under us right now - the block may have changed since canUse() was true.
            BlockPos belowPos = this.mob.blockPosition().below();
            // A failed check still uses up its 10-tick slot, so that stomp is lost rather than
            // delayed.
            if (this.canStompBlock.test(this.level.getBlockState(belowPos))) {
                this.mob.stomp();
            }
        }
    }

}
