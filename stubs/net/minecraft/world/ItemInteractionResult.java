// Stand-in for Minecraft's ItemInteractionResult: only what the mod calls.
package net.minecraft.world;

public enum ItemInteractionResult {
    /**
     * Minecraft also has CONSUME_PARTIAL and SKIP_DEFAULT_BLOCK_INTERACTION, which this stub
     * lacks.
     */
    SUCCESS, CONSUME, PASS_TO_DEFAULT_BLOCK_INTERACTION, FAIL;

    public boolean consumesAction() { return result().consumesAction(); }
    public static ItemInteractionResult sidedSuccess(boolean isClientSide) { return isClientSide ? SUCCESS : CONSUME; }

    public InteractionResult result() {
        return switch (this) {
            case SUCCESS -> InteractionResult.SUCCESS;
            case CONSUME -> InteractionResult.CONSUME;
            case PASS_TO_DEFAULT_BLOCK_INTERACTION -> InteractionResult.PASS;
            case FAIL -> InteractionResult.FAIL;
        };
    }
}
