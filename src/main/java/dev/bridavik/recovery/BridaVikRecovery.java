/*
 * Keeps a per-player pool of pending health that is paid back slowly instead of at once. Food adds
 * to the pool through addFood and add, capped at the health the player is missing. serverTick
 * waits an initial delay, then heals at most HEAL_STEP per interval and subtracts what was
 * actually gained. The state is stored on the player through the RecoveryAccess cast, and
 * setPending sends each change to the client. Players in creative or spectator mode get no
 * recovery, and health loss reported to cancelAfterHealthLoss ends it.
 */
package dev.bridavik.recovery;

import net.minecraft.network.protocol.common.ClientboundCustomPayloadPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;

public final class BridaVikRecovery {
    public static final int INITIAL_DELAY_TICKS = 30;
    public static final int HEAL_INTERVAL_TICKS = 20;
    public static final float HEAL_STEP = 1F;

    private static final float EMPTY_EPSILON = 0.0001F;

    private BridaVikRecovery() {
    }

    public static float getPending(Player player) {
        return access(player).bridaVik$getPendingRecovery();
    }

    public static boolean hasRecoveryCapacity(Player player) {
        // Health 18 with pending 2 and max 20 gives 20, which is not below 19.9999, so this is
        // false.
        return player.getHealth() + getPending(player) < player.getMaxHealth() - EMPTY_EPSILON;
    }

    /**
     * Nutrition 6 with saturation 7.2 gives 13.2/4 = 3.3, rounded to 3. Nutrition 1 with
     * saturation 0.2 rounds to 0 and is raised to 1.
     */
    public static int calculateFoodRecovery(FoodProperties food) {
        int rawRecovery = Math.round((food.nutrition() + food.saturation()) / 4F);
        return Mth.clamp(rawRecovery, 1, 6);
    }

    public static void addFood(ServerPlayer player, FoodProperties food) {
        add(player, calculateFoodRecovery(food));
    }

    public static void add(ServerPlayer player, float amount) {
        if (!isRecoveryMode(player) || amount <= 0F) {
            return;
        }

        RecoveryAccess access = access(player);
        float oldPending = access.bridaVik$getPendingRecovery();
        float capacity = Math.max(0F, player.getMaxHealth() - player.getHealth());
        float newPending = Math.min(capacity, oldPending + amount);

        if (newPending <= EMPTY_EPSILON) {
            clear(player);
            return;
        }

        setPending(player, newPending);

        // The delay and start time are set only when a new recovery begins, so adding more food
        // mid-recovery does not restart the countdown.
        if (oldPending <= EMPTY_EPSILON) {
            access.bridaVik$setRecoveryTimer(INITIAL_DELAY_TICKS);
            access.bridaVik$setRecoveryStartedGameTime(player.level().getGameTime());
        }
    }

    public static void serverTick(ServerPlayer player) {
        if (!isRecoveryMode(player)) {
            clear(player);
            return;
        }

        clamp(player);

        RecoveryAccess access = access(player);

        if (access.bridaVik$getPendingRecovery() <= EMPTY_EPSILON) {
            return;
        }

        // The tick that started the recovery does not count toward the delay, so the full 30
        // decrements happen on later ticks.
        if (access.bridaVik$getRecoveryStartedGameTime() == player.level().getGameTime()) {
            return;
        }

        int timer = access.bridaVik$getRecoveryTimer();

        // A timer of 1 drops to 0 and heals on this same tick. A timer already at 0 heals at once.
        if (timer > 0) {
            timer--;
            access.bridaVik$setRecoveryTimer(timer);

            if (timer > 0) {
                return;
            }
        }

        float before = player.getHealth();
        float requested = Math.min(HEAL_STEP, Math.min(getPending(player), player.getMaxHealth() - before));

        if (requested <= EMPTY_EPSILON) {
            clear(player);
            return;
        }

        player.heal(requested);

        // Pending shrinks only by the health actually gained, so a heal that changes nothing
        // leaves the pool as it was.
        float restored = Math.max(0F, player.getHealth() - before);

        if (restored > EMPTY_EPSILON) {
            setPending(player, Math.max(0F, getPending(player) - restored));
        }

        clamp(player);

        if (getPending(player) > EMPTY_EPSILON) {
            access.bridaVik$setRecoveryTimer(HEAL_INTERVAL_TICKS);
        }
    }

    public static void cancelAfterHealthLoss(Player player, float healthBefore) {
        if (player.getHealth() < healthBefore) {
            clear(player);
        }
    }

    public static void clamp(Player player) {
        RecoveryAccess access = access(player);
        float capacity = Math.max(0F, player.getMaxHealth() - player.getHealth());
        // A negative pool becomes 0, and an oversized one is trimmed: max 20, health 18 and
        // pending 5 leave 2.
        float clamped = Math.min(Math.max(0F, access.bridaVik$getPendingRecovery()), capacity);

        if (clamped <= EMPTY_EPSILON) {
            clear(player);
        } else if (clamped != access.bridaVik$getPendingRecovery()) {
            setPending(player, clamped);
        }
    }

    public static void clear(Player player) {
        RecoveryAccess access = access(player);

        setPending(player, 0F);
        access.bridaVik$setRecoveryTimer(0);
        // Long.MIN_VALUE never matches a real game time, so the same-tick check in serverTick
        // cannot block a later start.
        access.bridaVik$setRecoveryStartedGameTime(Long.MIN_VALUE);
    }

    public static void applySyncedPending(Player player, float pendingRecovery) {
        // This writes the field directly instead of going through setPending, so a value received
        // on the client is not sent again.
        access(player).bridaVik$setPendingRecovery(Math.max(0F, pendingRecovery));
    }

    private static void setPending(Player player, float pendingRecovery) {
        RecoveryAccess access = access(player);

        // An unchanged value returns early, so repeated clamps do not send redundant packets.
        if (Float.compare(access.bridaVik$getPendingRecovery(), pendingRecovery) == 0) {
            return;
        }

        access.bridaVik$setPendingRecovery(pendingRecovery);

        if (player instanceof ServerPlayer serverPlayer
                && serverPlayer.connection != null
                && serverPlayer.connection.isAcceptingMessages()) {
            serverPlayer.connection.send(new ClientboundCustomPayloadPacket(new PendingRecoveryPayload(pendingRecovery)));
        }
    }

    private static boolean isRecoveryMode(Player player) {
        return !player.isCreative() && !player.isSpectator();
    }

    private static RecoveryAccess access(Player player) {
        return (RecoveryAccess) player;
    }
}
