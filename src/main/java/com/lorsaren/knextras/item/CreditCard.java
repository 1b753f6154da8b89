/*
 * Item that opens a credit menu bound to the held stack when used. The balance it stands for lives
 * in a per-player scoreboard objective rather than on the stack. Reads and writes both go through
 * getOrCreateObjective, so the objective exists before any score is touched.
 */
package com.lorsaren.knextras.item;

import com.lorsaren.knextras.KnExtras;
import com.lorsaren.knextras.inventory.CreditContainer;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

import org.jetbrains.annotations.NotNull;

public class CreditCard extends Item implements ICreditContainer {

    private static final String OBJECTIVE_NAME = "sevendays_creditCount";

    public CreditCard(Properties properties) {
        super(properties);
    }

    @NotNull
    @Override
    public InteractionResultHolder<ItemStack> use(@NotNull Level level, Player player, @NotNull InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // The menu is opened only on the server side; the client just reports success so the use
        // still registers.
        if (player instanceof ServerPlayer serverPlayer) {
            // The lambda captures the stack that was used, so the menu works on that exact stack.
            serverPlayer.openMenu(new SimpleMenuProvider(
                    (id, inv, p) -> new CreditContainer(id, inv, stack),
                    Component.translatable("container.lorsaren.creditcard")
            ));
        }
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide);
    }

    @Override
    public boolean removedOnUsage() {
        return false;
    }

    @Override
    public boolean containsCoins() {
        return true;
    }

    public static int getCoinValue(Player player) {
        Scoreboard scoreboard = player.level().getScoreboard();
        Objective objective = getOrCreateObjective(scoreboard);
        // A player with no score yet gets one created here, so later reads and writes find the
        // same entry.
        ScoreAccess score = scoreboard.getOrCreatePlayerScore(player, objective);
        return score.get();
    }

    public static void setCoinValue(Player player, int newValue) {
        // Cap at 999,999,999
        if (newValue > KnExtras.maxValue) {
            newValue = KnExtras.maxValue;
        }
        Scoreboard scoreboard = player.level().getScoreboard();
        Objective objective = getOrCreateObjective(scoreboard);
        ScoreAccess score = scoreboard.getOrCreatePlayerScore(player, objective);
        score.set(newValue);
    }

    private static Objective getOrCreateObjective(Scoreboard scoreboard) {
        Objective objective = scoreboard.getObjective(OBJECTIVE_NAME);
        // The objective is registered once per scoreboard and reused afterwards, so every player's
        // credits share the same objective.
        if (objective == null) {
            objective = scoreboard.addObjective(OBJECTIVE_NAME, ObjectiveCriteria.DUMMY, Component.literal(OBJECTIVE_NAME), ObjectiveCriteria.RenderType.INTEGER, true, null);
        }
        return objective;
    }
}
