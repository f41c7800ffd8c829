package dev.bridavik.recovery;

/**
 * Per-player recovery state; BridaVikRecovery casts every Player to this type.
 */
public interface RecoveryAccess {
    float bridaVik$getPendingRecovery();

    void bridaVik$setPendingRecovery(float pendingRecovery);

    int bridaVik$getRecoveryTimer();

    void bridaVik$setRecoveryTimer(int recoveryTimer);

    long bridaVik$getRecoveryStartedGameTime();

    void bridaVik$setRecoveryStartedGameTime(long recoveryStartedGameTime);
}
