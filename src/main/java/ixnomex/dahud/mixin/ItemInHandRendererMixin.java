/*
 * Adds a draw of the player's off-hand item after each run of renderHandsWithItems. It reads the
 * off-hand stack, shifts the pose by a fixed offset plus a sway that changes with time, and
 * renders the stack through the renderer itself in the left-hand first-person display context.
 */
package ixnomex.dahud.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemInHandRenderer.class)
public class ItemInHandRendererMixin {

    /**
     * TAIL runs this after the original method body, so it works on the same pose stack and buffer
     * once the renderer's own drawing is done.
     */
    @Inject(
        method = "renderHandsWithItems",
        at = @At("TAIL")
    )
    private void renderLeftHand(float partialTick, PoseStack poseStack, MultiBufferSource.BufferSource buffer,
                               LocalPlayer player, int packedLight, CallbackInfo ci) {
        // This guard and the check below both return before the pose stack is touched, so an early
        // exit leaves nothing to undo.
        if (player == null) return;

        ItemStack leftItem = player.m_21120_(InteractionHand.OFF_HAND);
        if (leftItem.m_41619_()) return;

        // This call is matched by the one after the draw, so the translation and scale below stay
        // local to this item.
        poseStack.m_85836_();

        // Gently sway the off-hand item over time
        float time = player.f_19797_ + partialTick;
        // Both offsets use time scaled by 0.5, so with time = 10 the argument is 5. The X result
        // is scaled by 0.05 and the Y result by 0.1, so Y moves twice as far as X for the same
        // result.
        float swingX = Mth.m_14031_(time * 0.5F) * 0.05F;
        float swingY = Mth.m_14089_(time * 0.5F) * 0.1F;

        // The sway is added to a fixed base of (-0.5, 0.6, -0.6). For example, with swingX = 0.05
        // and swingY = -0.1 the shift is (-0.45, 0.5, -0.6).
        poseStack.m_252880_(-0.5F + swingX, 0.6F + swingY, -0.6F);
        poseStack.m_85841_(1.0F, 1.0F, 1.0F);

        ((ItemInHandRenderer)(Object)this).m_269530_(player, leftItem,
            ItemDisplayContext.FIRST_PERSON_LEFT_HAND, true, poseStack, buffer, packedLight);

        // This closes the matching call above, returning the pose stack to the state the renderer
        // left it in.
        poseStack.m_85849_();
    }
}
